/*
 * Sets an UploadService's DAO and upload manager from their providers through the property
 * setters, each time injectMembers runs. create only wraps the providers. Unlike the activity
 * injector, there are no base-class fields to fill.
 */
package com.jalvatro.sdk.ui.upload;

import com.jalvatro.sdk.data.room.dao.UploadDAO;
import com.qiniu.android.storage.UploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadService_MembersInjector implements MembersInjector<UploadService> {
  private final Provider<UploadDAO> uploadDAOProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  public UploadService_MembersInjector(
      Provider<UploadDAO> uploadDAOProvider, Provider<UploadManager> uploadManagerProvider) {
    this.uploadDAOProvider = uploadDAOProvider;
    this.uploadManagerProvider = uploadManagerProvider;
  }

  public static MembersInjector<UploadService> create(
      Provider<UploadDAO> uploadDAOProvider, Provider<UploadManager> uploadManagerProvider) {
    return new UploadService_MembersInjector(uploadDAOProvider, uploadManagerProvider);
  }

  @Override
  public void injectMembers(UploadService instance) {
    // A null instance fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both lateinit fields must be set before onStartCommand reads them, or the read throws.
    instance.setUploadDAO(uploadDAOProvider.get());
    instance.setUploadManager(uploadManagerProvider.get());
  }
}
