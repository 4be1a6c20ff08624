/*
 * Builds a CheckOutRepo on demand from seven dependency providers: three DAOs for shopping, images
 * and servers, one for albums, an UploadRepo, the SDK configuration and the TBApi client. The
 * providers are captured once when the factory is created and are never replaced. Each get() asks
 * every provider for a value at that moment and passes the values to a new CheckOutRepo, so each
 * call yields a separate repository. Whether two repositories share a DAO or client depends only
 * on what the providers return.
 */
package com.jalvatro.sdk.ui.checkout;

import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.repo.UploadRepo;
import com.jalvatro.sdk.data.room.dao.AlbumDAO;
import com.jalvatro.sdk.data.room.dao.ImageDAO;
import com.jalvatro.sdk.data.room.dao.ServerDAO;
import com.jalvatro.sdk.data.room.dao.ShoppingDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckOutRepo_Factory implements Factory<CheckOutRepo> {
  private final Provider<ShoppingDAO> shoppingDAOProvider;
  private final Provider<ImageDAO> imageDAOProvider;
  private final Provider<ServerDAO> serverDAOProvider;
  private final Provider<AlbumDAO> albumDAOProvider;
  private final Provider<UploadRepo> uploadRepoProvider;
  private final Provider<SDKConfig> sdkConfigProvider;
  private final Provider<TBApi> tbApiProvider;

  public CheckOutRepo_Factory(Provider<ShoppingDAO> shoppingDAOProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<AlbumDAO> albumDAOProvider,
      Provider<UploadRepo> uploadRepoProvider,
      Provider<SDKConfig> sdkConfigProvider,
      Provider<TBApi> tbApiProvider) {
    this.shoppingDAOProvider = shoppingDAOProvider;
    this.imageDAOProvider = imageDAOProvider;
    this.serverDAOProvider = serverDAOProvider;
    this.albumDAOProvider = albumDAOProvider;
    this.uploadRepoProvider = uploadRepoProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.tbApiProvider = tbApiProvider;
  }

  @Override
  public CheckOutRepo get() {
    // Each provider is resolved here, once per get(), in the constructor's parameter order;
    // nothing is resolved while the factory is being built.
    return new CheckOutRepo(
        shoppingDAOProvider.get(),
        imageDAOProvider.get(),
        serverDAOProvider.get(),
        albumDAOProvider.get(),
        uploadRepoProvider.get(),
        sdkConfigProvider.get(),
        tbApiProvider.get());
  }

  /**
   * Static entry point for wiring the graph; it does the same as the constructor but hands back
   * the Factory interface rather than this class.
   */
  public static Factory<CheckOutRepo> create(
      Provider<ShoppingDAO> shoppingDAOProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<AlbumDAO> albumDAOProvider,
      Provider<UploadRepo> uploadRepoProvider,
      Provider<SDKConfig> sdkConfigProvider,
      Provider<TBApi> tbApiProvider) {
    return new CheckOutRepo_Factory(
        shoppingDAOProvider,
        imageDAOProvider,
        serverDAOProvider,
        albumDAOProvider,
        uploadRepoProvider,
        sdkConfigProvider,
        tbApiProvider);
  }
}
