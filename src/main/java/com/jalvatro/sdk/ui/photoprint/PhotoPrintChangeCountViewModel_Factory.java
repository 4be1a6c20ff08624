/*
 * Builds PhotoPrintChangeCountViewModel instances. Each get() call asks the four DAO providers for
 * their values in the order shopping, server, image, photo print, and passes them to the
 * constructor in that order. It then runs the stored members injector on the new object and
 * returns it. create and the constructor are two equal ways to build the factory. Nothing is
 * resolved before get() runs, and no instance is cached here, so two get() calls construct two
 * view models.
 */
package com.jalvatro.sdk.ui.photoprint;

import com.jalvatro.sdk.data.room.dao.ImageDAO;
import com.jalvatro.sdk.data.room.dao.PhotoPrintDAO;
import com.jalvatro.sdk.data.room.dao.ServerDAO;
import com.jalvatro.sdk.data.room.dao.ShoppingDAO;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoPrintChangeCountViewModel_Factory implements Factory<PhotoPrintChangeCountViewModel> {
  /**
   * Sets any injectable fields or methods on the view model after it is constructed; it is applied
   * to every instance that get() returns.
   */
  private final MembersInjector<PhotoPrintChangeCountViewModel>
      photoPrintChangeCountViewModelMembersInjector;

  private final Provider<ShoppingDAO> shoppingDAOProvider;

  private final Provider<ServerDAO> serverDAOProvider;

  private final Provider<ImageDAO> imageDAOProvider;

  private final Provider<PhotoPrintDAO> photoPrintDAOProvider;

  public PhotoPrintChangeCountViewModel_Factory(
      MembersInjector<PhotoPrintChangeCountViewModel>
          photoPrintChangeCountViewModelMembersInjector,
      Provider<ShoppingDAO> shoppingDAOProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<PhotoPrintDAO> photoPrintDAOProvider) {
    this.photoPrintChangeCountViewModelMembersInjector =
        photoPrintChangeCountViewModelMembersInjector;
    this.shoppingDAOProvider = shoppingDAOProvider;
    this.serverDAOProvider = serverDAOProvider;
    this.imageDAOProvider = imageDAOProvider;
    this.photoPrintDAOProvider = photoPrintDAOProvider;
  }

  @Override
  public PhotoPrintChangeCountViewModel get() {
    // The argument order follows the view model constructor's parameters and also fixes the order
    // in which the providers are queried. Each parameter has a different DAO type, so a mismatch
    // would not compile.
    return MembersInjectors.injectMembers(
        photoPrintChangeCountViewModelMembersInjector,
        new PhotoPrintChangeCountViewModel(
            shoppingDAOProvider.get(),
            serverDAOProvider.get(),
            imageDAOProvider.get(),
            photoPrintDAOProvider.get()));
  }

  public static Factory<PhotoPrintChangeCountViewModel> create(
      MembersInjector<PhotoPrintChangeCountViewModel>
          photoPrintChangeCountViewModelMembersInjector,
      Provider<ShoppingDAO> shoppingDAOProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<PhotoPrintDAO> photoPrintDAOProvider) {
    return new PhotoPrintChangeCountViewModel_Factory(
        photoPrintChangeCountViewModelMembersInjector,
        shoppingDAOProvider,
        serverDAOProvider,
        imageDAOProvider,
        photoPrintDAOProvider);
  }
}
