/*
 * Injects a UserAlbumsFragment. It sets the child-fragment dispatcher on the DaggerFragment base,
 * then passes a view model to setViewModel. Both providers are kept from construction. Each
 * injectMembers call reads the view model provider once, after the base field is set.
 */
package com.jalvatro.app.ui.useralbums;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class UserAlbumsFragment_MembersInjector implements MembersInjector<UserAlbumsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
  private final Provider<UserAlbumsViewModel> viewModel;

  public UserAlbumsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<UserAlbumsViewModel> viewModel) {  
    // Active only with assertions enabled. Without them, a null provider is stored and breaks
    // later, inside injectMembers.
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert viewModel != null;
    this.viewModel = viewModel;
  }

  public static MembersInjector<UserAlbumsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<UserAlbumsViewModel> viewModel) {
    return new UserAlbumsFragment_MembersInjector(childFragmentInjector, viewModel);
  }

  @Override
  public void injectMembers(UserAlbumsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjector);
    // Whether the fragment receives a new or a shared view model depends on how this provider is
    // bound. This method just calls get() once per injection.
    instance.setViewModel(viewModel.get());
  }
}
