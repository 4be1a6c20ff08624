/*
 * Builds a PhoneCaseRepo from the TBApplication instance, a PhoneCaseDAO, a ServerDAO and an
 * ImageDAO. It keeps one provider for each. Every get() resolves all four in constructor order and
 * creates a new repository.
 */
package com.jalvatro.sdk.ui.phonecase;

import com.jalvatro.sdk.TBApplication;
import com.jalvatro.sdk.data.room.dao.ImageDAO;
import com.jalvatro.sdk.data.room.dao.PhoneCaseDAO;
import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneCaseRepo_Factory implements Factory<PhoneCaseRepo> {
  /**
   * The application object is obtained through a provider like the DAOs, so the repository gets
   * whichever TBApplication instance the graph binds.
   */
  private final Provider<TBApplication> tbApplicationProvider;

  private final Provider<PhoneCaseDAO> phoneCaseDAOProvider;

  private final Provider<ServerDAO> serverDAOProvider;

  private final Provider<ImageDAO> imageDAOProvider;

  public PhoneCaseRepo_Factory(
      Provider<TBApplication> tbApplicationProvider,
      Provider<PhoneCaseDAO> phoneCaseDAOProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<ImageDAO> imageDAOProvider) {
    this.tbApplicationProvider = tbApplicationProvider;
    this.phoneCaseDAOProvider = phoneCaseDAOProvider;
    this.serverDAOProvider = serverDAOProvider;
    this.imageDAOProvider = imageDAOProvider;
  }

  @Override
  public PhoneCaseRepo get() {
    // The providers are resolved only at this point, so a failing provider surfaces on the get()
    // call, not when the factory is created.
    return new PhoneCaseRepo(
        tbApplicationProvider.get(),
        phoneCaseDAOProvider.get(),
        serverDAOProvider.get(),
        imageDAOProvider.get());
  }

  /**
   * Static entry point for wiring; it does the same as the constructor but returns the Factory
   * interface.
   */
  public static Factory<PhoneCaseRepo> create(
      Provider<TBApplication> tbApplicationProvider,
      Provider<PhoneCaseDAO> phoneCaseDAOProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<ImageDAO> imageDAOProvider) {
    return new PhoneCaseRepo_Factory(
        tbApplicationProvider, phoneCaseDAOProvider, serverDAOProvider, imageDAOProvider);
  }
}
