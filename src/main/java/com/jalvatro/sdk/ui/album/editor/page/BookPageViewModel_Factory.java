/*
 * Produces a BookPageViewModel by constructing it with an AlbumPageRepo from its provider. It then
 * applies the view model's MembersInjector to the new instance. Each get call resolves the repo
 * provider again and yields a new view model.
 */
package com.jalvatro.sdk.ui.album.editor.page;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookPageViewModel_Factory implements Factory<BookPageViewModel> {
  private final MembersInjector<BookPageViewModel> bookPageViewModelMembersInjector;

  private final Provider<AlbumPageRepo> albumPageRepoProvider;

  public BookPageViewModel_Factory(
      MembersInjector<BookPageViewModel> bookPageViewModelMembersInjector,
      Provider<AlbumPageRepo> albumPageRepoProvider) {
    this.bookPageViewModelMembersInjector = bookPageViewModelMembersInjector;
    this.albumPageRepoProvider = albumPageRepoProvider;
  }

  @Override
  public BookPageViewModel get() {
    // The MembersInjector runs after construction and receives the fully built instance, which
    // injectMembers then returns unchanged.
    return MembersInjectors.injectMembers(
        bookPageViewModelMembersInjector, new BookPageViewModel(albumPageRepoProvider.get()));
  }

  public static Factory<BookPageViewModel> create(
      MembersInjector<BookPageViewModel> bookPageViewModelMembersInjector,
      Provider<AlbumPageRepo> albumPageRepoProvider) {
    return new BookPageViewModel_Factory(bookPageViewModelMembersInjector, albumPageRepoProvider);
  }
}
