/*
 * Produces PhoneCaseViewModel instances in two stages. It first constructs one from a
 * PhoneCaseRepo and a ShoppingCartRepo. It then runs a members injector over the new object, so
 * that any injectable fields or methods are filled in as well.
 */
package com.jalvatro.sdk.ui.phonecase;

import com.jalvatro.sdk.data.repo.ShoppingCartRepo;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneCaseViewModel_Factory implements Factory<PhoneCaseViewModel> {
  /**
   * Handles the view model's injectable members that its constructor does not take, and is applied
   * after construction.
   */
  private final MembersInjector<PhoneCaseViewModel> phoneCaseViewModelMembersInjector;

  private final Provider<PhoneCaseRepo> phoneCaseRepoProvider;

  private final Provider<ShoppingCartRepo> shoppingCartRepoProvider;

  public PhoneCaseViewModel_Factory(
      MembersInjector<PhoneCaseViewModel> phoneCaseViewModelMembersInjector,
      Provider<PhoneCaseRepo> phoneCaseRepoProvider,
      Provider<ShoppingCartRepo> shoppingCartRepoProvider) {
    this.phoneCaseViewModelMembersInjector = phoneCaseViewModelMembersInjector;
    this.phoneCaseRepoProvider = phoneCaseRepoProvider;
    this.shoppingCartRepoProvider = shoppingCartRepoProvider;
  }

  @Override
  public PhoneCaseViewModel get() {
    // Both repositories are resolved before construction, and member injection runs only once the
    // constructor has returned. Anything set by member injection is therefore not yet available
    // while the constructor runs. MembersInjectors.injectMembers returns the same instance it was
    // given.
    return MembersInjectors.injectMembers(
        phoneCaseViewModelMembersInjector,
        new PhoneCaseViewModel(phoneCaseRepoProvider.get(), shoppingCartRepoProvider.get()));
  }

  public static Factory<PhoneCaseViewModel> create(
      MembersInjector<PhoneCaseViewModel> phoneCaseViewModelMembersInjector,
      Provider<PhoneCaseRepo> phoneCaseRepoProvider,
      Provider<ShoppingCartRepo> shoppingCartRepoProvider) {
    return new PhoneCaseViewModel_Factory(
        phoneCaseViewModelMembersInjector, phoneCaseRepoProvider, shoppingCartRepoProvider);
  }
}
