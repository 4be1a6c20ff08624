/*
 * Builds an AlbumPageRepo from the application and three DAOs (album, image and template). Only
 * the providers are stored; they are resolved inside get, and each call returns a new repo. Unlike
 * BookRepo, this repo takes neither SDKConfig nor ServerDAO.
 */
package com.jalvatro.sdk.ui.album.editor.page;

import com.jalvatro.sdk.TBApplication;
import com.jalvatro.sdk.data.room.dao.AlbumDAO;
import com.jalvatro.sdk.data.room.dao.ImageDAO;
import com.jalvatro.sdk.data.room.dao.TemplateDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumPageRepo_Factory implements Factory<AlbumPageRepo> {
  private final Provider<TBApplication> tbApplicationProvider;

  private final Provider<AlbumDAO> albumDAOProvider;

  private final Provider<ImageDAO> imageDAOProvider;

  private final Provider<TemplateDAO> templateDAOProvider;

  public AlbumPageRepo_Factory(
      Provider<TBApplication> tbApplicationProvider,
      Provider<AlbumDAO> albumDAOProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<TemplateDAO> templateDAOProvider) {
    this.tbApplicationProvider = tbApplicationProvider;
    this.albumDAOProvider = albumDAOProvider;
    this.imageDAOProvider = imageDAOProvider;
    this.templateDAOProvider = templateDAOProvider;
  }

  @Override
  public AlbumPageRepo get() {
    // Arguments follow AlbumPageRepo's constructor order, and the four distinct types make a wrong
    // order a compile error rather than a swapped value.
    return new AlbumPageRepo(
        tbApplicationProvider.get(),
        albumDAOProvider.get(),
        imageDAOProvider.get(),
        templateDAOProvider.get());
  }

  /**
   * Static counterpart of the constructor that exposes only the Factory interface.
   */
  public static Factory<AlbumPageRepo> create(
      Provider<TBApplication> tbApplicationProvider,
      Provider<AlbumDAO> albumDAOProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<TemplateDAO> templateDAOProvider) {
    return new AlbumPageRepo_Factory(
        tbApplicationProvider, albumDAOProvider, imageDAOProvider, templateDAOProvider);
  }
}
