/*
 * Creates a BookViewModel by passing a BookRepo and an AlbumDAO to its constructor. It then runs
 * the supplied MembersInjector on the new object before returning it, so any field or method
 * injection on the view model is finished inside get.
 */
package com.jalvatro.sdk.ui.album.editor;

import com.jalvatro.sdk.data.room.dao.AlbumDAO;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookViewModel_Factory implements Factory<BookViewModel> {
  private final MembersInjector<BookViewModel> bookViewModelMembersInjector;

  private final Provider<BookRepo> bookRepoProvider;

  private final Provider<AlbumDAO> albumDAOProvider;

  public BookViewModel_Factory(
      MembersInjector<BookViewModel> bookViewModelMembersInjector,
      Provider<BookRepo> bookRepoProvider,
      Provider<AlbumDAO> albumDAOProvider) {
    this.bookViewModelMembersInjector = bookViewModelMembersInjector;
    this.bookRepoProvider = bookRepoProvider;
    this.albumDAOProvider = albumDAOProvider;
  }

  @Override
  public BookViewModel get() {
    // Construction comes first and member injection second; MembersInjectors.injectMembers returns
    // the same instance it injected.
    return MembersInjectors.injectMembers(
        bookViewModelMembersInjector,
        new BookViewModel(bookRepoProvider.get(), albumDAOProvider.get()));
  }

  public static Factory<BookViewModel> create(
      MembersInjector<BookViewModel> bookViewModelMembersInjector,
      Provider<BookRepo> bookRepoProvider,
      Provider<AlbumDAO> albumDAOProvider) {
    return new BookViewModel_Factory(
        bookViewModelMembersInjector, bookRepoProvider, albumDAOProvider);
  }
}
