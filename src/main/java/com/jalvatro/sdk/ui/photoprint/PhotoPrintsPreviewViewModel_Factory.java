/*
 * Builds PhotoPrintsPreviewViewModel instances. Each get() call queries the image DAO, photo print
 * DAO, application and SDK config providers in that order and passes their results to the
 * constructor. It then runs the stored members injector on the new object and returns it. No
 * instance is cached, so every get() constructs a new view model. create builds the same factory
 * as the constructor.
 */
package com.jalvatro.sdk.ui.photoprint;

import com.jalvatro.sdk.TBApplication;
import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.data.room.dao.ImageDAO;
import com.jalvatro.sdk.data.room.dao.PhotoPrintDAO;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoPrintsPreviewViewModel_Factory
    implements Factory<PhotoPrintsPreviewViewModel> {
  private final MembersInjector<PhotoPrintsPreviewViewModel> photoPrintsPreviewViewModelMembersInjector;

  private final Provider<ImageDAO> imageDAOProvider;

  private final Provider<PhotoPrintDAO> photoPrintDAOProvider;

  /**
   * Supplies the TBApplication instance that the view model receives as its third constructor
   * argument.
   */
  private final Provider<TBApplication> applicationProvider;

  private final Provider<SDKConfig> sdkConfigProvider;

  public PhotoPrintsPreviewViewModel_Factory(
      MembersInjector<PhotoPrintsPreviewViewModel> photoPrintsPreviewViewModelMembersInjector,
      Provider<ImageDAO> imageDAOProvider,
      Provider<PhotoPrintDAO> photoPrintDAOProvider,
      Provider<TBApplication> applicationProvider,
      Provider<SDKConfig> sdkConfigProvider) {
    this.photoPrintsPreviewViewModelMembersInjector = photoPrintsPreviewViewModelMembersInjector;
    this.imageDAOProvider = imageDAOProvider;
    this.photoPrintDAOProvider = photoPrintDAOProvider;
    this.applicationProvider = applicationProvider;
    this.sdkConfigProvider = sdkConfigProvider;
  }

  @Override
  public PhotoPrintsPreviewViewModel get() {
    // The members injector runs only after construction succeeds, so an exception from any
    // provider or from the constructor leaves nothing injected or returned.
    return MembersInjectors.injectMembers(
        photoPrintsPreviewViewModelMembersInjector,
        new PhotoPrintsPreviewViewModel(
            imageDAOProvider.get(),
            photoPrintDAOProvider.get(),
            applicationProvider.get(),
            sdkConfigProvider.get()));
  }

  public static Factory<PhotoPrintsPreviewViewModel> create(
      MembersInjector<PhotoPrintsPreviewViewModel> photoPrintsPreviewViewModelMembersInjector,
      Provider<ImageDAO> imageDAOProvider,
      Provider<PhotoPrintDAO> photoPrintDAOProvider,
      Provider<TBApplication> applicationProvider,
      Provider<SDKConfig> sdkConfigProvider) {
    return new PhotoPrintsPreviewViewModel_Factory(
        photoPrintsPreviewViewModelMembersInjector,
        imageDAOProvider,
        photoPrintDAOProvider,
        applicationProvider,
        sdkConfigProvider);
  }
}
