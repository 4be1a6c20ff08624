/*
 * Produces a PreviewViewModel by constructing it with a PreviewRepo from its provider. It then
 * runs the view model's MembersInjector on the new instance before returning it. Every get call
 * resolves the repo provider once more and creates a new view model.
 */
package com.jalvatro.sdk.ui.album.preview;

import com.jalvatro.sdk.data.repo.PreviewRepo;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewViewModel_Factory implements Factory<PreviewViewModel> {
  private final MembersInjector<PreviewViewModel> previewViewModelMembersInjector;

  private final Provider<PreviewRepo> previewRepoProvider;

  public PreviewViewModel_Factory(
      MembersInjector<PreviewViewModel> previewViewModelMembersInjector,
      Provider<PreviewRepo> previewRepoProvider) {
    this.previewViewModelMembersInjector = previewViewModelMembersInjector;
    this.previewRepoProvider = previewRepoProvider;
  }

  @Override
  public PreviewViewModel get() {
    // The constructor runs before member injection, and injectMembers hands back the same object
    // it injected.
    return MembersInjectors.injectMembers(
        previewViewModelMembersInjector, new PreviewViewModel(previewRepoProvider.get()));
  }

  /**
   * Static counterpart of the constructor that exposes only the Factory interface.
   */
  public static Factory<PreviewViewModel> create(
      MembersInjector<PreviewViewModel> previewViewModelMembersInjector,
      Provider<PreviewRepo> previewRepoProvider) {
    return new PreviewViewModel_Factory(
        previewViewModelMembersInjector, previewRepoProvider);
  }
}
