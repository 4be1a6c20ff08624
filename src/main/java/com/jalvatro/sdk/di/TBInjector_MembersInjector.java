/*
 * Fills a TBInjector instance by calling one setter per dependency with the value from a matching
 * Provider. The fourteen providers are captured at construction, either directly or through
 * create. injectMembers calls get() on each provider every time it runs, so whether instances are
 * shared between injections depends on how each provider is scoped. The dependencies include the
 * Android component injectors (support and framework fragments, activities, broadcast receivers,
 * services, content providers), the DAOs, a server repo, an activity monitor, and Qiniu upload
 * objects.
 */
package com.jalvatro.sdk.di;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.support.v4.app.Fragment;

import com.qiniu.android.storage.UploadManager;
import com.jalvatro.sdk.TBActivityMonitor;
import com.jalvatro.sdk.data.repo.ServerRepo;
import com.jalvatro.sdk.data.room.dao.AlbumDAO;
import com.jalvatro.sdk.data.room.dao.ImageDAO;
import com.jalvatro.sdk.data.room.dao.ServerDAO;
import com.jalvatro.sdk.data.room.dao.ShoppingDAO;
import com.jalvatro.sdk.qiniu.token.QiNiuToken;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TBInjector_MembersInjector implements MembersInjector<TBInjector> {
  /**
   * Dispatcher for support-library fragments; the framework android.app.Fragment dispatcher is
   * kept separately below.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      broadcastReceiverInjectorProvider;

  /**
   * Fully qualified because the imported Fragment name already refers to the support-library
   * class.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  private final Provider<AlbumDAO> albumDAOProvider;

  private final Provider<ImageDAO> imageDAOProvider;

  private final Provider<TBActivityMonitor> activityMonitorProvider;

  private final Provider<ServerRepo> serverRepoProvider;

  private final Provider<ServerDAO> serverDAOProvider;

  private final Provider<ShoppingDAO> shoppingDAOProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<QiNiuToken> qiNiuTokenProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public TBInjector_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<AlbumDAO> albumDAOProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<TBActivityMonitor> activityMonitorProvider,
      Provider<ServerRepo> serverRepoProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<ShoppingDAO> shoppingDAOProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<QiNiuToken> qiNiuTokenProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.albumDAOProvider = albumDAOProvider;
    this.imageDAOProvider = imageDAOProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.serverRepoProvider = serverRepoProvider;
    this.serverDAOProvider = serverDAOProvider;
    this.shoppingDAOProvider = shoppingDAOProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.qiNiuTokenProvider = qiNiuTokenProvider;
  }

  /**
   * Static factory that simply forwards to the constructor. The arguments must be given in the
   * same order, since several share a type shape and a swap could compile against the wrong slot.
   */
  public static MembersInjector<TBInjector> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<AlbumDAO> albumDAOProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<TBActivityMonitor> activityMonitorProvider,
      Provider<ServerRepo> serverRepoProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<ShoppingDAO> shoppingDAOProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<QiNiuToken> qiNiuTokenProvider) {
    return new TBInjector_MembersInjector(
        supportFragmentInjectorProvider,
        activityInjectorProvider,
        broadcastReceiverInjectorProvider,
        fragmentInjectorProvider,
        serviceInjectorProvider,
        contentProviderInjectorProvider,
        albumDAOProvider,
        imageDAOProvider,
        activityMonitorProvider,
        serverRepoProvider,
        serverDAOProvider,
        shoppingDAOProvider,
        uploadManagerProvider,
        qiNiuTokenProvider);
  }

  @Override
  public void injectMembers(TBInjector instance) {
    // Rejects null before any provider is called, so a null instance causes no dependency to be
    // created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Setters run in a fixed order. If a provider's get() throws partway through, the setters
    // before it have already been applied and the ones after it have not.
    instance.setSdk_supportFragmentInjector(supportFragmentInjectorProvider.get());
    instance.setSdk_activityInjector(activityInjectorProvider.get());
    instance.setSdk_broadcastReceiverInjector(broadcastReceiverInjectorProvider.get());
    instance.setSdk_fragmentInjector(fragmentInjectorProvider.get());
    instance.setSdk_serviceInjector(serviceInjectorProvider.get());
    instance.setSdk_contentProviderInjector(contentProviderInjectorProvider.get());
    instance.setAlbumDAO(albumDAOProvider.get());
    instance.setImageDAO(imageDAOProvider.get());
    instance.setActivityMonitor(activityMonitorProvider.get());
    instance.setServerRepo(serverRepoProvider.get());
    instance.setServerDAO(serverDAOProvider.get());
    instance.setShoppingDAO(shoppingDAOProvider.get());
    // The upload manager and token are set one after the other from independent providers, so
    // nothing here ties them to the same configuration.
    instance.setUploadManager(uploadManagerProvider.get());
    instance.setQiNiuToken(qiNiuTokenProvider.get());
  }
}
