/*
 * Each get takes a repository from its provider, constructs an UploadViewModel, runs the members
 * injector over it and returns that same instance. Every call makes a new view model, so sharing
 * one is up to the caller. create only wraps the two arguments.
 */
package com.jalvatro.sdk.ui.upload;

import com.jalvatro.sdk.data.repo.UploadRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UploadViewModel_Factory implements Factory<UploadViewModel> {
  private final MembersInjector<UploadViewModel> uploadViewModelMembersInjector;

  private final Provider<UploadRepo> uploadRepoProvider;

  public UploadViewModel_Factory(
      MembersInjector<UploadViewModel> uploadViewModelMembersInjector,
      Provider<UploadRepo> uploadRepoProvider) {
    this.uploadViewModelMembersInjector = uploadViewModelMembersInjector;
    this.uploadRepoProvider = uploadRepoProvider;
  }

  @Override
  public UploadViewModel get() {
    return MembersInjectors.injectMembers(
        uploadViewModelMembersInjector, new UploadViewModel(uploadRepoProvider.get()));
  }

  public static Factory<UploadViewModel> create(
      MembersInjector<UploadViewModel> uploadViewModelMembersInjector,
      Provider<UploadRepo> uploadRepoProvider) {
    return new UploadViewModel_Factory(uploadViewModelMembersInjector, uploadRepoProvider);
  }
}
