/*
 * Builds and holds the object graph for the App: a root component owns the app-wide providers and
 * one nested subcomponent per injectable Activity, and several of those nest further subcomponents
 * for their support Fragments. Control starts in inject(App), which hands the App six dispatching
 * injectors plus the SDK config and Api. When an Activity or Fragment later asks to be injected, a
 * dispatching injector looks up its exact class in a map, takes a fresh subcomponent builder,
 * seeds it with the instance, builds it and injects it. Nested subcomponents read providers from
 * their enclosing instances, so DoubleCheck-cached objects such as the account manager are shared
 * by every screen. Construction goes through Builder, which demands an AppModule and defaults the
 * other two modules.
 */
package com.jalvatro.app.di;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import com.google.gson.Gson;
import com.jalvatro.app.App;
import com.jalvatro.app.App_MembersInjector;
import com.jalvatro.app.authoricator.CleenAccountManager;
import com.jalvatro.app.data.net.Api;
import com.jalvatro.app.data.repo.BannerRepo;
import com.jalvatro.app.data.repo.BannerRepo_Factory;
import com.jalvatro.app.ui.albumimages.AlbumImagesRepo;
import com.jalvatro.app.ui.albumimages.AlbumImagesRepo_Factory;
import com.jalvatro.app.ui.albumimages.AlbumImagesViewModel;
import com.jalvatro.app.ui.albumimages.AlbumImagesViewModel_Factory;
import com.jalvatro.app.ui.albumimages.grid.AlbumImagesGridActivity;
import com.jalvatro.app.ui.albumimages.grid.AlbumImagesGridActivity_MembersInjector;
import com.jalvatro.app.ui.albumimages.grid.AlbumImagesGridActivity_Module_Activity;
import com.jalvatro.app.ui.albumimages.viewpager.AlbumImageFragment;
import com.jalvatro.app.ui.albumimages.viewpager.AlbumImageFragment_MembersInjector;
import com.jalvatro.app.ui.albumimages.viewpager.AlbumImageFragment_Module_Fragment;
import com.jalvatro.app.ui.albumimages.viewpager.AlbumImageRepo;
import com.jalvatro.app.ui.albumimages.viewpager.AlbumImageRepo_Factory;
import com.jalvatro.app.ui.albumimages.viewpager.AlbumImageViewModel;
import com.jalvatro.app.ui.albumimages.viewpager.AlbumImageViewModel_Factory;
import com.jalvatro.app.ui.albumimages.viewpager.AlbumImagesViewPagerActivity;
import com.jalvatro.app.ui.albumimages.viewpager.AlbumImagesViewPagerActivity_MembersInjector;
import com.jalvatro.app.ui.albumimages.viewpager.AlbumImagesViewPagerActivity_Module_Activity;
import com.jalvatro.app.ui.albuminfo.AlbumInfoActivity;
import com.jalvatro.app.ui.albuminfo.AlbumInfoActivity_MembersInjector;
import com.jalvatro.app.ui.albuminfo.AlbumInfoActivity_Module_Activity;
import com.jalvatro.app.ui.albuminfo.AlbumInfoFragment;
import com.jalvatro.app.ui.albuminfo.AlbumInfoFragment_MembersInjector;
import com.jalvatro.app.ui.albuminfo.AlbumInfoFragment_Module_Fragment;
import com.jalvatro.app.ui.albuminfo.AlbumInfoRepo;
import com.jalvatro.app.ui.albuminfo.AlbumInfoRepo_Factory;
import com.jalvatro.app.ui.albuminfo.AlbumInfoViewModel;
import com.jalvatro.app.ui.albuminfo.AlbumInfoViewModel_Factory;
import com.jalvatro.app.ui.banner.BannerFragment;
import com.jalvatro.app.ui.banner.BannerFragment_MembersInjector;
import com.jalvatro.app.ui.banner.BannerFragment_Module_Fragment;
import com.jalvatro.app.ui.banner.BannerViewModel;
import com.jalvatro.app.ui.banner.BannerViewModel_Factory;
import com.jalvatro.app.ui.comment.CommentActivity;
import com.jalvatro.app.ui.comment.CommentActivity_MembersInjector;
import com.jalvatro.app.ui.comment.CommentActivity_Module_Activity;
import com.jalvatro.app.ui.comment.CommentRepo;
import com.jalvatro.app.ui.comment.CommentRepo_Factory;
import com.jalvatro.app.ui.comment.list.CommentListFragment;
import com.jalvatro.app.ui.comment.list.CommentListFragment_MembersInjector;
import com.jalvatro.app.ui.comment.list.CommentListFragment_Module_Fragment;
import com.jalvatro.app.ui.comment.list.CommentListViewModel;
import com.jalvatro.app.ui.comment.list.CommentListViewModel_Factory;
import com.jalvatro.app.ui.comment.post.PostCommentFragment;
import com.jalvatro.app.ui.comment.post.PostCommentFragment_MembersInjector;
import com.jalvatro.app.ui.comment.post.PostCommentFragment_Module_Fragment;
import com.jalvatro.app.ui.comment.post.PostCommentViewModel;
import com.jalvatro.app.ui.comment.post.PostCommentViewModel_Factory;
import com.jalvatro.app.ui.draftbox.DraftBoxFragment;
import com.jalvatro.app.ui.draftbox.DraftBoxFragment_MembersInjector;
import com.jalvatro.app.ui.draftbox.DraftBoxFragment_Module_Fragment;
import com.jalvatro.app.ui.followers.FollowersActivity;
import com.jalvatro.app.ui.followers.FollowersActivity_MembersInjector;
import com.jalvatro.app.ui.followers.FollowersActivity_Module_Activity;
import com.jalvatro.app.ui.followers.FollowersFragment;
import com.jalvatro.app.ui.followers.FollowersFragment_MembersInjector;
import com.jalvatro.app.ui.followers.FollowersFragment_Module_Fragment;
import com.jalvatro.app.ui.followers.FollowersViewModel;
import com.jalvatro.app.ui.followers.FollowersViewModel_Factory;
import com.jalvatro.app.ui.followingusers.FollowingUsersActivity;
import com.jalvatro.app.ui.followingusers.FollowingUsersActivity_MembersInjector;
import com.jalvatro.app.ui.followingusers.FollowingUsersActivity_Module_Activity;
import com.jalvatro.app.ui.followingusers.FollowingUsersFragment;
import com.jalvatro.app.ui.followingusers.FollowingUsersFragment_MembersInjector;
import com.jalvatro.app.ui.followingusers.FollowingUsersFragment_Module_Fragment;
import com.jalvatro.app.ui.followingusers.FollowingUsersViewModel;
import com.jalvatro.app.ui.followingusers.FollowingUsersViewModel_Factory;
import com.jalvatro.app.ui.home.HomeActivity;
import com.jalvatro.app.ui.home.HomeActivity_MembersInjector;
import com.jalvatro.app.ui.home.HomeActivity_Module_Activity;
import com.jalvatro.app.ui.login.LoginActivity;
import com.jalvatro.app.ui.login.LoginActivity_MembersInjector;
import com.jalvatro.app.ui.login.LoginActivity_Module_Activity;
import com.jalvatro.app.ui.login.LoginFragment;
import com.jalvatro.app.ui.login.LoginFragment_MembersInjector;
import com.jalvatro.app.ui.login.LoginFragment_Module_Fragment;
import com.jalvatro.app.ui.login.LoginRepo;
import com.jalvatro.app.ui.login.LoginRepo_Factory;
import com.jalvatro.app.ui.login.LoginViewModel;
import com.jalvatro.app.ui.login.LoginViewModel_Factory;
import com.jalvatro.app.ui.login.changepassword.ChangePasswordFragment;
import com.jalvatro.app.ui.login.changepassword.ChangePasswordFragment_MembersInjector;
import com.jalvatro.app.ui.login.changepassword.ChangePasswordFragment_Module_Fragment;
import com.jalvatro.app.ui.login.changepassword.ChangePasswordViewModel;
import com.jalvatro.app.ui.login.changepassword.ChangePasswordViewModel_Factory;
import com.jalvatro.app.ui.mine.MineFragment;
import com.jalvatro.app.ui.mine.MineFragment_MembersInjector;
import com.jalvatro.app.ui.mine.MineFragment_Module_Fragment;
import com.jalvatro.app.ui.notificationcenter.NotificationCenterActivity;
import com.jalvatro.app.ui.notificationcenter.NotificationCenterActivity_MembersInjector;
import com.jalvatro.app.ui.notificationcenter.NotificationCenterActivity_Module_Activity;
import com.jalvatro.app.ui.notificationcenter.NotificationCenterFragment;
import com.jalvatro.app.ui.notificationcenter.NotificationCenterFragment_MembersInjector;
import com.jalvatro.app.ui.notificationcenter.NotificationCenterFragment_Module_Fragment;
import com.jalvatro.app.ui.notificationcenter.NotificationCenterRepo;
import com.jalvatro.app.ui.notificationcenter.NotificationCenterRepo_Factory;
import com.jalvatro.app.ui.notificationcenter.NotificationCenterViewModel;
import com.jalvatro.app.ui.notificationcenter.NotificationCenterViewModel_Factory;
import com.jalvatro.app.ui.notificationcenter.notificationlist.NotificationListFragment;
import com.jalvatro.app.ui.notificationcenter.notificationlist.NotificationListFragment_MembersInjector;
import com.jalvatro.app.ui.notificationcenter.notificationlist.NotificationListFragment_Module_Fragment;
import com.jalvatro.app.ui.notificationcenter.notificationlist.NotificationViewModel;
import com.jalvatro.app.ui.notificationcenter.notificationlist.NotificationViewModel_Factory;
import com.jalvatro.app.ui.order.OrderActivity;
import com.jalvatro.app.ui.order.OrderActivity_MembersInjector;
import com.jalvatro.app.ui.order.OrderActivity_Module_Activity;
import com.jalvatro.app.ui.order.OrderViewModel;
import com.jalvatro.app.ui.order.OrderViewModel_Factory;
import com.jalvatro.app.ui.previewalbum.PreviewAlbumActivity;
import com.jalvatro.app.ui.previewalbum.PreviewAlbumActivity_MembersInjector;
import com.jalvatro.app.ui.previewalbum.PreviewAlbumActivity_Module_Activity;
import com.jalvatro.app.ui.previewalbum.PreviewAlbumFragment;
import com.jalvatro.app.ui.previewalbum.PreviewAlbumFragment_MembersInjector;
import com.jalvatro.app.ui.previewalbum.PreviewAlbumFragment_Module_Fragment;
import com.jalvatro.app.ui.previewalbum.PreviewAlbumRepo;
import com.jalvatro.app.ui.previewalbum.PreviewAlbumRepo_Factory;
import com.jalvatro.app.ui.previewalbum.PreviewAlbumViewModel;
import com.jalvatro.app.ui.previewalbum.PreviewAlbumViewModel_Factory;
import com.jalvatro.app.ui.product.ProductActivity;
import com.jalvatro.app.ui.product.ProductActivity_MembersInjector;
import com.jalvatro.app.ui.product.ProductActivity_Module_Activity;
import com.jalvatro.app.ui.product.ProductListFragment;
import com.jalvatro.app.ui.product.ProductListFragment_MembersInjector;
import com.jalvatro.app.ui.product.ProductListFragment_Module_Fragment;
import com.jalvatro.app.ui.product.ProductsRepo;
import com.jalvatro.app.ui.product.ProductsRepo_Factory;
import com.jalvatro.app.ui.product.ProductsViewModel;
import com.jalvatro.app.ui.product.ProductsViewModel_Factory;
import com.jalvatro.app.ui.recommend.RecommendFragment;
import com.jalvatro.app.ui.recommend.RecommendFragment_MembersInjector;
import com.jalvatro.app.ui.recommend.RecommendFragment_Module_Fragment;
import com.jalvatro.app.ui.recommend.RecommendRepo;
import com.jalvatro.app.ui.recommend.RecommendRepo_Factory;
import com.jalvatro.app.ui.recommend.RecommendViewModel;
import com.jalvatro.app.ui.recommend.RecommendViewModel_Factory;
import com.jalvatro.app.ui.register.RegisterActivity;
import com.jalvatro.app.ui.register.RegisterActivity_MembersInjector;
import com.jalvatro.app.ui.register.RegisterActivity_Module_Activity;
import com.jalvatro.app.ui.register.RegisterFragment;
import com.jalvatro.app.ui.register.RegisterFragment_MembersInjector;
import com.jalvatro.app.ui.register.RegisterFragment_Module_Fragment;
import com.jalvatro.app.ui.register.RegisterViewModel;
import com.jalvatro.app.ui.register.RegisterViewModel_Factory;
import com.jalvatro.app.ui.settings.SettingsActivity;
import com.jalvatro.app.ui.settings.SettingsActivity_MembersInjector;
import com.jalvatro.app.ui.settings.SettingsActivity_Module_Activity;
import com.jalvatro.app.ui.user.UserActivity;
import com.jalvatro.app.ui.user.UserActivity_MembersInjector;
import com.jalvatro.app.ui.user.UserActivity_Module_Activity;
import com.jalvatro.app.ui.user.UserFragment;
import com.jalvatro.app.ui.user.UserFragment_MembersInjector;
import com.jalvatro.app.ui.user.UserFragment_Module_Fragment;
import com.jalvatro.app.ui.userabsent.UserAbsentFragment;
import com.jalvatro.app.ui.userabsent.UserAbsentFragment_MembersInjector;
import com.jalvatro.app.ui.userabsent.UserAbsentFragment_Module_Fragment;
import com.jalvatro.app.ui.useralbums.UserAlbumsFragment;
import com.jalvatro.app.ui.useralbums.UserAlbumsFragment_MembersInjector;
import com.jalvatro.app.ui.useralbums.UserAlbumsFragment_Module_Fragment;
import com.jalvatro.app.ui.useralbums.UserAlbumsRepo;
import com.jalvatro.app.ui.useralbums.UserAlbumsRepo_Factory;
import com.jalvatro.app.ui.useralbums.UserAlbumsViewModel;
import com.jalvatro.app.ui.useralbums.UserAlbumsViewModel_Factory;
import com.jalvatro.app.ui.userprofile.UserProfileFragment;
import com.jalvatro.app.ui.userprofile.UserProfileFragment_MembersInjector;
import com.jalvatro.app.ui.userprofile.UserProfileFragment_Module_Fragment;
import com.jalvatro.app.ui.userprofile.UserProfileViewModel;
import com.jalvatro.app.ui.userprofile.UserProfileViewModel_Factory;
import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.repo.ServerRepo;
import com.jalvatro.sdk.data.repo.ServerRepo_Factory;
import com.jalvatro.sdk.data.room.dao.ImageDAO;
import com.jalvatro.sdk.data.room.dao.ServerDAO;
import com.jalvatro.sdk.payment.alipay.AlipayOld;
import com.jalvatro.sdk.payment.alipay.AlipayOld_Factory;
import com.jalvatro.sdk.payment.wechat.WechatPay;
import com.jalvatro.sdk.payment.wechat.WechatPay_Factory;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component: each field below is created once in initialize and lives as long as this object.
 * Inner subcomponent classes are non-static, so they reach these fields through
 * DaggerAppComponent.this instead of receiving them as arguments.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each get() returns a new HomeActivity subcomponent builder. The Activity map reaches it
   * through the raw-cast alias on the next field, because the builder also serves as the
   * AndroidInjector.Factory for HomeActivity.
   */
  private Provider<
          HomeActivity_Module_Activity.HomeActivitySubcomponent.Builder>
      homeActivitySubcomponentBuilderProvider;

  /**
   * The same provider object as homeActivitySubcomponentBuilderProvider, retyped to fit the value
   * type of the Activity map. The numbered aliases that follow pair up the same way with the
   * builder provider declared just before each of them.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider;

  /**
   * Source of LoginActivity subcomponent builders; the subcomponent they build serves
   * LoginFragment and ChangePasswordFragment from its own map.
   */
  private Provider<
          LoginActivity_Module_Activity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider2;

  /**
   * Source of AlbumInfoActivity subcomponent builders, whose built graph holds a one-entry map for
   * AlbumInfoFragment.
   */
  private Provider<
          AlbumInfoActivity_Module_Activity
              .AlbumInfoActivitySubcomponent.Builder>
      albumInfoActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider3;

  /**
   * Source of CommentActivity subcomponent builders; that subcomponent resolves
   * CommentListFragment and PostCommentFragment.
   */
  private Provider<
          CommentActivity_Module_Activity.CommentActivitySubcomponent.Builder>
      commentActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider4;

  /**
   * Source of UserActivity subcomponent builders, whose graph nests a UserFragment subcomponent
   * with its own profile and album builders.
   */
  private Provider<
          UserActivity_Module_Activity.UserActivitySubcomponent.Builder>
      userActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider5;

  /**
   * Source of FollowingUsersActivity subcomponent builders, which resolve FollowingUsersFragment.
   */
  private Provider<
          FollowingUsersActivity_Module_Activity
              .FollowingUsersActivitySubcomponent.Builder>
      followingUsersActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider6;

  /**
   * Source of FollowersActivity subcomponent builders, which resolve FollowersFragment.
   */
  private Provider<
          FollowersActivity_Module_Activity.FollowersActivitySubcomponent
              .Builder>
      followersActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider7;

  /**
   * Source of NotificationCenterActivity subcomponent builders; that graph nests a
   * NotificationCenterFragment subcomponent with a list-fragment builder inside it.
   */
  private Provider<
          NotificationCenterActivity_Module_Activity
              .NotificationCenterActivitySubcomponent.Builder>
      notificationCenterActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider8;

  /**
   * Source of PreviewAlbumActivity subcomponent builders, which resolve PreviewAlbumFragment.
   */
  private Provider<
          PreviewAlbumActivity_Module_Activity
              .PreviewAlbumActivitySubcomponent.Builder>
      previewAlbumActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider9;

  /**
   * Source of RegisterActivity subcomponent builders, which resolve RegisterFragment.
   */
  private Provider<
          RegisterActivity_Module_Activity.RegisterActivitySubcomponent.Builder>
      registerActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider10;

  /**
   * Source of OrderActivity subcomponent builders. That subcomponent builds no fragment map and
   * hands the activity the app-level empty support-Fragment injector instead.
   */
  private Provider<
          OrderActivity_Module_Activity.OrderActivitySubcomponent.Builder>
      orderActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider11;

  /**
   * Source of AlbumImagesViewPagerActivity subcomponent builders, which resolve AlbumImageFragment
   * and also hold the activity's own view model provider.
   */
  private Provider<
          AlbumImagesViewPagerActivity_Module_Activity
              .AlbumImagesViewPagerActivitySubcomponent.Builder>
      albumImagesViewPagerActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider12;

  /**
   * Source of AlbumImagesGridActivity subcomponent builders; like Order and Settings, that
   * subcomponent has no fragment map of its own.
   */
  private Provider<
          AlbumImagesGridActivity_Module_Activity
              .AlbumImagesGridActivitySubcomponent.Builder>
      albumImagesGridActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider13;

  /**
   * Source of ProductActivity subcomponent builders, which resolve ProductListFragment.
   */
  private Provider<
          ProductActivity_Module_Activity
              .ProductActivitySubcomponent.Builder>
      productActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider14;

  /**
   * Source of SettingsActivity subcomponent builders, whose subcomponent wires only the activity's
   * own fields.
   */
  private Provider<
          SettingsActivity_Module_Activity.SettingsActivitySubcomponent
              .Builder>
      settingsActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider15;

  /**
   * Class-to-factory map for Activities. Its values are providers, so a subcomponent builder is
   * created only when a lookup hits that key, not when the map is built. Keys are exact classes,
   * so a subclass of a listed Activity does not match its parent's entry.
   */
  private Provider<
          Map<
              Class<? extends Activity>,
              Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  /**
   * Activity dispatching injector over the fifteen-entry map, handed to App. An Activity class
   * missing from that map has no factory to find here.
   */
  private Provider<DispatchingAndroidInjector<Activity>>
      dispatchingAndroidInjector_Factory_Factory;

  /**
   * This and the framework-Fragment, Service and ContentProvider injectors below are built over
   * empty maps, so no class of those kinds can be resolved through them.
   */
  private Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      dispatchingAndroidInjector_Factory_Factory2;

  /**
   * Framework-Fragment injector over an empty map. Every Activity subcomponent passes this same
   * provider as its activity's second injector argument.
   */
  private Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjector_Factory_Factory3;

  private Provider<DispatchingAndroidInjector<Service>>
      dispatchingAndroidInjector_Factory_Factory4;

  private Provider<DispatchingAndroidInjector<ContentProvider>>
      dispatchingAndroidInjector_Factory_Factory5;

  /**
   * App-level support-Fragment injector, also empty. Order, AlbumImagesGrid and Settings
   * activities receive it in place of a subcomponent-level injector, so fragments asking them for
   * a factory find none.
   */
  private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
      dispatchingAndroidInjector_Factory_Factory6;

  /**
   * Comes straight from AppModule with no caching wrapper added here. It feeds the SDK config, the
   * WeChat payment helper and the album image repo.
   */
  private Provider<Context> contextProvider;

  /**
   * Used only to build the AccountManager provider; the App object itself is supplied by
   * AppModule.
   */
  private Provider<App> appProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so the first get() creates the AccountManager and later
   * calls return that same object.
   */
  private Provider<AccountManager> accountManagerProvider;

  /**
   * Also DoubleCheck-cached, so one CleenAccountManager backs the SDK config and every screen,
   * repo and view model that takes appAccountManagerProvider.
   */
  private Provider<CleenAccountManager> appAccountManagerProvider;

  /**
   * Depends on the context and the cached account manager. This component adds no caching of its
   * own, so whether repeated get() calls share a config depends on the module method.
   */
  private Provider<SDKConfig> tbsdkconfigProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Comes from NetModule and is consumed only by retrofitProvider.
   */
  private Provider<OkHttpClient> okhttpClientProvider;

  /**
   * Combines gsonProvider and okhttpClientProvider. Both Api and TBApi are derived from it, so
   * they go through the same client settings.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * App-side network interface. It reaches App and the banner repo; the other screens use TBApi
   * instead.
   */
  private Provider<Api> provideApiProvider;

  /**
   * Fills the App's fields with the six dispatching injectors, the SDK config and Api; inject(App)
   * is its only caller.
   */
  private MembersInjector<App> appMembersInjector;

  /**
   * Taken from AppModule with no caching wrapper here. Most repos and several view models in the
   * subcomponents read it.
   */
  private Provider<ServerDAO> serverDaoProvider;

  /**
   * SDK-side network interface built from the shared Retrofit; most repos and the order and
   * profile view models take it.
   */
  private Provider<TBApi> tbApiProvider;

  /**
   * Cached per component: RecommendRepo is built once from the server DAO, SDK config and TBApi.
   */
  private Provider<RecommendRepo> recommendRepoProvider;

  /**
   * One cached view model for the whole component, so every RecommendFragment injected while this
   * component lives receives the same object.
   */
  private Provider<RecommendViewModel> recommendViewModelProvider;

  /**
   * Cached repo over Api alone; it backs the cached BannerViewModel.
   */
  private Provider<BannerRepo> bannerRepoProvider;

  /**
   * Component-wide cached view model handed to BannerFragment, whichever HomeActivity subcomponent
   * hosts it.
   */
  private Provider<BannerViewModel> bannerViewModelProvider;

  /**
   * Cached repo over TBApi, shared by the login, register and change-password view models.
   */
  private Provider<LoginRepo> loginRepoProvider;

  /**
   * Component-wide cached view model given to every LoginFragment.
   */
  private Provider<LoginViewModel> loginViewModelProvider;

  /**
   * Not cached. Each of the two comment view models pulls it once when that view model is first
   * built, so the list and post view models hold separate CommentRepo objects.
   */
  private Provider<CommentRepo> commentRepoProvider;

  /**
   * Cached; CommentListFragment instances share it across CommentActivity subcomponents.
   */
  private Provider<CommentListViewModel> commentListViewModelProvider;

  /**
   * Cached; shared by PostCommentFragment instances.
   */
  private Provider<PostCommentViewModel> postCommentViewModelProvider;

  /**
   * Cached; RegisterFragment receives it together with the account manager.
   */
  private Provider<RegisterViewModel> registerViewModelProvider;

  /**
   * Cached view model that OrderActivity receives directly; it takes the DAO, TBApi and account
   * manager with no repo in between.
   */
  private Provider<OrderViewModel> orderViewModelProvider;

  /**
   * Cached payment helper built from context and SDK config; only OrderActivity receives it.
   */
  private Provider<WechatPay> wechatPayProvider;

  /**
   * Cached payment helper built from the SDK config alone; only OrderActivity receives it.
   */
  private Provider<AlipayOld> alipayOldProvider;

  /**
   * Comes from AppModule; its one consumer is the album image repo inside the view-pager fragment
   * subcomponent.
   */
  private Provider<ImageDAO> imageDAOProvider;

  /**
   * Cached repo built from SDK config, server DAO and TBApi; it backs the cached
   * ProductsViewModel.
   */
  private Provider<ProductsRepo> productsRepoProvider;

  /**
   * Component-wide cached view model shared by ProductListFragment instances.
   */
  private Provider<ProductsViewModel> productsViewModelProvider;

  /**
   * Private, so Builder.build() is the only way in. The assert runs only when the JVM has
   * assertions enabled; otherwise a null builder would fail in initialize at the first module
   * read.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers start here and must set appModule before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates each provider once, in dependency order. A factory keeps the provider references it is
   * given when created, so a provider must be assigned before any factory that consumes it; moving
   * the retrofitProvider assignment below provideApiProvider, for example, would hand
   * NetModule_ApiFactory a null. The unchecked warnings come from the raw Provider casts.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous factory with no caching: each get() creates a new HomeActivity builder, so each
    // HomeActivity injection gets its own subcomponent and its own fragment map.
    this.homeActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<
            HomeActivity_Module_Activity.HomeActivitySubcomponent.Builder>() {
          @Override
          public HomeActivity_Module_Activity.HomeActivitySubcomponent.Builder get() {
            return new HomeActivitySubcomponentBuilder();
          }
        };

    // Raw cast: the subcomponent builder also acts as an AndroidInjector.Factory, but Provider's
    // type argument cannot be widened without an unchecked cast.
    this.bindAndroidInjectorFactoryProvider =
        (Provider) homeActivitySubcomponentBuilderProvider;

    // LoginActivity follows the same pattern of a fresh-builder factory plus a raw-cast alias;
    // each of the fifteen Activity entries repeats it.
    this.loginActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<
            LoginActivity_Module_Activity.LoginActivitySubcomponent.Builder>() {
          @Override
          public LoginActivity_Module_Activity.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider2 =
        (Provider) loginActivitySubcomponentBuilderProvider;

    this.albumInfoActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<
            AlbumInfoActivity_Module_Activity.AlbumInfoActivitySubcomponent.Builder>() {
          @Override
          public AlbumInfoActivity_Module_Activity.AlbumInfoActivitySubcomponent.Builder get() {
            return new AlbumInfoActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider3 =
        (Provider) albumInfoActivitySubcomponentBuilderProvider;

    this.commentActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<
            CommentActivity_Module_Activity.CommentActivitySubcomponent.Builder>() {
          @Override
          public CommentActivity_Module_Activity.CommentActivitySubcomponent.Builder get() {
            return new CommentActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider4 =
        (Provider) commentActivitySubcomponentBuilderProvider;

    this.userActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<
            UserActivity_Module_Activity.UserActivitySubcomponent.Builder>() {
          @Override
          public UserActivity_Module_Activity.UserActivitySubcomponent.Builder get() {
            return new UserActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider5 =
        (Provider) userActivitySubcomponentBuilderProvider;

    this.followingUsersActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<
            FollowingUsersActivity_Module_Activity.FollowingUsersActivitySubcomponent.Builder>() {
          @Override
          public FollowingUsersActivity_Module_Activity.FollowingUsersActivitySubcomponent.Builder
              get() {
            return new FollowingUsersActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider6 =
        (Provider) followingUsersActivitySubcomponentBuilderProvider;

    this.followersActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<
            FollowersActivity_Module_Activity.FollowersActivitySubcomponent.Builder>() {
          @Override
          public FollowersActivity_Module_Activity.FollowersActivitySubcomponent.Builder get() {
            return new FollowersActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider7 =
        (Provider) followersActivitySubcomponentBuilderProvider;

    this.notificationCenterActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<
            NotificationCenterActivity_Module_Activity
                .NotificationCenterActivitySubcomponent.Builder>() {
          @Override
          public NotificationCenterActivity_Module_Activity
                  .NotificationCenterActivitySubcomponent.Builder
              get() {
            return new NotificationCenterActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider8 =
        (Provider) notificationCenterActivitySubcomponentBuilderProvider;

    this.previewAlbumActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<
            PreviewAlbumActivity_Module_Activity.PreviewAlbumActivitySubcomponent.Builder>() {
          @Override
          public PreviewAlbumActivity_Module_Activity.PreviewAlbumActivitySubcomponent.Builder
              get() {
            return new PreviewAlbumActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider9 =
        (Provider) previewAlbumActivitySubcomponentBuilderProvider;

    this.registerActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<
            RegisterActivity_Module_Activity.RegisterActivitySubcomponent.Builder>() {
          @Override
          public RegisterActivity_Module_Activity.RegisterActivitySubcomponent.Builder get() {
            return new RegisterActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider10 =
        (Provider) registerActivitySubcomponentBuilderProvider;

    // OrderActivity still gets its own builder entry, even though the subcomponent it builds holds
    // no fragment bindings.
    this.orderActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<
            OrderActivity_Module_Activity.OrderActivitySubcomponent.Builder>() {
          @Override
          public OrderActivity_Module_Activity.OrderActivitySubcomponent.Builder get() {
            return new OrderActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider11 =
        (Provider) orderActivitySubcomponentBuilderProvider;

    this.albumImagesViewPagerActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<
            AlbumImagesViewPagerActivity_Module_Activity
                .AlbumImagesViewPagerActivitySubcomponent.Builder>() {
          @Override
          public AlbumImagesViewPagerActivity_Module_Activity
                  .AlbumImagesViewPagerActivitySubcomponent.Builder
              get() {
            return new AlbumImagesViewPagerActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider12 =
        (Provider) albumImagesViewPagerActivitySubcomponentBuilderProvider;

    this.albumImagesGridActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<
            AlbumImagesGridActivity_Module_Activity
                .AlbumImagesGridActivitySubcomponent.Builder>() {
          @Override
          public AlbumImagesGridActivity_Module_Activity
                  .AlbumImagesGridActivitySubcomponent.Builder
              get() {
            return new AlbumImagesGridActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider13 =
        (Provider) albumImagesGridActivitySubcomponentBuilderProvider;

    this.productActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<
            ProductActivity_Module_Activity.ProductActivitySubcomponent.Builder>() {
          @Override
          public ProductActivity_Module_Activity.ProductActivitySubcomponent.Builder get() {
            return new ProductActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider14 =
        (Provider) productActivitySubcomponentBuilderProvider;

    // Last of the fifteen Activity builder factories; the map below must not be built before this
    // alias exists.
    this.settingsActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<
            SettingsActivity_Module_Activity.SettingsActivitySubcomponent.Builder>() {
          @Override
          public SettingsActivity_Module_Activity.SettingsActivitySubcomponent.Builder get() {
            return new SettingsActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider15 =
        (Provider) settingsActivitySubcomponentBuilderProvider;

    // Registers the fifteen Activity builders, and the capacity 15 matches the fifteen put calls.
    // Example: a SettingsActivity lookup returns bindAndroidInjectorFactoryProvider15, whose get()
    // yields a new SettingsActivitySubcomponentBuilder that is then seeded with the activity and
    // built.
    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory
            .<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(
                15)
            .put(HomeActivity.class, (Provider) bindAndroidInjectorFactoryProvider)
            .put(LoginActivity.class, (Provider) bindAndroidInjectorFactoryProvider2)
            .put(AlbumInfoActivity.class,
                (Provider) bindAndroidInjectorFactoryProvider3)
            .put(CommentActivity.class,
                (Provider) bindAndroidInjectorFactoryProvider4)
            .put(UserActivity.class, (Provider) bindAndroidInjectorFactoryProvider5)
            .put(FollowingUsersActivity.class,
                (Provider) bindAndroidInjectorFactoryProvider6)
            .put(FollowersActivity.class,
                (Provider) bindAndroidInjectorFactoryProvider7)
            .put(NotificationCenterActivity.class,
                (Provider) bindAndroidInjectorFactoryProvider8)
            .put(PreviewAlbumActivity.class,
                (Provider) bindAndroidInjectorFactoryProvider9)
            .put(RegisterActivity.class,
                (Provider) bindAndroidInjectorFactoryProvider10)
            .put(OrderActivity.class,
                (Provider) bindAndroidInjectorFactoryProvider11)
            .put(AlbumImagesViewPagerActivity.class,
                (Provider) bindAndroidInjectorFactoryProvider12)
            .put(AlbumImagesGridActivity.class,
                (Provider) bindAndroidInjectorFactoryProvider13)
            .put(ProductActivity.class,
                (Provider) bindAndroidInjectorFactoryProvider14)
            .put(SettingsActivity.class,
                (Provider) bindAndroidInjectorFactoryProvider15)
            .build();

    // Reads the map provider above, so it must come after it.
    this.dispatchingAndroidInjector_Factory_Factory =
        DispatchingAndroidInjector_Factory.create(
            mapOfClassOfAndProviderOfFactoryOfProvider);

    // Empty receiver map: no BroadcastReceiver can be resolved through this component.
    this.dispatchingAndroidInjector_Factory_Factory2 =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory.<Class<? extends BroadcastReceiver>,
                    AndroidInjector.Factory<? extends BroadcastReceiver>>
                empty());

    // Empty framework-Fragment map; every Activity subcomponent reuses this injector for its
    // second argument.
    this.dispatchingAndroidInjector_Factory_Factory3 =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory.<Class<? extends Fragment>,
                    AndroidInjector.Factory<? extends Fragment>>
                empty());

    // Empty Service map.
    this.dispatchingAndroidInjector_Factory_Factory4 =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory.<Class<? extends Service>,
                    AndroidInjector.Factory<? extends Service>>
                empty());

    // Empty ContentProvider map.
    this.dispatchingAndroidInjector_Factory_Factory5 =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory.<Class<? extends ContentProvider>,
                    AndroidInjector.Factory<? extends ContentProvider>>
                empty());

    // Empty at app level. Activities with their own subcomponent build a non-empty
    // support-Fragment injector instead; three activities use this empty one.
    this.dispatchingAndroidInjector_Factory_Factory6 =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory
                .<
                    Class<? extends android.support.v4.app.Fragment>,
                    AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                    empty());

    // Module-backed bindings start here. appModule cannot be null at this point because
    // Builder.build() rejects a missing one.
    this.contextProvider = AppModule_ContextFactory.create(builder.appModule);
    this.appProvider = AppModule_AppFactory.create(builder.appModule);
    // DoubleCheck caches the first result, so one AccountManager, obtained through the App
    // provider, serves the whole component.
    this.accountManagerProvider =
        DoubleCheck.provider(
            AccountModule_AccountManagerFactory.create(
                builder.accountModule, appProvider));
    // Chained on the cached AccountManager and cached itself, giving one CleenAccountManager to
    // every consumer.
    this.appAccountManagerProvider =
        DoubleCheck.provider(
            AccountModule_AppAccountManagerFactory.create(
                builder.accountModule, accountManagerProvider));

    // Must follow contextProvider and appAccountManagerProvider, which this factory captures.
    this.tbsdkconfigProvider =
        AppModule_TbsdkconfigFactory.create(
            builder.appModule, contextProvider, appAccountManagerProvider);
    this.gsonProvider = AppModule_GsonFactory.create(builder.appModule);
    this.okhttpClientProvider = NetModule_OkhttpClientFactory.create(builder.netModule);
    // Captures gsonProvider and okhttpClientProvider, so both must already be assigned.
    this.retrofitProvider =
        NetModule_RetrofitFactory.create(
            builder.netModule, gsonProvider, okhttpClientProvider);
    // Api depends on the Retrofit provider; tbApiProvider further down does too.
    this.provideApiProvider =
        NetModule_ApiFactory.create(builder.netModule, retrofitProvider);
    // Of the six dispatching injectors passed here, only the first, for Activities, has entries;
    // the other five resolve nothing. The members injector gets values from these providers when
    // inject(App) runs, not now.
    this.appMembersInjector =
        App_MembersInjector.create(
            dispatchingAndroidInjector_Factory_Factory,
            dispatchingAndroidInjector_Factory_Factory2,
            dispatchingAndroidInjector_Factory_Factory3,
            dispatchingAndroidInjector_Factory_Factory4,
            dispatchingAndroidInjector_Factory_Factory5,
            dispatchingAndroidInjector_Factory_Factory6,
            tbsdkconfigProvider,
            provideApiProvider);
    // Unwrapped module binding; repos and view models below capture this provider, not a fixed
    // DAO.
    this.serverDaoProvider = AppModule_ServerDaoFactory.create(builder.appModule);
    // Built from the same retrofitProvider as Api, after it.
    this.tbApiProvider = NetModule_TbApiFactory.create(builder.netModule, retrofitProvider);
    // Must follow serverDaoProvider, tbsdkconfigProvider and tbApiProvider, all of which it
    // captures.
    this.recommendRepoProvider =
        DoubleCheck.provider(
            RecommendRepo_Factory.create(
                serverDaoProvider, tbsdkconfigProvider, tbApiProvider));
    // MembersInjectors.noOp() means the view model gets no field injection after construction;
    // everything it needs comes through the repo argument.
    this.recommendViewModelProvider =
        DoubleCheck.provider(
            RecommendViewModel_Factory.create(
                MembersInjectors.noOp(), recommendRepoProvider));
    // Cached repo over Api; provideApiProvider was assigned earlier in this method.
    this.bannerRepoProvider =
        DoubleCheck.provider(
            BannerRepo_Factory.create(provideApiProvider));
    this.bannerViewModelProvider =
        DoubleCheck.provider(
            BannerViewModel_Factory.create(
                MembersInjectors.noOp(), bannerRepoProvider));
    // LoginRepo must be created before the login, register and change-password view models that
    // capture it.
    this.loginRepoProvider =
        DoubleCheck.provider(LoginRepo_Factory.create(tbApiProvider));
    this.loginViewModelProvider =
        DoubleCheck.provider(
            LoginViewModel_Factory.create(MembersInjectors.noOp(), loginRepoProvider));
    // Deliberately left without DoubleCheck here, unlike the repos around it. Each cached view
    // model below that consumes it triggers one CommentRepo when that view model is first built.
    this.commentRepoProvider =
        CommentRepo_Factory.create(
            serverDaoProvider, appAccountManagerProvider, tbApiProvider);
    this.commentListViewModelProvider =
        DoubleCheck.provider(
            CommentListViewModel_Factory.create(
                MembersInjectors.noOp(), commentRepoProvider));
    // Captures the same unscoped commentRepoProvider as the list view model, so it gets a
    // different CommentRepo.
    this.postCommentViewModelProvider =
        DoubleCheck.provider(
            PostCommentViewModel_Factory.create(
                MembersInjectors.noOp(), commentRepoProvider));
    // Shares the cached LoginRepo with LoginViewModel and, inside the login subcomponent,
    // ChangePasswordViewModel.
    this.registerViewModelProvider =
        DoubleCheck.provider(
            RegisterViewModel_Factory.create(
                MembersInjectors.noOp(), loginRepoProvider));
    // The order view model takes the DAO, TBApi and account manager directly, with no repo layer.
    this.orderViewModelProvider =
        DoubleCheck.provider(
            OrderViewModel_Factory.create(
                MembersInjectors.noOp(),
                serverDaoProvider,
                tbApiProvider,
                appAccountManagerProvider));
    // Captures contextProvider and tbsdkconfigProvider; cached, so OrderActivity instances share
    // one WechatPay.
    this.wechatPayProvider =
        DoubleCheck.provider(
            WechatPay_Factory.create(contextProvider, tbsdkconfigProvider));
    // Cached, so OrderActivity instances share one AlipayOld.
    this.alipayOldProvider =
        DoubleCheck.provider(AlipayOld_Factory.create(tbsdkconfigProvider));
    // Assigned before the album image repo factory inside the view-pager subcomponent reads it.
    this.imageDAOProvider = AppModule_ImageDaoFactory.create(builder.appModule);
    // Must follow tbsdkconfigProvider, serverDaoProvider and tbApiProvider.
    this.productsRepoProvider =
        DoubleCheck.provider(
            ProductsRepo_Factory.create(tbsdkconfigProvider, serverDaoProvider, tbApiProvider));
    this.productsViewModelProvider =
        DoubleCheck.provider(
            ProductsViewModel_Factory.create(MembersInjectors.noOp(), productsRepoProvider));
  }

  /**
   * Runs appMembersInjector on the given App. The dispatching injectors, SDK config and Api are
   * pulled from their providers during this call.
   */
  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  /**
   * Per-HomeActivity graph. It builds a five-entry support-Fragment map for the Recommend, Mine,
   * UserAlbums, UserProfile and Banner fragments and a dispatching injector over it, which the
   * activity receives. Nested fragment subcomponents are inner classes, so they reach this
   * instance's injector and bind providers through HomeActivitySubcomponentImpl.this.
   */
  private final class HomeActivitySubcomponentImpl
      implements HomeActivity_Module_Activity.HomeActivitySubcomponent {
    private MembersInjector<HomeActivity> homeActivityMembersInjector;

    /**
     * Fresh RecommendFragment builder on each get(); aliased as bindAndroidInjectorFactoryProvider
     * for the map.
     */
    private Provider<
            RecommendFragment_Module_Fragment
                .RecommendFragmentSubcomponent.Builder>
        recommendFragmentSubcomponentBuilderProvider;

    /**
     * Raw-typed alias that the map stores under RecommendFragment; MineFragment's own map reuses
     * it as well.
     */
    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider;

    /**
     * Fresh MineFragment builder on each get(); aliased as bindAndroidInjectorFactoryProvider2.
     */
    private Provider<
            MineFragment_Module_Fragment.MineFragmentSubcomponent.Builder>
        mineFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider2;

    /**
     * Home-level UserAlbumsFragment builder source. MineFragment's subcomponent replaces this
     * entry with its own builder in its larger map.
     */
    private Provider<
            UserAlbumsFragment_Module_Fragment
                .UserAlbumsFragmentSubcomponent.Builder>
        userAlbumsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider3;

    /**
     * Home-level UserProfileFragment builder source, also reused in MineFragment's map.
     */
    private Provider<
            UserProfileFragment_Module_Fragment
                .UserProfileFragmentSubcomponent.Builder>
        userProfileFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider4;

    /**
     * BannerFragment builder source, also reused in MineFragment's map.
     */
    private Provider<
            BannerFragment_Module_Fragment.BannerFragmentSubcomponent.Builder>
        bannerFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider5;

    /**
     * HomeActivity's fragment map; values are providers, so a fragment subcomponent is built only
     * on lookup.
     */
    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    /**
     * Given to HomeActivity and to the Recommend, UserAlbums, UserProfile and Banner fragment
     * injectors created here. MineFragment instead gets its own seven-entry injector.
     */
    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
        dispatchingAndroidInjector_Factory_Factory;

    /**
     * Reached only through HomeActivitySubcomponentBuilder.build(), after seedInstance has been
     * set.
     */
    private HomeActivitySubcomponentImpl(
        HomeActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * Keeps the same order as the root: builder factories and aliases first, then the map, then
     * the dispatching injector, and last the members injector that captures it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HomeActivitySubcomponentBuilder builder) {
      // No code in this method calls get() on these builder factories. Nested subcomponents
      // therefore read this instance's fields only after initialize has finished.
      this.recommendFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              RecommendFragment_Module_Fragment.RecommendFragmentSubcomponent.Builder>() {
            @Override
            public RecommendFragment_Module_Fragment.RecommendFragmentSubcomponent.Builder get() {
              return new RecommendFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider =
          (Provider) recommendFragmentSubcomponentBuilderProvider;

      this.mineFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              MineFragment_Module_Fragment.MineFragmentSubcomponent.Builder>() {
            @Override
            public MineFragment_Module_Fragment.MineFragmentSubcomponent.Builder get() {
              return new MineFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider2 =
          (Provider) mineFragmentSubcomponentBuilderProvider;

      this.userAlbumsFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              UserAlbumsFragment_Module_Fragment.UserAlbumsFragmentSubcomponent.Builder>() {
            @Override
            public UserAlbumsFragment_Module_Fragment.UserAlbumsFragmentSubcomponent.Builder get() {
              return new UserAlbumsFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider3 =
          (Provider) userAlbumsFragmentSubcomponentBuilderProvider;

      this.userProfileFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              UserProfileFragment_Module_Fragment.UserProfileFragmentSubcomponent.Builder>() {
            @Override
            public UserProfileFragment_Module_Fragment.UserProfileFragmentSubcomponent.Builder
                get() {
              return new UserProfileFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider4 =
          (Provider) userProfileFragmentSubcomponentBuilderProvider;

      this.bannerFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              BannerFragment_Module_Fragment.BannerFragmentSubcomponent.Builder>() {
            @Override
            public BannerFragment_Module_Fragment.BannerFragmentSubcomponent.Builder get() {
              return new BannerFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider5 =
          (Provider) bannerFragmentSubcomponentBuilderProvider;

      // Capacity 5 matches the five entries. For example, a BannerFragment lookup returns the
      // Banner alias, whose get() creates a BannerFragmentSubcomponentBuilder nested in this
      // activity graph.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<
                  Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(5)
              .put(
                  RecommendFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider)
              .put(
                  MineFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider2)
              .put(
                  UserAlbumsFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider3)
              .put(
                  UserProfileFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider4)
              .put(
                  BannerFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider5)
              .build();

      // Depends on the map above, so it must follow it.
      this.dispatchingAndroidInjector_Factory_Factory =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);

      // HomeActivity gets this activity's support-Fragment injector, the root's empty
      // framework-Fragment injector and the cached account manager, in that argument order.
      this.homeActivityMembersInjector =
          HomeActivity_MembersInjector.create(
              dispatchingAndroidInjector_Factory_Factory,
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory3,
              DaggerAppComponent.this.appAccountManagerProvider);
    }

    /**
     * Pulls the two dispatching injectors and the account manager from their providers into the
     * activity.
     */
    @Override
    public void inject(HomeActivity activity) {
      homeActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Created fresh per lookup. seedInstance must run before build(), which otherwise throws
     * IllegalStateException naming the fragment class.
     */
    private final class RecommendFragmentSubcomponentBuilder
        extends RecommendFragment_Module_Fragment
            .RecommendFragmentSubcomponent.Builder {
      private RecommendFragment seedInstance;

      @Override
      public RecommendFragment_Module_Fragment
              .RecommendFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              RecommendFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new RecommendFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RecommendFragment instance) {
        // Preconditions.checkNotNull throws NullPointerException for a null fragment, so the null
        // case fails at seeding time instead of in build().
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * RecommendFragment's graph adds no providers of its own; it wires the fragment to Home's
     * injector and the root's cached view model.
     */
    private final class RecommendFragmentSubcomponentImpl
        implements
            RecommendFragment_Module_Fragment
                .RecommendFragmentSubcomponent {
      private MembersInjector<RecommendFragment>
          recommendFragmentMembersInjector;

      private RecommendFragmentSubcomponentImpl(
          RecommendFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final RecommendFragmentSubcomponentBuilder builder) {
        // Child fragment lookups from RecommendFragment go through the HomeActivity map, and the
        // fragment shares the component-wide RecommendViewModel.
        this.recommendFragmentMembersInjector =
            RecommendFragment_MembersInjector.create(
                HomeActivitySubcomponentImpl
                    .this
                    .dispatchingAndroidInjector_Factory_Factory,
                DaggerAppComponent.this.recommendViewModelProvider);
      }

      @Override
      public void inject(RecommendFragment fragment) {
        recommendFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Builder for MineFragment's subcomponent; like the others, build() refuses to run without a
     * seeded fragment.
     */
    private final class MineFragmentSubcomponentBuilder
        extends MineFragment_Module_Fragment.MineFragmentSubcomponent.Builder {
      private MineFragment seedInstance;

      @Override
      public MineFragment_Module_Fragment.MineFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              MineFragment.class.getCanonicalName() + " must be set");
        }
        return new MineFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MineFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * MineFragment gets a nested graph of its own: a seven-entry map that reuses four of Home's
     * builders and adds its own UserAlbums, UserAbsent and DraftBox builders. Fragments resolved
     * through this map receive MineFragment's dispatching injector.
     */
    private final class MineFragmentSubcomponentImpl
        implements MineFragment_Module_Fragment.MineFragmentSubcomponent {
      private MembersInjector<MineFragment> mineFragmentMembersInjector;

      /**
       * MineFragment-level UserAlbums builder source; it shadows Home's entry for the same class
       * in this map.
       */
      private Provider<
              UserAlbumsFragment_Module_Fragment
                  .UserAlbumsFragmentSubcomponent.Builder>
          userAlbumsFragmentSubcomponentBuilderProvider;

      /**
       * Alias of the UserAlbums builder provider declared just above.
       */
      private Provider<
              AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
          bindAndroidInjectorFactoryProvider;

      /**
       * Declared before the UserAbsent builder provider, but assigned from it in initialize.
       */
      private Provider<
              AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
          bindAndroidInjectorFactoryProvider2;

      private Provider<
              UserAbsentFragment_Module_Fragment
                  .UserAbsentFragmentSubcomponent.Builder>
          userAbsentFragmentSubcomponentBuilderProvider;

      /**
       * Alias for the DraftBox builder provider, assigned third in initialize.
       */
      private Provider<
              AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
          bindAndroidInjectorFactoryProvider3;

      private Provider<
              DraftBoxFragment_Module_Fragment
                  .DraftBoxFragmentSubcomponent.Builder>
          draftBoxFragmentSubcomponentBuilderProvider;

      private Provider<
              Map<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
          mapOfClassOfAndProviderOfFactoryOfProvider;

      /**
       * Given to MineFragment and to the three fragment subcomponents nested here.
       */
      private Provider<
              DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          dispatchingAndroidInjector_Factory_Factory;

      private MineFragmentSubcomponentImpl(
          MineFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MineFragmentSubcomponentBuilder builder) {
        // Creates a Mine-level UserAlbums builder on each get(), separate from Home's builder of
        // the same name.
        this.userAlbumsFragmentSubcomponentBuilderProvider =
            new dagger.internal.Factory<
                UserAlbumsFragment_Module_Fragment.UserAlbumsFragmentSubcomponent.Builder>() {
              @Override
              public UserAlbumsFragment_Module_Fragment.UserAlbumsFragmentSubcomponent.Builder
                  get() {
                return new UserAlbumsFragmentSubcomponentBuilder();
              }
            };

        this.bindAndroidInjectorFactoryProvider =
            (Provider) userAlbumsFragmentSubcomponentBuilderProvider;

        this.userAbsentFragmentSubcomponentBuilderProvider =
            new dagger.internal.Factory<
                UserAbsentFragment_Module_Fragment.UserAbsentFragmentSubcomponent.Builder>() {
              @Override
              public UserAbsentFragment_Module_Fragment.UserAbsentFragmentSubcomponent.Builder
                  get() {
                return new UserAbsentFragmentSubcomponentBuilder();
              }
            };

        this.bindAndroidInjectorFactoryProvider2 =
            (Provider) userAbsentFragmentSubcomponentBuilderProvider;

        this.draftBoxFragmentSubcomponentBuilderProvider =
            new dagger.internal.Factory<
                DraftBoxFragment_Module_Fragment.DraftBoxFragmentSubcomponent.Builder>() {
              @Override
              public DraftBoxFragment_Module_Fragment.DraftBoxFragmentSubcomponent.Builder get() {
                return new DraftBoxFragmentSubcomponentBuilder();
              }
            };

        this.bindAndroidInjectorFactoryProvider3 =
            (Provider) draftBoxFragmentSubcomponentBuilderProvider;

        // Capacity 7 matches the seven entries. UserAlbumsFragment maps to this subcomponent's
        // builder, not Home's, so a UserAlbumsFragment resolved here gets MineFragment's
        // dispatching injector. The Recommend, Mine, UserProfile and Banner keys reuse Home's
        // providers, whose subcomponents nest under Home.
        this.mapOfClassOfAndProviderOfFactoryOfProvider =
            MapProviderFactory
                .<
                    Class<? extends android.support.v4.app.Fragment>,
                    AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                    builder(7)
                .put(
                    RecommendFragment.class,
                    (Provider) HomeActivitySubcomponentImpl
                        .this
                        .bindAndroidInjectorFactoryProvider)
                .put(
                    MineFragment.class,
                    (Provider) HomeActivitySubcomponentImpl
                        .this
                        .bindAndroidInjectorFactoryProvider2)
                .put(
                    UserAlbumsFragment.class,
                    (Provider) bindAndroidInjectorFactoryProvider)
                .put(
                    UserProfileFragment.class,
                    (Provider)
                        HomeActivitySubcomponentImpl
                            .this
                            .bindAndroidInjectorFactoryProvider4)
                .put(
                    BannerFragment.class,
                    (Provider)
                        HomeActivitySubcomponentImpl
                            .this
                            .bindAndroidInjectorFactoryProvider5)
                .put(
                    UserAbsentFragment.class,
                    (Provider) bindAndroidInjectorFactoryProvider2)
                .put(
                    DraftBoxFragment.class,
                    (Provider) bindAndroidInjectorFactoryProvider3)
                .build();

        // Must follow the map, which itself needs the three aliases above.
        this.dispatchingAndroidInjector_Factory_Factory =
            DispatchingAndroidInjector_Factory.create(
                mapOfClassOfAndProviderOfFactoryOfProvider);

        // MineFragment gets this larger injector and the cached account manager, but no view
        // model.
        this.mineFragmentMembersInjector =
            MineFragment_MembersInjector.create(
                dispatchingAndroidInjector_Factory_Factory,
                DaggerAppComponent.this.appAccountManagerProvider);
      }

      @Override
      public void inject(MineFragment fragment) {
        mineFragmentMembersInjector.injectMembers(fragment);
      }

      /**
       * Mine-level twin of Home's UserAlbums builder; the two differ only in which enclosing
       * instance their subcomponent reads.
       */
      private final class UserAlbumsFragmentSubcomponentBuilder
          extends UserAlbumsFragment_Module_Fragment
              .UserAlbumsFragmentSubcomponent.Builder {
        private UserAlbumsFragment seedInstance;

        @Override
        public UserAlbumsFragment_Module_Fragment
                .UserAlbumsFragmentSubcomponent
            build() {
          if (seedInstance == null) {
            throw new IllegalStateException(
                UserAlbumsFragment.class.getCanonicalName()
                    + " must be set");
          }
          return new UserAlbumsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserAlbumsFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      /**
       * Builds an unscoped repo and view model provider per fragment subcomponent. Each
       * UserAlbumsFragment injection under MineFragment therefore constructs its own
       * UserAlbumsViewModel rather than sharing a cached one.
       */
      private final class UserAlbumsFragmentSubcomponentImpl
          implements
              UserAlbumsFragment_Module_Fragment
                  .UserAlbumsFragmentSubcomponent {
        private Provider<UserAlbumsRepo> userAlbumsRepoProvider;

        private Provider<UserAlbumsViewModel> userAlbumsViewModelProvider;

        private MembersInjector<UserAlbumsFragment>
            userAlbumsFragmentMembersInjector;

        private UserAlbumsFragmentSubcomponentImpl(
            UserAlbumsFragmentSubcomponentBuilder builder) {
          assert builder != null;
          initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
            final UserAlbumsFragmentSubcomponentBuilder builder) {
          // The repo captures the DAO, TBApi and account manager from the root in that order,
          // matching the factory's parameters.
          this.userAlbumsRepoProvider =
              UserAlbumsRepo_Factory.create(
                  DaggerAppComponent.this.serverDaoProvider,
                  DaggerAppComponent.this.tbApiProvider,
                  DaggerAppComponent.this.appAccountManagerProvider);

          // Must follow userAlbumsRepoProvider, which it captures; noOp skips field injection on
          // the view model.
          this.userAlbumsViewModelProvider =
              UserAlbumsViewModel_Factory.create(
                  MembersInjectors.noOp(), userAlbumsRepoProvider);

          // The fragment receives MineFragment's injector, so its own child lookups go through the
          // seven-entry map.
          this.userAlbumsFragmentMembersInjector =
              UserAlbumsFragment_MembersInjector.create(
                  MineFragmentSubcomponentImpl
                      .this
                      .dispatchingAndroidInjector_Factory_Factory,
                  userAlbumsViewModelProvider);
        }

        @Override
        public void inject(UserAlbumsFragment fragment) {
          userAlbumsFragmentMembersInjector.injectMembers(fragment);
        }
      }

      /**
       * Builder for the UserAbsent fragment graph; a null or missing seed stops build() the same
       * way as in the other builders.
       */
      private final class UserAbsentFragmentSubcomponentBuilder
          extends UserAbsentFragment_Module_Fragment
              .UserAbsentFragmentSubcomponent.Builder {
        private UserAbsentFragment seedInstance;

        @Override
        public UserAbsentFragment_Module_Fragment
                .UserAbsentFragmentSubcomponent
            build() {
          if (seedInstance == null) {
            throw new IllegalStateException(
                UserAbsentFragment.class.getCanonicalName()
                    + " must be set");
          }
          return new UserAbsentFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserAbsentFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      /**
       * Injects the Mine-level dispatching injector and the cached account manager; no view model
       * is involved.
       */
      private final class UserAbsentFragmentSubcomponentImpl
          implements
              UserAbsentFragment_Module_Fragment
                  .UserAbsentFragmentSubcomponent {
        private MembersInjector<UserAbsentFragment>
            userAbsentFragmentMembersInjector;

        private UserAbsentFragmentSubcomponentImpl(
            UserAbsentFragmentSubcomponentBuilder builder) {
          assert builder != null;
          initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
            final UserAbsentFragmentSubcomponentBuilder builder) {
          this.userAbsentFragmentMembersInjector =
              UserAbsentFragment_MembersInjector.create(
                  MineFragmentSubcomponentImpl
                      .this
                      .dispatchingAndroidInjector_Factory_Factory,
                  DaggerAppComponent.this.appAccountManagerProvider);
        }

        @Override
        public void inject(UserAbsentFragment fragment) {
          userAbsentFragmentMembersInjector.injectMembers(fragment);
        }
      }

      /**
       * Builder for the DraftBox fragment graph nested under MineFragment.
       */
      private final class DraftBoxFragmentSubcomponentBuilder
          extends DraftBoxFragment_Module_Fragment
              .DraftBoxFragmentSubcomponent.Builder {
        private DraftBoxFragment seedInstance;

        @Override
        public DraftBoxFragment_Module_Fragment
                .DraftBoxFragmentSubcomponent
            build() {
          if (seedInstance == null) {
            throw new IllegalStateException(
                DraftBoxFragment.class.getCanonicalName()
                    + " must be set");
          }
          return new DraftBoxFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DraftBoxFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      /**
       * The DraftBox fragment's single dependency is the Mine-level dispatching injector.
       */
      private final class DraftBoxFragmentSubcomponentImpl
          implements
              DraftBoxFragment_Module_Fragment
                  .DraftBoxFragmentSubcomponent {
        private MembersInjector<DraftBoxFragment>
            draftBoxFragmentMembersInjector;

        private DraftBoxFragmentSubcomponentImpl(
            DraftBoxFragmentSubcomponentBuilder builder) {
          assert builder != null;
          initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
            final DraftBoxFragmentSubcomponentBuilder builder) {
          this.draftBoxFragmentMembersInjector =
              DraftBoxFragment_MembersInjector.create(
                  MineFragmentSubcomponentImpl
                      .this
                      .dispatchingAndroidInjector_Factory_Factory);
        }

        @Override
        public void inject(DraftBoxFragment fragment) {
          draftBoxFragmentMembersInjector.injectMembers(fragment);
        }
      }
    }

    /**
     * Home-level UserAlbums builder, used when a UserAlbumsFragment is resolved through Home's
     * five-entry map rather than MineFragment's.
     */
    private final class UserAlbumsFragmentSubcomponentBuilder
        extends UserAlbumsFragment_Module_Fragment
            .UserAlbumsFragmentSubcomponent.Builder {
      private UserAlbumsFragment seedInstance;

      @Override
      public UserAlbumsFragment_Module_Fragment
              .UserAlbumsFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              UserAlbumsFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new UserAlbumsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserAlbumsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same unscoped repo and view model wiring as the Mine-level copy; the difference is that the
     * fragment receives Home's dispatching injector.
     */
    private final class UserAlbumsFragmentSubcomponentImpl
        implements
            UserAlbumsFragment_Module_Fragment
                .UserAlbumsFragmentSubcomponent {
      private Provider<UserAlbumsRepo> userAlbumsRepoProvider;

      private Provider<UserAlbumsViewModel> userAlbumsViewModelProvider;

      private MembersInjector<UserAlbumsFragment>
          userAlbumsFragmentMembersInjector;

      private UserAlbumsFragmentSubcomponentImpl(
          UserAlbumsFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final UserAlbumsFragmentSubcomponentBuilder builder) {
        this.userAlbumsRepoProvider =
            UserAlbumsRepo_Factory.create(
                DaggerAppComponent.this.serverDaoProvider,
                DaggerAppComponent.this.tbApiProvider,
                DaggerAppComponent.this.appAccountManagerProvider);

        this.userAlbumsViewModelProvider =
            UserAlbumsViewModel_Factory.create(
                MembersInjectors.noOp(), userAlbumsRepoProvider);

        this.userAlbumsFragmentMembersInjector =
            UserAlbumsFragment_MembersInjector.create(
                HomeActivitySubcomponentImpl
                    .this
                    .dispatchingAndroidInjector_Factory_Factory,
                userAlbumsViewModelProvider);
      }

      @Override
      public void inject(UserAlbumsFragment fragment) {
        userAlbumsFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Builder for the Home-level UserProfile fragment graph.
     */
    private final class UserProfileFragmentSubcomponentBuilder
        extends UserProfileFragment_Module_Fragment
            .UserProfileFragmentSubcomponent.Builder {
      private UserProfileFragment seedInstance;

      @Override
      public UserProfileFragment_Module_Fragment
              .UserProfileFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              UserProfileFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new UserProfileFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserProfileFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Creates a fresh unscoped UserProfileViewModel provider per fragment subcomponent.
     */
    private final class UserProfileFragmentSubcomponentImpl
        implements
            UserProfileFragment_Module_Fragment
                .UserProfileFragmentSubcomponent {
      private Provider<UserProfileViewModel> userProfileViewModelProvider;

      private MembersInjector<UserProfileFragment>
          userProfileFragmentMembersInjector;

      private UserProfileFragmentSubcomponentImpl(
          UserProfileFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final UserProfileFragmentSubcomponentBuilder builder) {
        // Built from the DAO, TBApi and SDK config with no repo; the provider is unscoped, so each
        // injection constructs a new view model.
        this.userProfileViewModelProvider =
            UserProfileViewModel_Factory.create(
                MembersInjectors.noOp(),
                DaggerAppComponent.this.serverDaoProvider,
                DaggerAppComponent.this.tbApiProvider,
                DaggerAppComponent.this.tbsdkconfigProvider);

        // The fragment also receives the cached account manager, alongside Home's injector and its
        // own view model.
        this.userProfileFragmentMembersInjector =
            UserProfileFragment_MembersInjector.create(
                HomeActivitySubcomponentImpl
                    .this
                    .dispatchingAndroidInjector_Factory_Factory,
                userProfileViewModelProvider,
                DaggerAppComponent.this.appAccountManagerProvider);
      }

      @Override
      public void inject(UserProfileFragment fragment) {
        userProfileFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Builder for the BannerFragment graph under HomeActivity.
     */
    private final class BannerFragmentSubcomponentBuilder
        extends BannerFragment_Module_Fragment
            .BannerFragmentSubcomponent.Builder {
      private BannerFragment seedInstance;

      @Override
      public BannerFragment_Module_Fragment
              .BannerFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              BannerFragment.class.getCanonicalName() + " must be set");
        }
        return new BannerFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BannerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds nothing but a members injector; the view model comes from the root cache.
     */
    private final class BannerFragmentSubcomponentImpl
        implements BannerFragment_Module_Fragment.BannerFragmentSubcomponent {
      private MembersInjector<BannerFragment> bannerFragmentMembersInjector;

      private BannerFragmentSubcomponentImpl(
          BannerFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final BannerFragmentSubcomponentBuilder builder) {
        // Any BannerFragment under any HomeActivity receives the one cached BannerViewModel.
        this.bannerFragmentMembersInjector =
            BannerFragment_MembersInjector.create(
                HomeActivitySubcomponentImpl
                    .this
                    .dispatchingAndroidInjector_Factory_Factory,
                DaggerAppComponent.this.bannerViewModelProvider);
      }

      @Override
      public void inject(BannerFragment fragment) {
        bannerFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }

  /**
   * Receives the HomeActivity through seedInstance; build() then creates a fresh per-activity
   * graph, which means a new five-entry fragment map each time.
   */
  private final class HomeActivitySubcomponentBuilder
      extends HomeActivity_Module_Activity.HomeActivitySubcomponent.Builder {
    private HomeActivity seedInstance;

    @Override
    public HomeActivity_Module_Activity.HomeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for LoginActivity's graph; an unseeded build() throws with the activity's canonical
   * name.
   */
  private final class LoginActivitySubcomponentBuilder
      extends LoginActivity_Module_Activity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public LoginActivity_Module_Activity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-LoginActivity graph with a two-entry support-Fragment map for LoginFragment and
   * ChangePasswordFragment; both fragments receive this activity's injector.
   */
  private final class LoginActivitySubcomponentImpl
      implements LoginActivity_Module_Activity.LoginActivitySubcomponent {
    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private Provider<
            LoginFragment_Module_Fragment.LoginFragmentSubcomponent.Builder>
        loginFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider;

    private Provider<
            ChangePasswordFragment_Module_Fragment
                .ChangePasswordFragmentSubcomponent.Builder>
        changePasswordFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider2;

    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
        dispatchingAndroidInjector_Factory_Factory;

    private LoginActivitySubcomponentImpl(
        LoginActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      // Fresh LoginFragment builder per lookup.
      this.loginFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              LoginFragment_Module_Fragment.LoginFragmentSubcomponent.Builder>() {
            @Override
            public LoginFragment_Module_Fragment.LoginFragmentSubcomponent.Builder get() {
              return new LoginFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider =
          (Provider) loginFragmentSubcomponentBuilderProvider;

      // Fresh ChangePasswordFragment builder per lookup.
      this.changePasswordFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              ChangePasswordFragment_Module_Fragment
                  .ChangePasswordFragmentSubcomponent.Builder>() {
            @Override
            public ChangePasswordFragment_Module_Fragment
                    .ChangePasswordFragmentSubcomponent.Builder
                get() {
              return new ChangePasswordFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider2 =
          (Provider) changePasswordFragmentSubcomponentBuilderProvider;

      // Capacity 2 matches the two entries for the login and change-password fragments.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<
                  Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(2)
              .put(
                  LoginFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider)
              .put(
                  ChangePasswordFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider2)
              .build();

      this.dispatchingAndroidInjector_Factory_Factory =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);

      // LoginActivity receives the cached account manager besides the two injectors.
      this.loginActivityMembersInjector =
          LoginActivity_MembersInjector.create(
              dispatchingAndroidInjector_Factory_Factory,
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory3,
              DaggerAppComponent.this.appAccountManagerProvider);
    }

    @Override
    public void inject(LoginActivity activity) {
      loginActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Builder for LoginFragment's graph.
     */
    private final class LoginFragmentSubcomponentBuilder
        extends LoginFragment_Module_Fragment.LoginFragmentSubcomponent.Builder {
      private LoginFragment seedInstance;

      @Override
      public LoginFragment_Module_Fragment.LoginFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoginFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Adds no providers; wires the fragment to shared root objects and the login injector.
     */
    private final class LoginFragmentSubcomponentImpl
        implements LoginFragment_Module_Fragment.LoginFragmentSubcomponent {
      private MembersInjector<LoginFragment> loginFragmentMembersInjector;

      private LoginFragmentSubcomponentImpl(
          LoginFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LoginFragmentSubcomponentBuilder builder) {
        // LoginFragment shares the cached LoginViewModel and account manager with every other
        // login screen instance.
        this.loginFragmentMembersInjector =
            LoginFragment_MembersInjector.create(
                LoginActivitySubcomponentImpl
                    .this
                    .dispatchingAndroidInjector_Factory_Factory,
                DaggerAppComponent.this.loginViewModelProvider,
                DaggerAppComponent.this.appAccountManagerProvider);
      }

      @Override
      public void inject(LoginFragment fragment) {
        loginFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Builder for ChangePasswordFragment's graph.
     */
    private final class ChangePasswordFragmentSubcomponentBuilder
        extends ChangePasswordFragment_Module_Fragment
            .ChangePasswordFragmentSubcomponent.Builder {
      private ChangePasswordFragment seedInstance;

      @Override
      public ChangePasswordFragment_Module_Fragment
              .ChangePasswordFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ChangePasswordFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new ChangePasswordFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ChangePasswordFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds its own unscoped view model provider.
     */
    private final class ChangePasswordFragmentSubcomponentImpl
        implements
            ChangePasswordFragment_Module_Fragment
                .ChangePasswordFragmentSubcomponent {
      private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

      private MembersInjector<ChangePasswordFragment>
          changePasswordFragmentMembersInjector;

      private ChangePasswordFragmentSubcomponentImpl(
          ChangePasswordFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final ChangePasswordFragmentSubcomponentBuilder builder) {
        // ChangePasswordViewModel is built per subcomponent, but its repo is the cached LoginRepo
        // shared with the login and register view models.
        this.changePasswordViewModelProvider =
            ChangePasswordViewModel_Factory.create(
                MembersInjectors.noOp(), DaggerAppComponent.this.loginRepoProvider);

        this.changePasswordFragmentMembersInjector =
            ChangePasswordFragment_MembersInjector.create(
                LoginActivitySubcomponentImpl
                    .this
                    .dispatchingAndroidInjector_Factory_Factory,
                changePasswordViewModelProvider);
      }

      @Override
      public void inject(ChangePasswordFragment fragment) {
        changePasswordFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }

  /**
   * Builder for AlbumInfoActivity's graph.
   */
  private final class AlbumInfoActivitySubcomponentBuilder
      extends AlbumInfoActivity_Module_Activity
          .AlbumInfoActivitySubcomponent.Builder {
    private AlbumInfoActivity seedInstance;

    @Override
    public AlbumInfoActivity_Module_Activity
            .AlbumInfoActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AlbumInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new AlbumInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlbumInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-AlbumInfoActivity graph with a one-entry map for AlbumInfoFragment.
   */
  private final class AlbumInfoActivitySubcomponentImpl
      implements
          AlbumInfoActivity_Module_Activity.AlbumInfoActivitySubcomponent {
    private MembersInjector<AlbumInfoActivity> albumInfoActivityMembersInjector;

    private Provider<
            AlbumInfoFragment_Module_Fragment
                .AlbumInfoFragmentSubcomponent.Builder>
        albumInfoFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider;

    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
        dispatchingAndroidInjector_Factory_Factory;

    private AlbumInfoActivitySubcomponentImpl(
        AlbumInfoActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AlbumInfoActivitySubcomponentBuilder builder) {
      this.albumInfoFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              AlbumInfoFragment_Module_Fragment.AlbumInfoFragmentSubcomponent.Builder>() {
            @Override
            public AlbumInfoFragment_Module_Fragment.AlbumInfoFragmentSubcomponent.Builder get() {
              return new AlbumInfoFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider =
          (Provider) albumInfoFragmentSubcomponentBuilderProvider;

      // Capacity 1 for the single AlbumInfoFragment entry.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<
                  Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(1)
              .put(
                  AlbumInfoFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider)
              .build();

      this.dispatchingAndroidInjector_Factory_Factory =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);

      // AlbumInfoActivity gets only the two fragment injectors, with no account manager.
      this.albumInfoActivityMembersInjector =
          AlbumInfoActivity_MembersInjector.create(
              dispatchingAndroidInjector_Factory_Factory,
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory3);
    }

    @Override
    public void inject(AlbumInfoActivity activity) {
      albumInfoActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Builder for AlbumInfoFragment's graph.
     */
    private final class AlbumInfoFragmentSubcomponentBuilder
        extends AlbumInfoFragment_Module_Fragment
            .AlbumInfoFragmentSubcomponent.Builder {
      private AlbumInfoFragment seedInstance;

      @Override
      public AlbumInfoFragment_Module_Fragment
              .AlbumInfoFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AlbumInfoFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new AlbumInfoFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AlbumInfoFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Creates an unscoped repo and view model per fragment subcomponent.
     */
    private final class AlbumInfoFragmentSubcomponentImpl
        implements
            AlbumInfoFragment_Module_Fragment
                .AlbumInfoFragmentSubcomponent {
      private Provider<AlbumInfoRepo> albumInfoRepoProvider;

      private Provider<AlbumInfoViewModel> albumInfoViewModelProvider;

      private MembersInjector<AlbumInfoFragment> albumInfoFragmentMembersInjector;

      private AlbumInfoFragmentSubcomponentImpl(
          AlbumInfoFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final AlbumInfoFragmentSubcomponentBuilder builder) {
        // Argument order here is account manager, DAO, TBApi, which differs from the user-albums
        // repo's DAO-first order; it must match the factory's parameter order.
        this.albumInfoRepoProvider =
            AlbumInfoRepo_Factory.create(
                DaggerAppComponent.this.appAccountManagerProvider,
                DaggerAppComponent.this.serverDaoProvider,
                DaggerAppComponent.this.tbApiProvider);

        this.albumInfoViewModelProvider =
            AlbumInfoViewModel_Factory.create(
                MembersInjectors.noOp(), albumInfoRepoProvider);

        // The fragment also receives the cached account manager.
        this.albumInfoFragmentMembersInjector =
            AlbumInfoFragment_MembersInjector.create(
                AlbumInfoActivitySubcomponentImpl
                    .this
                    .dispatchingAndroidInjector_Factory_Factory,
                albumInfoViewModelProvider,
                DaggerAppComponent.this.appAccountManagerProvider);
      }

      @Override
      public void inject(AlbumInfoFragment fragment) {
        albumInfoFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }

  /**
   * Builder for CommentActivity's graph.
   */
  private final class CommentActivitySubcomponentBuilder
      extends CommentActivity_Module_Activity
          .CommentActivitySubcomponent.Builder {
    private CommentActivity seedInstance;

    @Override
    public CommentActivity_Module_Activity.CommentActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CommentActivity.class.getCanonicalName() + " must be set");
      }
      return new CommentActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommentActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-CommentActivity graph with a two-entry map for the comment list and post fragments.
   */
  private final class CommentActivitySubcomponentImpl
      implements CommentActivity_Module_Activity.CommentActivitySubcomponent {
    private MembersInjector<CommentActivity> commentActivityMembersInjector;

    private Provider<
            CommentListFragment_Module_Fragment
                .CommentListFragmentSubcomponent.Builder>
        commentListFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider;

    private Provider<
            PostCommentFragment_Module_Fragment
                .PostCommentFragmentSubcomponent.Builder>
        postCommentFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider2;

    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
        dispatchingAndroidInjector_Factory_Factory;

    private CommentActivitySubcomponentImpl(
        CommentActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommentActivitySubcomponentBuilder builder) {
      this.commentListFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              CommentListFragment_Module_Fragment.CommentListFragmentSubcomponent.Builder>() {
            @Override
            public CommentListFragment_Module_Fragment.CommentListFragmentSubcomponent.Builder
                get() {
              return new CommentListFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider =
          (Provider) commentListFragmentSubcomponentBuilderProvider;

      this.postCommentFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              PostCommentFragment_Module_Fragment.PostCommentFragmentSubcomponent.Builder>() {
            @Override
            public PostCommentFragment_Module_Fragment.PostCommentFragmentSubcomponent.Builder
                get() {
              return new PostCommentFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider2 =
          (Provider) postCommentFragmentSubcomponentBuilderProvider;

      // Capacity 2 matches the list and post entries.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<
                  Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(2)
              .put(
                  CommentListFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider)
              .put(
                  PostCommentFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider2)
              .build();

      this.dispatchingAndroidInjector_Factory_Factory =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);

      // CommentActivity gets its fragment injector and the root's empty framework-Fragment
      // injector.
      this.commentActivityMembersInjector =
          CommentActivity_MembersInjector.create(
              dispatchingAndroidInjector_Factory_Factory,
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory3);
    }

    @Override
    public void inject(CommentActivity activity) {
      commentActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Builder for CommentListFragment's graph.
     */
    private final class CommentListFragmentSubcomponentBuilder
        extends CommentListFragment_Module_Fragment
            .CommentListFragmentSubcomponent.Builder {
      private CommentListFragment seedInstance;

      @Override
      public CommentListFragment_Module_Fragment
              .CommentListFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              CommentListFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new CommentListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CommentListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class CommentListFragmentSubcomponentImpl
        implements
            CommentListFragment_Module_Fragment
                .CommentListFragmentSubcomponent {
      private MembersInjector<CommentListFragment>
          commentListFragmentMembersInjector;

      private CommentListFragmentSubcomponentImpl(
          CommentListFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final CommentListFragmentSubcomponentBuilder builder) {
        // The list fragment receives the cached CommentListViewModel, shared across
        // CommentActivity instances.
        this.commentListFragmentMembersInjector =
            CommentListFragment_MembersInjector.create(
                CommentActivitySubcomponentImpl
                    .this
                    .dispatchingAndroidInjector_Factory_Factory,
                DaggerAppComponent.this.commentListViewModelProvider);
      }

      @Override
      public void inject(CommentListFragment fragment) {
        commentListFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Builder for PostCommentFragment's graph.
     */
    private final class PostCommentFragmentSubcomponentBuilder
        extends PostCommentFragment_Module_Fragment
            .PostCommentFragmentSubcomponent.Builder {
      private PostCommentFragment seedInstance;

      @Override
      public PostCommentFragment_Module_Fragment
              .PostCommentFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              PostCommentFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new PostCommentFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PostCommentFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class PostCommentFragmentSubcomponentImpl
        implements
            PostCommentFragment_Module_Fragment
                .PostCommentFragmentSubcomponent {
      private MembersInjector<PostCommentFragment>
          postCommentFragmentMembersInjector;

      private PostCommentFragmentSubcomponentImpl(
          PostCommentFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final PostCommentFragmentSubcomponentBuilder builder) {
        // The post fragment receives the cached PostCommentViewModel, whose CommentRepo differs
        // from the list view model's.
        this.postCommentFragmentMembersInjector =
            PostCommentFragment_MembersInjector.create(
                CommentActivitySubcomponentImpl
                    .this
                    .dispatchingAndroidInjector_Factory_Factory,
                DaggerAppComponent.this.postCommentViewModelProvider);
      }

      @Override
      public void inject(PostCommentFragment fragment) {
        postCommentFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }

  /**
   * Builder for UserActivity's graph.
   */
  private final class UserActivitySubcomponentBuilder
      extends UserActivity_Module_Activity.UserActivitySubcomponent.Builder {
    private UserActivity seedInstance;

    @Override
    public UserActivity_Module_Activity.UserActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            UserActivity.class.getCanonicalName() + " must be set");
      }
      return new UserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-UserActivity graph whose one-entry map resolves UserFragment; UserFragment nests a further
   * graph for profile and album fragments.
   */
  private final class UserActivitySubcomponentImpl
      implements UserActivity_Module_Activity.UserActivitySubcomponent {
    private MembersInjector<UserActivity> userActivityMembersInjector;

    private Provider<
            UserFragment_Module_Fragment.UserFragmentSubcomponent.Builder>
        userFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider;

    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
        dispatchingAndroidInjector_Factory_Factory;

    private UserActivitySubcomponentImpl(UserActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserActivitySubcomponentBuilder builder) {
      this.userFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              UserFragment_Module_Fragment.UserFragmentSubcomponent.Builder>() {
            @Override
            public UserFragment_Module_Fragment.UserFragmentSubcomponent.Builder get() {
              return new UserFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider =
          (Provider) userFragmentSubcomponentBuilderProvider;

      // Capacity 1 for the single UserFragment entry.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<
                  Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(1)
              .put(
                  UserFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider)
              .build();

      this.dispatchingAndroidInjector_Factory_Factory =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);

      // UserActivity gets its fragment injector and the empty framework-Fragment injector.
      this.userActivityMembersInjector =
          UserActivity_MembersInjector.create(
              dispatchingAndroidInjector_Factory_Factory,
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory3);
    }

    @Override
    public void inject(UserActivity activity) {
      userActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Builder for UserFragment's graph.
     */
    private final class UserFragmentSubcomponentBuilder
        extends UserFragment_Module_Fragment.UserFragmentSubcomponent.Builder {
      private UserFragment seedInstance;

      @Override
      public UserFragment_Module_Fragment.UserFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              UserFragment.class.getCanonicalName() + " must be set");
        }
        return new UserFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * UserFragment's nested graph: a three-entry map holding UserFragment through the activity's
     * provider plus its own UserProfile and UserAlbums builders.
     */
    private final class UserFragmentSubcomponentImpl
        implements UserFragment_Module_Fragment.UserFragmentSubcomponent {
      private MembersInjector<UserFragment> userFragmentMembersInjector;

      private Provider<
              UserProfileFragment_Module_Fragment
                  .UserProfileFragmentSubcomponent.Builder>
          userProfileFragmentSubcomponentBuilderProvider;

      private Provider<
              AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
          bindAndroidInjectorFactoryProvider;

      private Provider<
              UserAlbumsFragment_Module_Fragment
                  .UserAlbumsFragmentSubcomponent.Builder>
          userAlbumsFragmentSubcomponentBuilderProvider;

      private Provider<
              AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
          bindAndroidInjectorFactoryProvider2;

      private Provider<
              Map<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
          mapOfClassOfAndProviderOfFactoryOfProvider;

      private Provider<
              DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          dispatchingAndroidInjector_Factory_Factory;

      private UserFragmentSubcomponentImpl(
          UserFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final UserFragmentSubcomponentBuilder builder) {
        // Fresh UserProfile builder per lookup, nested under this UserFragment.
        this.userProfileFragmentSubcomponentBuilderProvider =
            new dagger.internal.Factory<
                UserProfileFragment_Module_Fragment.UserProfileFragmentSubcomponent.Builder>() {
              @Override
              public UserProfileFragment_Module_Fragment.UserProfileFragmentSubcomponent.Builder
                  get() {
                return new UserProfileFragmentSubcomponentBuilder();
              }
            };

        this.bindAndroidInjectorFactoryProvider =
            (Provider) userProfileFragmentSubcomponentBuilderProvider;

        // Fresh UserAlbums builder per lookup, nested under this UserFragment.
        this.userAlbumsFragmentSubcomponentBuilderProvider =
            new dagger.internal.Factory<
                UserAlbumsFragment_Module_Fragment.UserAlbumsFragmentSubcomponent.Builder>() {
              @Override
              public UserAlbumsFragment_Module_Fragment.UserAlbumsFragmentSubcomponent.Builder
                  get() {
                return new UserAlbumsFragmentSubcomponentBuilder();
              }
            };

        this.bindAndroidInjectorFactoryProvider2 =
            (Provider) userAlbumsFragmentSubcomponentBuilderProvider;

        // Capacity 3 matches the three entries. UserFragment is resolved through
        // UserActivitySubcomponentImpl's alias, so a UserFragment lookup here builds a new
        // subcomponent under the activity, not under this fragment.
        this.mapOfClassOfAndProviderOfFactoryOfProvider =
            MapProviderFactory
                .<
                    Class<? extends android.support.v4.app.Fragment>,
                    AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                    builder(3)
                .put(
                    UserFragment.class,
                    (Provider) UserActivitySubcomponentImpl
                        .this
                        .bindAndroidInjectorFactoryProvider)
                .put(
                    UserProfileFragment.class,
                    (Provider) bindAndroidInjectorFactoryProvider)
                .put(
                    UserAlbumsFragment.class,
                    (Provider) bindAndroidInjectorFactoryProvider2)
                .build();

        this.dispatchingAndroidInjector_Factory_Factory =
            DispatchingAndroidInjector_Factory.create(
                mapOfClassOfAndProviderOfFactoryOfProvider);

        // UserFragment receives only its own dispatching injector and nothing else.
        this.userFragmentMembersInjector =
            UserFragment_MembersInjector.create(
                dispatchingAndroidInjector_Factory_Factory);
      }

      @Override
      public void inject(UserFragment fragment) {
        userFragmentMembersInjector.injectMembers(fragment);
      }

      /**
       * Builder for the UserProfile graph nested in UserFragment.
       */
      private final class UserProfileFragmentSubcomponentBuilder
          extends UserProfileFragment_Module_Fragment
              .UserProfileFragmentSubcomponent.Builder {
        private UserProfileFragment seedInstance;

        @Override
        public UserProfileFragment_Module_Fragment
                .UserProfileFragmentSubcomponent
            build() {
          if (seedInstance == null) {
            throw new IllegalStateException(
                UserProfileFragment.class.getCanonicalName()
                    + " must be set");
          }
          return new UserProfileFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserProfileFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      /**
       * Same wiring as the Home-level UserProfile graph, but the fragment gets UserFragment's
       * injector.
       */
      private final class UserProfileFragmentSubcomponentImpl
          implements
              UserProfileFragment_Module_Fragment
                  .UserProfileFragmentSubcomponent {
        private Provider<UserProfileViewModel> userProfileViewModelProvider;

        private MembersInjector<UserProfileFragment>
            userProfileFragmentMembersInjector;

        private UserProfileFragmentSubcomponentImpl(
            UserProfileFragmentSubcomponentBuilder builder) {
          assert builder != null;
          initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
            final UserProfileFragmentSubcomponentBuilder builder) {
          // Unscoped, so each injection constructs its own view model from the DAO, TBApi and SDK
          // config.
          this.userProfileViewModelProvider =
              UserProfileViewModel_Factory.create(
                  MembersInjectors.noOp(),
                  DaggerAppComponent.this.serverDaoProvider,
                  DaggerAppComponent.this.tbApiProvider,
                  DaggerAppComponent.this.tbsdkconfigProvider);

          this.userProfileFragmentMembersInjector =
              UserProfileFragment_MembersInjector.create(
                  UserFragmentSubcomponentImpl
                      .this
                      .dispatchingAndroidInjector_Factory_Factory,
                  userProfileViewModelProvider,
                  DaggerAppComponent.this.appAccountManagerProvider);
        }

        @Override
        public void inject(UserProfileFragment fragment) {
          userProfileFragmentMembersInjector.injectMembers(fragment);
        }
      }

      /**
       * Builder for the UserAlbums graph nested in UserFragment.
       */
      private final class UserAlbumsFragmentSubcomponentBuilder
          extends UserAlbumsFragment_Module_Fragment
              .UserAlbumsFragmentSubcomponent.Builder {
        private UserAlbumsFragment seedInstance;

        @Override
        public UserAlbumsFragment_Module_Fragment
                .UserAlbumsFragmentSubcomponent
            build() {
          if (seedInstance == null) {
            throw new IllegalStateException(
                UserAlbumsFragment.class.getCanonicalName()
                    + " must be set");
          }
          return new UserAlbumsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserAlbumsFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      /**
       * Third copy of the UserAlbums wiring; this one hands the fragment UserFragment's injector.
       */
      private final class UserAlbumsFragmentSubcomponentImpl
          implements
              UserAlbumsFragment_Module_Fragment
                  .UserAlbumsFragmentSubcomponent {
        private Provider<UserAlbumsRepo> userAlbumsRepoProvider;

        private Provider<UserAlbumsViewModel> userAlbumsViewModelProvider;

        private MembersInjector<UserAlbumsFragment>
            userAlbumsFragmentMembersInjector;

        private UserAlbumsFragmentSubcomponentImpl(
            UserAlbumsFragmentSubcomponentBuilder builder) {
          assert builder != null;
          initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
            final UserAlbumsFragmentSubcomponentBuilder builder) {
          this.userAlbumsRepoProvider =
              UserAlbumsRepo_Factory.create(
                  DaggerAppComponent.this.serverDaoProvider,
                  DaggerAppComponent.this.tbApiProvider,
                  DaggerAppComponent.this.appAccountManagerProvider);

          this.userAlbumsViewModelProvider =
              UserAlbumsViewModel_Factory.create(
                  MembersInjectors.noOp(), userAlbumsRepoProvider);

          this.userAlbumsFragmentMembersInjector =
              UserAlbumsFragment_MembersInjector.create(
                  UserFragmentSubcomponentImpl
                      .this
                      .dispatchingAndroidInjector_Factory_Factory,
                  userAlbumsViewModelProvider);
        }

        @Override
        public void inject(UserAlbumsFragment fragment) {
          userAlbumsFragmentMembersInjector.injectMembers(fragment);
        }
      }
    }
  }

  /**
   * Builder for FollowingUsersActivity's graph.
   */
  private final class FollowingUsersActivitySubcomponentBuilder
      extends FollowingUsersActivity_Module_Activity
          .FollowingUsersActivitySubcomponent.Builder {
    private FollowingUsersActivity seedInstance;

    @Override
    public FollowingUsersActivity_Module_Activity
            .FollowingUsersActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            FollowingUsersActivity.class.getCanonicalName() + " must be set");
      }
      return new FollowingUsersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FollowingUsersActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-FollowingUsersActivity graph with a one-entry map for its fragment.
   */
  private final class FollowingUsersActivitySubcomponentImpl
      implements
          FollowingUsersActivity_Module_Activity
              .FollowingUsersActivitySubcomponent {
    private MembersInjector<FollowingUsersActivity> followingUsersActivityMembersInjector;

    private Provider<
            FollowingUsersFragment_Module_Fragment
                .FollowingUsersFragmentSubcomponent.Builder>
        followingUsersFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider;

    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
        dispatchingAndroidInjector_Factory_Factory;

    private FollowingUsersActivitySubcomponentImpl(
        FollowingUsersActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final FollowingUsersActivitySubcomponentBuilder builder) {
      this.followingUsersFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              FollowingUsersFragment_Module_Fragment
                  .FollowingUsersFragmentSubcomponent.Builder>() {
            @Override
            public FollowingUsersFragment_Module_Fragment
                    .FollowingUsersFragmentSubcomponent.Builder
                get() {
              return new FollowingUsersFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider =
          (Provider) followingUsersFragmentSubcomponentBuilderProvider;

      // Capacity 1 for the FollowingUsersFragment entry.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<
                  Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(1)
              .put(
                  FollowingUsersFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider)
              .build();

      this.dispatchingAndroidInjector_Factory_Factory =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);

      this.followingUsersActivityMembersInjector =
          FollowingUsersActivity_MembersInjector.create(
              dispatchingAndroidInjector_Factory_Factory,
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory3);
    }

    @Override
    public void inject(FollowingUsersActivity activity) {
      followingUsersActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Builder for FollowingUsersFragment's graph.
     */
    private final class FollowingUsersFragmentSubcomponentBuilder
        extends FollowingUsersFragment_Module_Fragment
            .FollowingUsersFragmentSubcomponent.Builder {
      private FollowingUsersFragment seedInstance;

      @Override
      public FollowingUsersFragment_Module_Fragment
              .FollowingUsersFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              FollowingUsersFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new FollowingUsersFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FollowingUsersFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds its own unscoped view model provider.
     */
    private final class FollowingUsersFragmentSubcomponentImpl
        implements
            FollowingUsersFragment_Module_Fragment
                .FollowingUsersFragmentSubcomponent {
      private Provider<FollowingUsersViewModel> followingUsersViewModelProvider;

      private MembersInjector<FollowingUsersFragment>
          followingUsersFragmentMembersInjector;

      private FollowingUsersFragmentSubcomponentImpl(
          FollowingUsersFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final FollowingUsersFragmentSubcomponentBuilder builder) {
        // Built per subcomponent from the DAO, TBApi and SDK config with no repo; each injection
        // constructs a new view model.
        this.followingUsersViewModelProvider =
            FollowingUsersViewModel_Factory.create(
                MembersInjectors.noOp(),
                DaggerAppComponent.this.serverDaoProvider,
                DaggerAppComponent.this.tbApiProvider,
                DaggerAppComponent.this.tbsdkconfigProvider);

        this.followingUsersFragmentMembersInjector =
            FollowingUsersFragment_MembersInjector.create(
                FollowingUsersActivitySubcomponentImpl
                    .this
                    .dispatchingAndroidInjector_Factory_Factory,
                followingUsersViewModelProvider);
      }

      @Override
      public void inject(FollowingUsersFragment fragment) {
        followingUsersFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }

  /**
   * Builder for FollowersActivity's graph.
   */
  private final class FollowersActivitySubcomponentBuilder
      extends FollowersActivity_Module_Activity.FollowersActivitySubcomponent
          .Builder {
    private FollowersActivity seedInstance;

    @Override
    public FollowersActivity_Module_Activity.FollowersActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            FollowersActivity.class.getCanonicalName() + " must be set");
      }
      return new FollowersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FollowersActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-FollowersActivity graph with a one-entry map for FollowersFragment.
   */
  private final class FollowersActivitySubcomponentImpl
      implements
          FollowersActivity_Module_Activity.FollowersActivitySubcomponent {
    private MembersInjector<FollowersActivity> followersActivityMembersInjector;

    private Provider<
            FollowersFragment_Module_Fragment.FollowersFragmentSubcomponent
                .Builder>
        followersFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider;

    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
        dispatchingAndroidInjector_Factory_Factory;

    private FollowersActivitySubcomponentImpl(
        FollowersActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FollowersActivitySubcomponentBuilder builder) {
      this.followersFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              FollowersFragment_Module_Fragment.FollowersFragmentSubcomponent.Builder>() {
            @Override
            public FollowersFragment_Module_Fragment.FollowersFragmentSubcomponent.Builder get() {
              return new FollowersFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider =
          (Provider) followersFragmentSubcomponentBuilderProvider;

      // Capacity 1 for the FollowersFragment entry.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<
                  Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(1)
              .put(
                  FollowersFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider)
              .build();

      this.dispatchingAndroidInjector_Factory_Factory =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);

      this.followersActivityMembersInjector =
          FollowersActivity_MembersInjector.create(
              dispatchingAndroidInjector_Factory_Factory,
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory3);
    }

    @Override
    public void inject(FollowersActivity activity) {
      followersActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Builder for FollowersFragment's graph.
     */
    private final class FollowersFragmentSubcomponentBuilder
        extends FollowersFragment_Module_Fragment.FollowersFragmentSubcomponent
            .Builder {
      private FollowersFragment seedInstance;

      @Override
      public FollowersFragment_Module_Fragment.FollowersFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              FollowersFragment.class.getCanonicalName() + " must be set");
        }
        return new FollowersFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FollowersFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds its own unscoped view model provider.
     */
    private final class FollowersFragmentSubcomponentImpl
        implements
            FollowersFragment_Module_Fragment.FollowersFragmentSubcomponent {
      private Provider<FollowersViewModel> followersViewModelProvider;

      private MembersInjector<FollowersFragment> followersFragmentMembersInjector;

      private FollowersFragmentSubcomponentImpl(
          FollowersFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final FollowersFragmentSubcomponentBuilder builder) {
        // Same inputs as the following-users view model; the provider is unscoped, so nothing is
        // shared between injections.
        this.followersViewModelProvider =
            FollowersViewModel_Factory.create(
                MembersInjectors.noOp(),
                DaggerAppComponent.this.serverDaoProvider,
                DaggerAppComponent.this.tbApiProvider,
                DaggerAppComponent.this.tbsdkconfigProvider);

        this.followersFragmentMembersInjector =
            FollowersFragment_MembersInjector.create(
                FollowersActivitySubcomponentImpl
                    .this
                    .dispatchingAndroidInjector_Factory_Factory,
                followersViewModelProvider);
      }

      @Override
      public void inject(FollowersFragment fragment) {
        followersFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }

  /**
   * Builder for NotificationCenterActivity's graph.
   */
  private final class NotificationCenterActivitySubcomponentBuilder
      extends NotificationCenterActivity_Module_Activity
          .NotificationCenterActivitySubcomponent.Builder {
    private NotificationCenterActivity seedInstance;

    @Override
    public NotificationCenterActivity_Module_Activity
            .NotificationCenterActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            NotificationCenterActivity.class.getCanonicalName() + " must be set");
      }
      return new NotificationCenterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationCenterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-NotificationCenterActivity graph with a one-entry map for NotificationCenterFragment.
   */
  private final class NotificationCenterActivitySubcomponentImpl
      implements
          NotificationCenterActivity_Module_Activity
              .NotificationCenterActivitySubcomponent {
    private MembersInjector<NotificationCenterActivity>
        notificationCenterActivityMembersInjector;

    private Provider<
            NotificationCenterFragment_Module_Fragment
                .NotificationCenterFragmentSubcomponent.Builder>
        notificationCenterFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider;

    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
        dispatchingAndroidInjector_Factory_Factory;

    private NotificationCenterActivitySubcomponentImpl(
        NotificationCenterActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final NotificationCenterActivitySubcomponentBuilder builder) {
      this.notificationCenterFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              NotificationCenterFragment_Module_Fragment
                  .NotificationCenterFragmentSubcomponent.Builder>() {
            @Override
            public NotificationCenterFragment_Module_Fragment
                    .NotificationCenterFragmentSubcomponent.Builder
                get() {
              return new NotificationCenterFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider =
          (Provider) notificationCenterFragmentSubcomponentBuilderProvider;

      // Capacity 1 for the NotificationCenterFragment entry.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<
                  Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(1)
              .put(
                  NotificationCenterFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider)
              .build();

      this.dispatchingAndroidInjector_Factory_Factory =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);

      this.notificationCenterActivityMembersInjector =
          NotificationCenterActivity_MembersInjector.create(
              dispatchingAndroidInjector_Factory_Factory,
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory3);
    }

    @Override
    public void inject(NotificationCenterActivity activity) {
      notificationCenterActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Builder for NotificationCenterFragment's graph.
     */
    private final class NotificationCenterFragmentSubcomponentBuilder
        extends NotificationCenterFragment_Module_Fragment
            .NotificationCenterFragmentSubcomponent.Builder {
      private NotificationCenterFragment seedInstance;

      @Override
      public NotificationCenterFragment_Module_Fragment
              .NotificationCenterFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              NotificationCenterFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new NotificationCenterFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NotificationCenterFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Nested graph for NotificationCenterFragment. Unlike most fragment graphs here, it builds its
     * own map and gives the fragment that injector rather than the activity's. It also owns the
     * unscoped notification-center repo and view model providers.
     */
    private final class NotificationCenterFragmentSubcomponentImpl
        implements
            NotificationCenterFragment_Module_Fragment
                .NotificationCenterFragmentSubcomponent {
      private Provider<
              NotificationListFragment_Module_Fragment
                  .NotificationListFragmentSubcomponent.Builder>
          notificationListFragmentSubcomponentBuilderProvider;

      /**
       * Numbered 2 because slot 1 is the activity's alias, which the map below reuses for
       * NotificationCenterFragment.
       */
      private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
          bindAndroidInjectorFactoryProvider2;

      private Provider<
              Map<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
          mapOfClassOfAndProviderOfFactoryOfProvider;

      private Provider<
              DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          dispatchingAndroidInjector_Factory_Factory;

      private Provider<NotificationCenterRepo> notificationCenterRepoProvider;

      private Provider<NotificationCenterViewModel>
          notificationCenterViewModelProvider;

      private MembersInjector<NotificationCenterFragment>
          notificationCenterFragmentMembersInjector;

      private NotificationCenterFragmentSubcomponentImpl(
          NotificationCenterFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final NotificationCenterFragmentSubcomponentBuilder builder) {
        // Fresh NotificationListFragment builder per lookup, nested under this fragment.
        this.notificationListFragmentSubcomponentBuilderProvider =
            new dagger.internal.Factory<
                NotificationListFragment_Module_Fragment
                    .NotificationListFragmentSubcomponent.Builder>() {
              @Override
              public NotificationListFragment_Module_Fragment
                      .NotificationListFragmentSubcomponent.Builder
                  get() {
                return new NotificationListFragmentSubcomponentBuilder();
              }
            };

        this.bindAndroidInjectorFactoryProvider2 =
            (Provider) notificationListFragmentSubcomponentBuilderProvider;

        // Capacity 2. NotificationCenterFragment maps to the activity's provider and
        // NotificationListFragment to this fragment's own builder.
        this.mapOfClassOfAndProviderOfFactoryOfProvider =
            MapProviderFactory
                .<
                    Class<? extends android.support.v4.app.Fragment>,
                    AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                    builder(2)
                .put(
                    NotificationCenterFragment.class,
                    (Provider)
                        NotificationCenterActivitySubcomponentImpl
                            .this
                            .bindAndroidInjectorFactoryProvider)
                .put(
                    NotificationListFragment.class,
                    (Provider) bindAndroidInjectorFactoryProvider2)
                .build();

        this.dispatchingAndroidInjector_Factory_Factory =
            DispatchingAndroidInjector_Factory.create(
                mapOfClassOfAndProviderOfFactoryOfProvider);

        // Built from the SDK config and TBApi, with no DAO.
        this.notificationCenterRepoProvider =
            NotificationCenterRepo_Factory.create(
                DaggerAppComponent.this.tbsdkconfigProvider,
                DaggerAppComponent.this.tbApiProvider);

        this.notificationCenterViewModelProvider =
            NotificationCenterViewModel_Factory.create(
                MembersInjectors.noOp(), notificationCenterRepoProvider);

        // NotificationCenterFragment gets this fragment-level injector, so its list children
        // resolve through the two-entry map.
        this.notificationCenterFragmentMembersInjector =
            NotificationCenterFragment_MembersInjector.create(
                dispatchingAndroidInjector_Factory_Factory,
                notificationCenterViewModelProvider);
      }

      @Override
      public void inject(NotificationCenterFragment fragment) {
        notificationCenterFragmentMembersInjector.injectMembers(fragment);
      }

      /**
       * Builder for the NotificationList graph nested in NotificationCenterFragment.
       */
      private final class NotificationListFragmentSubcomponentBuilder
          extends NotificationListFragment_Module_Fragment
              .NotificationListFragmentSubcomponent.Builder {
        private NotificationListFragment seedInstance;

        @Override
        public NotificationListFragment_Module_Fragment
                .NotificationListFragmentSubcomponent
            build() {
          if (seedInstance == null) {
            throw new IllegalStateException(
                NotificationListFragment.class.getCanonicalName()
                    + " must be set");
          }
          return new NotificationListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NotificationListFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      /**
       * Innermost graph, three levels deep: it reads the root's providers and its parent
       * fragment's injector.
       */
      private final class NotificationListFragmentSubcomponentImpl
          implements
              NotificationListFragment_Module_Fragment
                  .NotificationListFragmentSubcomponent {
        private Provider<ServerRepo> serverRepoProvider;

        private Provider<NotificationViewModel> notificationViewModelProvider;

        private MembersInjector<NotificationListFragment>
            notificationListFragmentMembersInjector;

        private NotificationListFragmentSubcomponentImpl(
            NotificationListFragmentSubcomponentBuilder builder) {
          assert builder != null;
          initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
            final NotificationListFragmentSubcomponentBuilder builder) {
          // ServerRepo comes from the SDK package and is built per subcomponent from the SDK
          // config, DAO and TBApi.
          this.serverRepoProvider =
              ServerRepo_Factory.create(
                  DaggerAppComponent.this.tbsdkconfigProvider,
                  DaggerAppComponent.this.serverDaoProvider,
                  DaggerAppComponent.this.tbApiProvider);

          // Must follow serverRepoProvider; noOp skips field injection on the view model.
          this.notificationViewModelProvider =
              NotificationViewModel_Factory.create(
                  MembersInjectors.noOp(), serverRepoProvider);

          // The list fragment receives NotificationCenterFragment's injector, not the activity's.
          this.notificationListFragmentMembersInjector =
              NotificationListFragment_MembersInjector.create(
                  NotificationCenterFragmentSubcomponentImpl
                      .this
                      .dispatchingAndroidInjector_Factory_Factory,
                  notificationViewModelProvider);
        }

        @Override
        public void inject(NotificationListFragment fragment) {
          notificationListFragmentMembersInjector.injectMembers(fragment);
        }
      }
    }
  }

  /**
   * Builder for PreviewAlbumActivity's graph.
   */
  private final class PreviewAlbumActivitySubcomponentBuilder
      extends PreviewAlbumActivity_Module_Activity
          .PreviewAlbumActivitySubcomponent.Builder {
    private PreviewAlbumActivity seedInstance;

    @Override
    public PreviewAlbumActivity_Module_Activity
            .PreviewAlbumActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            PreviewAlbumActivity.class.getCanonicalName() + " must be set");
      }
      return new PreviewAlbumActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PreviewAlbumActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-PreviewAlbumActivity graph with a one-entry map for PreviewAlbumFragment.
   */
  private final class PreviewAlbumActivitySubcomponentImpl
      implements
          PreviewAlbumActivity_Module_Activity.PreviewAlbumActivitySubcomponent {
    private MembersInjector<PreviewAlbumActivity> previewAlbumActivityMembersInjector;

    private Provider<
            PreviewAlbumFragment_Module_Fragment
                .PreviewAlbumFragmentSubcomponent.Builder>
        previewAlbumFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider;

    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
        dispatchingAndroidInjector_Factory_Factory;

    private PreviewAlbumActivitySubcomponentImpl(
        PreviewAlbumActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final PreviewAlbumActivitySubcomponentBuilder builder) {
      this.previewAlbumFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              PreviewAlbumFragment_Module_Fragment.PreviewAlbumFragmentSubcomponent.Builder>() {
            @Override
            public PreviewAlbumFragment_Module_Fragment.PreviewAlbumFragmentSubcomponent.Builder
                get() {
              return new PreviewAlbumFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider =
          (Provider) previewAlbumFragmentSubcomponentBuilderProvider;

      // Capacity 1 for the PreviewAlbumFragment entry.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<
                  Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(1)
              .put(
                  PreviewAlbumFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider)
              .build();

      this.dispatchingAndroidInjector_Factory_Factory =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);

      this.previewAlbumActivityMembersInjector =
          PreviewAlbumActivity_MembersInjector.create(
              dispatchingAndroidInjector_Factory_Factory,
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory3);
    }

    @Override
    public void inject(PreviewAlbumActivity activity) {
      previewAlbumActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Builder for PreviewAlbumFragment's graph.
     */
    private final class PreviewAlbumFragmentSubcomponentBuilder
        extends PreviewAlbumFragment_Module_Fragment
            .PreviewAlbumFragmentSubcomponent.Builder {
      private PreviewAlbumFragment seedInstance;

      @Override
      public PreviewAlbumFragment_Module_Fragment
              .PreviewAlbumFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              PreviewAlbumFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new PreviewAlbumFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PreviewAlbumFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Creates an unscoped repo and view model per fragment subcomponent.
     */
    private final class PreviewAlbumFragmentSubcomponentImpl
        implements
            PreviewAlbumFragment_Module_Fragment
                .PreviewAlbumFragmentSubcomponent {
      private Provider<PreviewAlbumRepo> previewAlbumRepoProvider;

      private Provider<PreviewAlbumViewModel> previewAlbumViewModelProvider;

      private MembersInjector<PreviewAlbumFragment>
          previewAlbumFragmentMembersInjector;

      private PreviewAlbumFragmentSubcomponentImpl(
          PreviewAlbumFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final PreviewAlbumFragmentSubcomponentBuilder builder) {
        // Argument order is account manager, TBApi, DAO, matching this repo factory's parameters.
        this.previewAlbumRepoProvider =
            PreviewAlbumRepo_Factory.create(
                DaggerAppComponent.this.appAccountManagerProvider,
                DaggerAppComponent.this.tbApiProvider,
                DaggerAppComponent.this.serverDaoProvider);

        // This view model factory takes only the repo provider, with no members-injector argument.
        this.previewAlbumViewModelProvider =
            PreviewAlbumViewModel_Factory.create(previewAlbumRepoProvider);

        this.previewAlbumFragmentMembersInjector =
            PreviewAlbumFragment_MembersInjector.create(
                PreviewAlbumActivitySubcomponentImpl
                    .this
                    .dispatchingAndroidInjector_Factory_Factory,
                previewAlbumViewModelProvider);
      }

      @Override
      public void inject(PreviewAlbumFragment fragment) {
        previewAlbumFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }

  /**
   * Builder for RegisterActivity's graph.
   */
  private final class RegisterActivitySubcomponentBuilder
      extends RegisterActivity_Module_Activity.RegisterActivitySubcomponent
          .Builder {
    private RegisterActivity seedInstance;

    @Override
    public RegisterActivity_Module_Activity.RegisterActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-RegisterActivity graph with a one-entry map for RegisterFragment.
   */
  private final class RegisterActivitySubcomponentImpl
      implements RegisterActivity_Module_Activity.RegisterActivitySubcomponent {
    private MembersInjector<RegisterActivity> registerActivityMembersInjector;

    private Provider<
            RegisterFragment_Module_Fragment.RegisterFragmentSubcomponent
                .Builder>
        registerFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider;

    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
        dispatchingAndroidInjector_Factory_Factory;

    private RegisterActivitySubcomponentImpl(
        RegisterActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegisterActivitySubcomponentBuilder builder) {
      this.registerFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              RegisterFragment_Module_Fragment.RegisterFragmentSubcomponent.Builder>() {
            @Override
            public RegisterFragment_Module_Fragment.RegisterFragmentSubcomponent.Builder get() {
              return new RegisterFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider =
          (Provider) registerFragmentSubcomponentBuilderProvider;

      // Capacity 1 for the RegisterFragment entry.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<
                  Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(1)
              .put(
                  RegisterFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider)
              .build();

      this.dispatchingAndroidInjector_Factory_Factory =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);

      this.registerActivityMembersInjector =
          RegisterActivity_MembersInjector.create(
              dispatchingAndroidInjector_Factory_Factory,
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory3);
    }

    @Override
    public void inject(RegisterActivity activity) {
      registerActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Builder for RegisterFragment's graph.
     */
    private final class RegisterFragmentSubcomponentBuilder
        extends RegisterFragment_Module_Fragment.RegisterFragmentSubcomponent
            .Builder {
      private RegisterFragment seedInstance;

      @Override
      public RegisterFragment_Module_Fragment.RegisterFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              RegisterFragment.class.getCanonicalName() + " must be set");
        }
        return new RegisterFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RegisterFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class RegisterFragmentSubcomponentImpl
        implements
            RegisterFragment_Module_Fragment.RegisterFragmentSubcomponent {
      private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

      private RegisterFragmentSubcomponentImpl(
          RegisterFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final RegisterFragmentSubcomponentBuilder builder) {
        // The fragment gets the cached RegisterViewModel and the account manager, so register and
        // login share one LoginRepo through their view models.
        this.registerFragmentMembersInjector =
            RegisterFragment_MembersInjector.create(
                RegisterActivitySubcomponentImpl
                    .this
                    .dispatchingAndroidInjector_Factory_Factory,
                DaggerAppComponent.this.registerViewModelProvider,
                DaggerAppComponent.this.appAccountManagerProvider);
      }

      @Override
      public void inject(RegisterFragment fragment) {
        registerFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }

  /**
   * Builder for OrderActivity's graph.
   */
  private final class OrderActivitySubcomponentBuilder
      extends OrderActivity_Module_Activity.OrderActivitySubcomponent.Builder {
    private OrderActivity seedInstance;

    @Override
    public OrderActivity_Module_Activity.OrderActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            OrderActivity.class.getCanonicalName() + " must be set");
      }
      return new OrderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrderActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * No fragment map of its own: the activity is wired straight to root providers.
   */
  private final class OrderActivitySubcomponentImpl
      implements OrderActivity_Module_Activity.OrderActivitySubcomponent {
    private MembersInjector<OrderActivity> orderActivityMembersInjector;

    private OrderActivitySubcomponentImpl(OrderActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OrderActivitySubcomponentBuilder builder) {
      // The first argument is the app-level empty support-Fragment injector, so fragments asking
      // this activity for a factory find none. The remaining values are the cached order view
      // model, the SDK config and both payment helpers.
      this.orderActivityMembersInjector =
          OrderActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory6,
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory3,
              DaggerAppComponent.this.orderViewModelProvider,
              DaggerAppComponent.this.tbsdkconfigProvider,
              DaggerAppComponent.this.wechatPayProvider,
              DaggerAppComponent.this.alipayOldProvider);
    }

    @Override
    public void inject(OrderActivity activity) {
      orderActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for AlbumImagesViewPagerActivity's graph.
   */
  private final class AlbumImagesViewPagerActivitySubcomponentBuilder
      extends AlbumImagesViewPagerActivity_Module_Activity
          .AlbumImagesViewPagerActivitySubcomponent.Builder {
    private AlbumImagesViewPagerActivity seedInstance;

    @Override
    public AlbumImagesViewPagerActivity_Module_Activity
            .AlbumImagesViewPagerActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AlbumImagesViewPagerActivity.class.getCanonicalName() + " must be set");
      }
      return new AlbumImagesViewPagerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlbumImagesViewPagerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity graph with a one-entry map for AlbumImageFragment. It also owns the activity's
   * unscoped album-images repo and view model providers.
   */
  private final class AlbumImagesViewPagerActivitySubcomponentImpl
      implements
          AlbumImagesViewPagerActivity_Module_Activity
              .AlbumImagesViewPagerActivitySubcomponent {
    private MembersInjector<AlbumImagesViewPagerActivity>
        albumImagesViewPagerActivityMembersInjector;

    private Provider<
            AlbumImageFragment_Module_Fragment
                .AlbumImageFragmentSubcomponent.Builder>
        albumImageFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider;

    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
        dispatchingAndroidInjector_Factory_Factory;

    private Provider<AlbumImagesRepo> albumImagesRepoProvider;

    private Provider<AlbumImagesViewModel> albumImagesViewModelProvider;

    private AlbumImagesViewPagerActivitySubcomponentImpl(
        AlbumImagesViewPagerActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final AlbumImagesViewPagerActivitySubcomponentBuilder builder) {
      this.albumImageFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              AlbumImageFragment_Module_Fragment.AlbumImageFragmentSubcomponent.Builder>() {
            @Override
            public AlbumImageFragment_Module_Fragment.AlbumImageFragmentSubcomponent.Builder get() {
              return new AlbumImageFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider =
          (Provider) albumImageFragmentSubcomponentBuilderProvider;

      // Capacity 1 for the AlbumImageFragment entry.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<
                  Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(1)
              .put(
                  AlbumImageFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider)
              .build();

      this.dispatchingAndroidInjector_Factory_Factory =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);

      // Built per activity subcomponent from the DAO alone.
      this.albumImagesRepoProvider =
          AlbumImagesRepo_Factory.create(
              DaggerAppComponent.this.serverDaoProvider);

      // Receives the repo and also the DAO directly, in that order.
      this.albumImagesViewModelProvider =
          AlbumImagesViewModel_Factory.create(
              MembersInjectors.noOp(),
              albumImagesRepoProvider,
              DaggerAppComponent.this.serverDaoProvider);

      // The activity receives its fragment injector, the empty framework injector and its own view
      // model provider.
      this.albumImagesViewPagerActivityMembersInjector =
          AlbumImagesViewPagerActivity_MembersInjector.create(
              dispatchingAndroidInjector_Factory_Factory,
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory3,
              albumImagesViewModelProvider);
    }

    @Override
    public void inject(AlbumImagesViewPagerActivity activity) {
      albumImagesViewPagerActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Builder for AlbumImageFragment's graph.
     */
    private final class AlbumImageFragmentSubcomponentBuilder
        extends AlbumImageFragment_Module_Fragment
            .AlbumImageFragmentSubcomponent.Builder {
      private AlbumImageFragment seedInstance;

      @Override
      public AlbumImageFragment_Module_Fragment
              .AlbumImageFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AlbumImageFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new AlbumImageFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AlbumImageFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Creates an unscoped image repo and view model per fragment subcomponent.
     */
    private final class AlbumImageFragmentSubcomponentImpl
        implements
            AlbumImageFragment_Module_Fragment
                .AlbumImageFragmentSubcomponent {
      private Provider<AlbumImageRepo> albumImageRepoProvider;

      private Provider<AlbumImageViewModel> albumImageViewModelProvider;

      private MembersInjector<AlbumImageFragment>
          albumImageFragmentMembersInjector;

      private AlbumImageFragmentSubcomponentImpl(
          AlbumImageFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final AlbumImageFragmentSubcomponentBuilder builder) {
        // The one repo here that captures imageDAOProvider; it also takes the root context and
        // TBApi.
        this.albumImageRepoProvider =
            AlbumImageRepo_Factory.create(
                DaggerAppComponent.this.contextProvider,
                DaggerAppComponent.this.imageDAOProvider,
                DaggerAppComponent.this.tbApiProvider);

        this.albumImageViewModelProvider =
            AlbumImageViewModel_Factory.create(
                MembersInjectors.noOp(), albumImageRepoProvider);

        // The fragment receives the view-pager activity's injector and its own view model.
        this.albumImageFragmentMembersInjector =
            AlbumImageFragment_MembersInjector.create(
                AlbumImagesViewPagerActivitySubcomponentImpl
                    .this
                    .dispatchingAndroidInjector_Factory_Factory,
                albumImageViewModelProvider);
      }

      @Override
      public void inject(AlbumImageFragment fragment) {
        albumImageFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }

  /**
   * Builder for AlbumImagesGridActivity's graph.
   */
  private final class AlbumImagesGridActivitySubcomponentBuilder
      extends AlbumImagesGridActivity_Module_Activity
          .AlbumImagesGridActivitySubcomponent.Builder {
    private AlbumImagesGridActivity seedInstance;

    @Override
    public AlbumImagesGridActivity_Module_Activity
            .AlbumImagesGridActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AlbumImagesGridActivity.class.getCanonicalName() + " must be set");
      }
      return new AlbumImagesGridActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlbumImagesGridActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same repo and view model wiring as the view-pager activity, but with no fragment graph. The
   * providers are separate copies, so the grid and the view pager do not share an
   * AlbumImagesViewModel.
   */
  private final class AlbumImagesGridActivitySubcomponentImpl
      implements
          AlbumImagesGridActivity_Module_Activity
              .AlbumImagesGridActivitySubcomponent {
    private MembersInjector<AlbumImagesGridActivity>
        albumImagesGridActivityMembersInjector;

    private Provider<AlbumImagesRepo> albumImagesRepoProvider;

    private Provider<AlbumImagesViewModel> albumImagesViewModelProvider;

    private AlbumImagesGridActivitySubcomponentImpl(
        AlbumImagesGridActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final AlbumImagesGridActivitySubcomponentBuilder builder) {
      this.albumImagesRepoProvider =
          AlbumImagesRepo_Factory.create(
              DaggerAppComponent.this.serverDaoProvider);

      this.albumImagesViewModelProvider =
          AlbumImagesViewModel_Factory.create(
              MembersInjectors.noOp(),
              albumImagesRepoProvider,
              DaggerAppComponent.this.serverDaoProvider);

      // Like OrderActivity, this activity receives the app-level empty support-Fragment injector.
      this.albumImagesGridActivityMembersInjector =
          AlbumImagesGridActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory6,
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory3,
              albumImagesViewModelProvider);
    }

    @Override
    public void inject(AlbumImagesGridActivity activity) {
      albumImagesGridActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for ProductActivity's graph.
   */
  private final class ProductActivitySubcomponentBuilder
      extends ProductActivity_Module_Activity.ProductActivitySubcomponent
          .Builder {
    private ProductActivity seedInstance;

    @Override
    public ProductActivity_Module_Activity.ProductActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ProductActivity.class.getCanonicalName() + " must be set");
      }
      return new ProductActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProductActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-ProductActivity graph with a one-entry map for ProductListFragment.
   */
  private final class ProductActivitySubcomponentImpl
      implements ProductActivity_Module_Activity.ProductActivitySubcomponent {
    private MembersInjector<ProductActivity> productActivityMembersInjector;

    private Provider<
            ProductListFragment_Module_Fragment
                .ProductListFragmentSubcomponent.Builder>
        productListFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        bindAndroidInjectorFactoryProvider;

    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
        dispatchingAndroidInjector_Factory_Factory;

    private ProductActivitySubcomponentImpl(ProductActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProductActivitySubcomponentBuilder builder) {
      this.productListFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              ProductListFragment_Module_Fragment.ProductListFragmentSubcomponent.Builder>() {
            @Override
            public ProductListFragment_Module_Fragment.ProductListFragmentSubcomponent.Builder
                get() {
              return new ProductListFragmentSubcomponentBuilder();
            }
          };

      this.bindAndroidInjectorFactoryProvider =
          (Provider) productListFragmentSubcomponentBuilderProvider;

      // Capacity 1 for the ProductListFragment entry.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<
                  Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(1)
              .put(
                  ProductListFragment.class,
                  (Provider) bindAndroidInjectorFactoryProvider)
              .build();

      this.dispatchingAndroidInjector_Factory_Factory =
          DispatchingAndroidInjector_Factory.create(
              mapOfClassOfAndProviderOfFactoryOfProvider);

      this.productActivityMembersInjector =
          ProductActivity_MembersInjector.create(
              dispatchingAndroidInjector_Factory_Factory,
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory3);
    }

    @Override
    public void inject(ProductActivity activity) {
      productActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Builder for ProductListFragment's graph.
     */
    private final class ProductListFragmentSubcomponentBuilder
        extends ProductListFragment_Module_Fragment
            .ProductListFragmentSubcomponent.Builder {
      private ProductListFragment seedInstance;

      @Override
      public ProductListFragment_Module_Fragment
              .ProductListFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ProductListFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new ProductListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ProductListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class ProductListFragmentSubcomponentImpl
        implements
            ProductListFragment_Module_Fragment
                .ProductListFragmentSubcomponent {
      private MembersInjector<ProductListFragment>
          productListFragmentMembersInjector;

      private ProductListFragmentSubcomponentImpl(
          ProductListFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final ProductListFragmentSubcomponentBuilder builder) {
        // The list fragment receives the component-wide cached ProductsViewModel.
        this.productListFragmentMembersInjector =
            ProductListFragment_MembersInjector.create(
                ProductActivitySubcomponentImpl
                    .this
                    .dispatchingAndroidInjector_Factory_Factory,
                DaggerAppComponent.this.productsViewModelProvider);
      }

      @Override
      public void inject(ProductListFragment fragment) {
        productListFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }

  /**
   * Builder for SettingsActivity's graph.
   */
  private final class SettingsActivitySubcomponentBuilder
      extends SettingsActivity_Module_Activity.SettingsActivitySubcomponent
          .Builder {
    private SettingsActivity seedInstance;

    @Override
    public SettingsActivity_Module_Activity.SettingsActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * No fragment map; settings needs only root providers.
   */
  private final class SettingsActivitySubcomponentImpl
      implements
          SettingsActivity_Module_Activity.SettingsActivitySubcomponent {
    private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsActivitySubcomponentBuilder builder) {
      // Settings gets the empty app-level support-Fragment injector, the empty framework injector
      // and the cached account manager.
      this.settingsActivityMembersInjector =
          SettingsActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory6,
              DaggerAppComponent.this.dispatchingAndroidInjector_Factory_Factory3,
              DaggerAppComponent.this.appAccountManagerProvider);
    }

    @Override
    public void inject(SettingsActivity activity) {
      settingsActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Collects the three modules; appModule is required and the other two get defaults in build().
   */
  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private AccountModule accountModule;

    private Builder() {}

    /**
     * Example: builder().appModule(m).build() leaves netModule and accountModule null until the
     * checks below create defaults, while builder().build() throws IllegalStateException naming
     * AppModule. Each call builds a new, independent component.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(
            AppModule.class.getCanonicalName() + " must be set");
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null module throws NullPointerException immediately; calling this again replaces the
     * earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional; without it, build() supplies a new NetModule.
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Optional; without it, build() supplies a new AccountModule.
     */
    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }
  }
}
