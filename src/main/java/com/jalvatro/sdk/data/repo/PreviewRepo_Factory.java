/*
 * Dagger Factory that builds PreviewRepo from nine providers. The constructor, or create, stores
 * the providers. Each get then asks every provider for its value and passes the results to the
 * PreviewRepo constructor in a fixed order.
 */
package com.jalvatro.sdk.data.repo;

import com.jalvatro.sdk.TBApplication;
import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.room.dao.AlbumDAO;
import com.jalvatro.sdk.data.room.dao.ImageDAO;
import com.jalvatro.sdk.data.room.dao.ServerDAO;
import com.jalvatro.sdk.data.room.dao.ShoppingDAO;
import com.jalvatro.sdk.data.room.dao.TemplateDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewRepo_Factory implements Factory<PreviewRepo> {
  /**
   * Providers are held instead of values, so nothing is resolved until get runs. A provider that
   * throws makes that get throw.
   */
  private final Provider<TBApplication> tbApplicationProvider;
  private final Provider<SDKConfig> sdkConfigProvider;
  private final Provider<ShoppingDAO> shoppingDAOProvider;
  private final Provider<ServerDAO> serverDAOProvider;
  private final Provider<TemplateDAO> templateDAOProvider;
  private final Provider<ImageDAO> imageDAOProvider;
  private final Provider<AlbumDAO> albumDAOProvider;
  private final Provider<UploadRepo> uploadRepoProvider;
  private final Provider<TBApi> tbApiProvider;

  public PreviewRepo_Factory(Provider<TBApplication> tbApplicationProvider,
      Provider<SDKConfig> sdkConfigProvider,
      Provider<ShoppingDAO> shoppingDAOProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<TemplateDAO> templateDAOProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<AlbumDAO> albumDAOProvider,
      Provider<UploadRepo> uploadRepoProvider,
      Provider<TBApi> tbApiProvider) {
    this.tbApplicationProvider = tbApplicationProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.shoppingDAOProvider = shoppingDAOProvider;
    this.serverDAOProvider = serverDAOProvider;
    this.templateDAOProvider = templateDAOProvider;
    this.imageDAOProvider = imageDAOProvider;
    this.albumDAOProvider = albumDAOProvider;
    this.uploadRepoProvider = uploadRepoProvider;
    this.tbApiProvider = tbApiProvider;
  }

  @Override
  public PreviewRepo get() {
    // Arguments follow the order of the PreviewRepo constructor, and every provider has a
    // different type, so a wrong order fails to compile. Each call builds a new PreviewRepo and
    // asks the providers again, so a provider that returns new objects gives each repository its
    // own.
    return new PreviewRepo(
        tbApplicationProvider.get(),
        sdkConfigProvider.get(),
        shoppingDAOProvider.get(),
        serverDAOProvider.get(),
        templateDAOProvider.get(),
        imageDAOProvider.get(),
        albumDAOProvider.get(),
        uploadRepoProvider.get(),
        tbApiProvider.get());
  }

  /**
   * Static form of the constructor. It does nothing beyond wrapping the nine providers in a new
   * factory, and each factory it returns builds a new repository per get.
   */
  public static Factory<PreviewRepo> create(Provider<TBApplication> tbApplicationProvider,
      Provider<SDKConfig> sdkConfigProvider,
      Provider<ShoppingDAO> shoppingDAOProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<TemplateDAO> templateDAOProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<AlbumDAO> albumDAOProvider,
      Provider<UploadRepo> uploadRepoProvider,
      Provider<TBApi> tbApiProvider) {
    return new PreviewRepo_Factory(tbApplicationProvider, sdkConfigProvider, shoppingDAOProvider, serverDAOProvider, templateDAOProvider, imageDAOProvider, albumDAOProvider, uploadRepoProvider, tbApiProvider);
  }
}
