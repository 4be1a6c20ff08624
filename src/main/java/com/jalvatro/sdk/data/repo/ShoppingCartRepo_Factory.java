/*
 * Dagger Factory for ShoppingCartRepo that holds seven providers: five DAOs, the Qiniu
 * UploadManager and a QiNiuToken. Each get turns the providers' values into constructor arguments.
 */
package com.jalvatro.sdk.data.repo;

import com.jalvatro.sdk.data.room.dao.AlbumDAO;
import com.jalvatro.sdk.data.room.dao.ImageDAO;
import com.jalvatro.sdk.data.room.dao.PhoneCaseDAO;
import com.jalvatro.sdk.data.room.dao.ServerDAO;
import com.jalvatro.sdk.data.room.dao.ShoppingDAO;
import com.jalvatro.sdk.qiniu.token.QiNiuToken;
import com.qiniu.android.storage.UploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartRepo_Factory implements Factory<ShoppingCartRepo> {
  /**
   * Stored as providers, so each value is taken only when get runs, not when the factory is made.
   */
  private final Provider<AlbumDAO> albumDAOProvider;
  private final Provider<ShoppingDAO> shoppingDAOProvider;
  private final Provider<PhoneCaseDAO> phoneCaseDAOProvider;
  private final Provider<ImageDAO> imageDAOProvider;
  private final Provider<ServerDAO> serverDAOProvider;
  private final Provider<UploadManager> uploadManagerProvider;
  private final Provider<QiNiuToken> qiNiuTokenProvider;

  public ShoppingCartRepo_Factory(Provider<AlbumDAO> albumDAOProvider,
      Provider<ShoppingDAO> shoppingDAOProvider,
      Provider<PhoneCaseDAO> phoneCaseDAOProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<QiNiuToken> qiNiuTokenProvider) {
    this.albumDAOProvider = albumDAOProvider;
    this.shoppingDAOProvider = shoppingDAOProvider;
    this.phoneCaseDAOProvider = phoneCaseDAOProvider;
    this.imageDAOProvider = imageDAOProvider;
    this.serverDAOProvider = serverDAOProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.qiNiuTokenProvider = qiNiuTokenProvider;
  }

  @Override
  public ShoppingCartRepo get() {
    // The order must match the ShoppingCartRepo constructor. Each parameter has its own type, so a
    // wrong order fails to compile. Every call builds a new repository and asks all seven
    // providers again.
    return new ShoppingCartRepo(
        albumDAOProvider.get(),
        shoppingDAOProvider.get(),
        phoneCaseDAOProvider.get(),
        imageDAOProvider.get(),
        serverDAOProvider.get(),
        uploadManagerProvider.get(),
        qiNiuTokenProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<ShoppingCartRepo> create(Provider<AlbumDAO> albumDAOProvider,
      Provider<ShoppingDAO> shoppingDAOProvider,
      Provider<PhoneCaseDAO> phoneCaseDAOProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<QiNiuToken> qiNiuTokenProvider) {
    return new ShoppingCartRepo_Factory(albumDAOProvider, shoppingDAOProvider, phoneCaseDAOProvider, imageDAOProvider, serverDAOProvider, uploadManagerProvider, qiNiuTokenProvider);
  }
}
