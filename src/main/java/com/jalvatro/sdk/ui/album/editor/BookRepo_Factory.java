/*
 * Builds a BookRepo from six dependencies: the application, the SDK config and four DAOs, each
 * taken from its own provider. Only the providers are kept at construction, so no dependency is
 * resolved until get is called. Each get call constructs a new BookRepo with fresh provider
 * lookups.
 */
package com.jalvatro.sdk.ui.album.editor;

import com.jalvatro.sdk.TBApplication;
import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.data.room.dao.AlbumDAO;
import com.jalvatro.sdk.data.room.dao.ImageDAO;
import com.jalvatro.sdk.data.room.dao.ServerDAO;
import com.jalvatro.sdk.data.room.dao.TemplateDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookRepo_Factory implements Factory<BookRepo> {
  private final Provider<TBApplication> tbApplicationProvider;

  private final Provider<SDKConfig> sdkConfigProvider;

  private final Provider<AlbumDAO> albumDAOProvider;

  private final Provider<ImageDAO> imageDAOProvider;

  private final Provider<ServerDAO> serverDAOProvider;

  private final Provider<TemplateDAO> templateDAOProvider;

  public BookRepo_Factory(
      Provider<TBApplication> tbApplicationProvider,
      Provider<SDKConfig> sdkConfigProvider,
      Provider<AlbumDAO> albumDAOProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<TemplateDAO> templateDAOProvider) {
    this.tbApplicationProvider = tbApplicationProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.albumDAOProvider = albumDAOProvider;
    this.imageDAOProvider = imageDAOProvider;
    this.serverDAOProvider = serverDAOProvider;
    this.templateDAOProvider = templateDAOProvider;
  }

  @Override
  public BookRepo get() {
    // The argument order must match BookRepo's constructor. All six parameter types differ, so a
    // mismatch fails to compile rather than silently swapping values.
    return new BookRepo(
        tbApplicationProvider.get(),
        sdkConfigProvider.get(),
        albumDAOProvider.get(),
        imageDAOProvider.get(),
        serverDAOProvider.get(),
        templateDAOProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns the Factory interface instead of the
   * concrete class.
   */
  public static Factory<BookRepo> create(
      Provider<TBApplication> tbApplicationProvider,
      Provider<SDKConfig> sdkConfigProvider,
      Provider<AlbumDAO> albumDAOProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<TemplateDAO> templateDAOProvider) {
    return new BookRepo_Factory(
        tbApplicationProvider,
        sdkConfigProvider,
        albumDAOProvider,
        imageDAOProvider,
        serverDAOProvider,
        templateDAOProvider);
  }
}
