/*
 * Creates PreviewAlbumViewModel objects from a PreviewAlbumRepo provider.
 */
package com.jalvatro.app.ui.previewalbum;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewAlbumViewModel_Factory implements Factory<PreviewAlbumViewModel> {
  private final Provider<PreviewAlbumRepo> repoProvider;

  public PreviewAlbumViewModel_Factory(Provider<PreviewAlbumRepo> repoProvider) {
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public PreviewAlbumViewModel get() {
    // One repo get() per call; any sharing comes from how that provider is scoped.
    return new PreviewAlbumViewModel(repoProvider.get());
  }

  public static Factory<PreviewAlbumViewModel> create(Provider<PreviewAlbumRepo> repoProvider) {
    return new PreviewAlbumViewModel_Factory(repoProvider);
  }
}
