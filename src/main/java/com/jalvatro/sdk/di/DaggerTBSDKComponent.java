/*
 * Assembles the SDK's object graph with Dagger's Android injector pattern, wiring Room databases
 * and DAOs, a Retrofit API, a QiNiu upload manager and the screens that use them. Builder takes a
 * required TBSDKModule and an optional QiNiuModule, and initialize() links module-backed providers
 * into repositories, view models and members injectors. Activities and UploadService are injected
 * through maps keyed by class. A dispatching injector finds the entry for the instance, gets a
 * fresh subcomponent builder, seeds it with the instance and builds a subcomponent whose members
 * injector fills the fields. Each activity subcomponent that hosts fragments owns its own fragment
 * map, so those fragments are injected the same way and share the activity-level cached objects.
 */
package com.jalvatro.sdk.di;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.support.v4.app.Fragment;

import androidx.work.Worker;

import com.google.gson.Gson;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.jalvatro.sdk.TBActivityMonitor;
import com.jalvatro.sdk.TBApplication;
import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.repo.AddressRepo;
import com.jalvatro.sdk.data.repo.AddressRepo_Factory;
import com.jalvatro.sdk.data.repo.PreviewRepo;
import com.jalvatro.sdk.data.repo.PreviewRepo_Factory;
import com.jalvatro.sdk.data.repo.ServerRepo;
import com.jalvatro.sdk.data.repo.ServerRepo_Factory;
import com.jalvatro.sdk.data.repo.ShoppingCartRepo;
import com.jalvatro.sdk.data.repo.ShoppingCartRepo_Factory;
import com.jalvatro.sdk.data.repo.UploadRepo;
import com.jalvatro.sdk.data.repo.UploadRepo_Factory;
import com.jalvatro.sdk.data.room.AddressDB;
import com.jalvatro.sdk.data.room.DiyDB;
import com.jalvatro.sdk.data.room.ServerDB;
import com.jalvatro.sdk.data.room.ShoppingCartDB;
import com.jalvatro.sdk.data.room.TemplateDB;
import com.jalvatro.sdk.data.room.UploadDB;
import com.jalvatro.sdk.data.room.dao.AddressDAO;
import com.jalvatro.sdk.data.room.dao.AlbumDAO;
import com.jalvatro.sdk.data.room.dao.ImageDAO;
import com.jalvatro.sdk.data.room.dao.PhoneCaseDAO;
import com.jalvatro.sdk.data.room.dao.PhotoPrintDAO;
import com.jalvatro.sdk.data.room.dao.ServerDAO;
import com.jalvatro.sdk.data.room.dao.ShoppingDAO;
import com.jalvatro.sdk.data.room.dao.TemplateDAO;
import com.jalvatro.sdk.data.room.dao.UploadDAO;
import com.jalvatro.sdk.di.module.QiNiuModule;
import com.jalvatro.sdk.di.module.QiNiuModule_ConfigurationFactory;
import com.jalvatro.sdk.di.module.QiNiuModule_QiniuTokenFactory;
import com.jalvatro.sdk.di.module.QiNiuModule_UploadManagerFactory;
import com.jalvatro.sdk.di.module.TBSDKModule;
import com.jalvatro.sdk.di.module.TBSDKModule_ActivityMonitorFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_AddressDBFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_AddressDaoFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_AlbumDaoFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_ApiFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_ApplicationFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_ContextFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_DiyDBFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_GsonFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_ImageDaoFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_OkhttpClientFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_PhoneCaseDaoFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_PhotoPrintDaoFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_RetrofitFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_SdkConfigFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_ServerDBFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_ServerDaoFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_ShoppingCartDBFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_ShoppingDaoFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_TemplateDBFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_TemplateDaoFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_UploadDaoFactory;
import com.jalvatro.sdk.di.module.TBSDKModule_UploadTaskDBFactory;
import com.jalvatro.sdk.payment.alipay.AlipayOld;
import com.jalvatro.sdk.payment.alipay.AlipayOld_Factory;
import com.jalvatro.sdk.payment.wechat.WechatPay;
import com.jalvatro.sdk.payment.wechat.WechatPay_Factory;
import com.jalvatro.sdk.qiniu.token.QiNiuToken;
import com.jalvatro.sdk.ui.address.AddressActivity;
import com.jalvatro.sdk.ui.address.AddressActivity_MembersInjector;
import com.jalvatro.sdk.ui.address.AddressActivity_Module_Activity;
import com.jalvatro.sdk.ui.address.AddressEditorFragment;
import com.jalvatro.sdk.ui.address.AddressEditorFragment_MembersInjector;
import com.jalvatro.sdk.ui.address.AddressEditorFragment_Module_Fragment;
import com.jalvatro.sdk.ui.address.AddressListFragment;
import com.jalvatro.sdk.ui.address.AddressListFragment_MembersInjector;
import com.jalvatro.sdk.ui.address.AddressListFragment_Module_Fragment;
import com.jalvatro.sdk.ui.address.AddressViewModel;
import com.jalvatro.sdk.ui.address.AddressViewModel_Factory;
import com.jalvatro.sdk.ui.album.editor.BookActivity;
import com.jalvatro.sdk.ui.album.editor.BookActivity_MembersInjector;
import com.jalvatro.sdk.ui.album.editor.BookActivity_Module_Activity;
import com.jalvatro.sdk.ui.album.editor.BookRepo;
import com.jalvatro.sdk.ui.album.editor.BookRepo_Factory;
import com.jalvatro.sdk.ui.album.editor.BookViewModel;
import com.jalvatro.sdk.ui.album.editor.BookViewModel_Factory;
import com.jalvatro.sdk.ui.album.editor.page.AlbumPageRepo;
import com.jalvatro.sdk.ui.album.editor.page.AlbumPageRepo_Factory;
import com.jalvatro.sdk.ui.album.editor.page.BookPageViewModel;
import com.jalvatro.sdk.ui.album.editor.page.BookPageViewModel_Factory;
import com.jalvatro.sdk.ui.album.editor.page.PageFragment;
import com.jalvatro.sdk.ui.album.editor.page.PageFragment_MembersInjector;
import com.jalvatro.sdk.ui.album.editor.page.PageFragment_Module_Fragment;
import com.jalvatro.sdk.ui.album.preview.PreviewActivity;
import com.jalvatro.sdk.ui.album.preview.PreviewActivity_MembersInjector;
import com.jalvatro.sdk.ui.album.preview.PreviewActivity_Module_Activity;
import com.jalvatro.sdk.ui.album.preview.PreviewFragment;
import com.jalvatro.sdk.ui.album.preview.PreviewFragment_MembersInjector;
import com.jalvatro.sdk.ui.album.preview.PreviewFragment_Module_Fragment;
import com.jalvatro.sdk.ui.album.preview.PreviewViewModel;
import com.jalvatro.sdk.ui.album.preview.PreviewViewModel_Factory;
import com.jalvatro.sdk.ui.checkout.CheckOutRepo;
import com.jalvatro.sdk.ui.checkout.CheckOutRepo_Factory;
import com.jalvatro.sdk.ui.checkout.CheckoutActivity;
import com.jalvatro.sdk.ui.checkout.CheckoutActivity_MembersInjector;
import com.jalvatro.sdk.ui.checkout.CheckoutActivity_Module_Activity;
import com.jalvatro.sdk.ui.checkout.CheckoutInfoFragment;
import com.jalvatro.sdk.ui.checkout.CheckoutInfoFragment_MembersInjector;
import com.jalvatro.sdk.ui.checkout.CheckoutInfoFragment_Module_Fragment;
import com.jalvatro.sdk.ui.checkout.CheckoutViewModel;
import com.jalvatro.sdk.ui.checkout.CheckoutViewModel_Factory;
import com.jalvatro.sdk.ui.phonecase.PhoneCaseEditorActivity;
import com.jalvatro.sdk.ui.phonecase.PhoneCaseEditorActivity_MembersInjector;
import com.jalvatro.sdk.ui.phonecase.PhoneCaseEditorActivity_Module_Activity;
import com.jalvatro.sdk.ui.phonecase.PhoneCaseRepo;
import com.jalvatro.sdk.ui.phonecase.PhoneCaseRepo_Factory;
import com.jalvatro.sdk.ui.phonecase.PhoneCaseViewModel;
import com.jalvatro.sdk.ui.phonecase.PhoneCaseViewModel_Factory;
import com.jalvatro.sdk.ui.photoprint.PhotoPrintActivity;
import com.jalvatro.sdk.ui.photoprint.PhotoPrintActivity_MembersInjector;
import com.jalvatro.sdk.ui.photoprint.PhotoPrintActivity_Module_Activity;
import com.jalvatro.sdk.ui.photoprint.PhotoPrintChangeCountFragment;
import com.jalvatro.sdk.ui.photoprint.PhotoPrintChangeCountFragment_MembersInjector;
import com.jalvatro.sdk.ui.photoprint.PhotoPrintChangeCountFragment_Module_Fragment;
import com.jalvatro.sdk.ui.photoprint.PhotoPrintChangeCountViewModel;
import com.jalvatro.sdk.ui.photoprint.PhotoPrintChangeCountViewModel_Factory;
import com.jalvatro.sdk.ui.photoprint.PhotoPrintPreviewFragment;
import com.jalvatro.sdk.ui.photoprint.PhotoPrintPreviewFragment_MembersInjector;
import com.jalvatro.sdk.ui.photoprint.PhotoPrintPreviewFragment_Module_Fragment;
import com.jalvatro.sdk.ui.photoprint.PhotoPrintsPreviewViewModel;
import com.jalvatro.sdk.ui.photoprint.PhotoPrintsPreviewViewModel_Factory;
import com.jalvatro.sdk.ui.promotion.PromotionActivity;
import com.jalvatro.sdk.ui.promotion.PromotionActivity_MembersInjector;
import com.jalvatro.sdk.ui.promotion.PromotionActivity_Module_Activity;
import com.jalvatro.sdk.ui.promotion.PromotionListFragment;
import com.jalvatro.sdk.ui.promotion.PromotionListFragment_MembersInjector;
import com.jalvatro.sdk.ui.promotion.PromotionListFragment_Module_Fragment;
import com.jalvatro.sdk.ui.promotion.PromotionViewModel;
import com.jalvatro.sdk.ui.promotion.PromotionViewModel_Factory;
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartActivity;
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartActivity_MembersInjector;
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartActivity_Module_Activity;
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartListFragment;
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartListFragment_MembersInjector;
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartListFragment_Module_Fragment;
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartViewModel;
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartViewModel_Factory;
import com.jalvatro.sdk.ui.upload.UploadActivity;
import com.jalvatro.sdk.ui.upload.UploadActivity_MembersInjector;
import com.jalvatro.sdk.ui.upload.UploadActivity_Module_Activity;
import com.jalvatro.sdk.ui.upload.UploadService;
import com.jalvatro.sdk.ui.upload.UploadService_MembersInjector;
import com.jalvatro.sdk.ui.upload.UploadService_Module_Service;
import com.jalvatro.sdk.ui.upload.UploadViewModel;
import com.jalvatro.sdk.ui.upload.UploadViewModel_Factory;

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
 * Root component. It holds one provider per binding, each assigned once in initialize(). Every
 * subcomponent class below is a non-static inner class, so it reads these fields through the
 * enclosing instance when it initializes rather than receiving copies through its builder.
 */
public final class DaggerTBSDKComponent implements TBSDKComponent {
  /**
   * Source of the QiNiu Configuration that uploadManagerProvider is built from; it comes from
   * builder.qiNiuModule, which build() never leaves null.
   */
  private Provider<Configuration> configurationProvider;

  private Provider<UploadManager> uploadManagerProvider;

  private Provider<QiNiuToken> qiniuTokenProvider;

  /**
   * Fills a TBInjector with the six dispatching injectors and the shared DAOs, server repo and
   * upload objects; inject(TBInjector) is its only caller here.
   */
  private MembersInjector<TBInjector> tBInjectorMembersInjector;

  /**
   * Backing database for four DAO providers: album, image, phone case and photo print.
   */
  private Provider<DiyDB> diyDBProvider;

  private Provider<AlbumDAO> albumDaoProvider;

  private Provider<ImageDAO> imageDaoProvider;

  /**
   * Passed only to TBInjector; no subcomponent reads it.
   */
  private Provider<TBActivityMonitor> activityMonitorProvider;

  /**
   * Read widely: ServerRepo, preview and checkout repos, payment handlers and several view models
   * all take the SDK config from this one provider.
   */
  private Provider<SDKConfig> sdkConfigProvider;

  private Provider<ServerDB> serverDBProvider;

  private Provider<ServerDAO> serverDaoProvider;

  private Provider<Gson> gsonProvider;

  private Provider<OkHttpClient> okhttpClientProvider;

  private Provider<TBApplication> applicationProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<TBApi> apiProvider;

  private Provider<ServerRepo> serverRepoProvider;

  private Provider<ShoppingCartDB> shoppingCartDBProvider;

  private Provider<ShoppingDAO> shoppingDaoProvider;

  private Provider<TemplateDB> templateDBProvider;

  private Provider<TemplateDAO> templateDaoProvider;

  private Provider<PhoneCaseDAO> phoneCaseDaoProvider;

  private Provider<AddressDB> addressDBProvider;

  private Provider<AddressDAO> addressDaoProvider;

  /**
   * Read only by the WechatPay provider in the checkout subcomponent.
   */
  private Provider<Context> contextProvider;

  private Provider<PhotoPrintDAO> photoPrintDaoProvider;

  private Provider<UploadDB> uploadTaskDBProvider;

  private Provider<UploadDAO> uploadDaoProvider;

  /**
   * Support-library fragment injector at root level, built over an empty map. TBInjector receives
   * it, and so do UploadActivity and PhoneCaseEditorActivity, which have no fragment map of their
   * own.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  /**
   * Activity map keyed by class object; each value yields a new subcomponent builder for that
   * activity. dispatchingAndroidInjectorProvider2 wraps it.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

  /**
   * Activity injector given to TBInjector; it is the way into all nine activity subcomponents
   * registered in the map above.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider2;

  /**
   * BroadcastReceiver injector over an empty map, so no receiver type has a factory in this
   * component.
   */
  private Provider<DispatchingAndroidInjector<BroadcastReceiver>> dispatchingAndroidInjectorProvider3;

  /**
   * Injector for framework android.app fragments, also over an empty map. Each activity members
   * injector in this class receives it as its second argument, next to its support-fragment
   * injector.
   */
  private Provider<DispatchingAndroidInjector<android.app.Fragment>> dispatchingAndroidInjectorProvider4;

  /**
   * Service injector; its map holds only the UploadService entry.
   */
  private Provider<DispatchingAndroidInjector<Service>> dispatchingAndroidInjectorProvider5;

  /**
   * ContentProvider injector over an empty map.
   */
  private Provider<DispatchingAndroidInjector<ContentProvider>> dispatchingAndroidInjectorProvider6;

  /**
   * Each get() on these builder providers returns a new builder. Every injected activity therefore
   * gets its own subcomponent with its own DoubleCheck caches, so two launches of the same screen
   * do not share cached repositories or view models.
   */
  private Provider<PreviewActivity_Module_Activity.PreviewActivitySubcomponent.Builder> previewActivitySubcomponentBuilderProvider;

  private Provider<ShoppingCartActivity_Module_Activity.ShoppingCartActivitySubcomponent.Builder> shoppingCartActivitySubcomponentBuilderProvider;

  private Provider<AddressActivity_Module_Activity.AddressActivitySubcomponent.Builder> addressActivitySubcomponentBuilderProvider;

  private Provider<CheckoutActivity_Module_Activity.CheckoutActivitySubcomponent.Builder> checkoutActivitySubcomponentBuilderProvider;

  private Provider<PromotionActivity_Module_Activity.PromotionActivitySubcomponent.Builder> promotionActivitySubcomponentBuilderProvider;

  private Provider<UploadActivity_Module_Activity.UploadActivitySubcomponent.Builder> uploadActivitySubcomponentBuilderProvider;

  private Provider<BookActivity_Module_Activity.BookActivitySubcomponent.Builder> bookActivitySubcomponentBuilderProvider;

  private Provider<PhoneCaseEditorActivity_Module_Activity.PhoneCaseEditorActivitySubcomponent.Builder> phoneCaseEditorActivitySubcomponentBuilderProvider;

  private Provider<PhotoPrintActivity_Module_Activity.PhotoPrintActivitySubcomponent.Builder> photoPrintActivitySubcomponentBuilderProvider;

  private Provider<UploadService_Module_Service.UploadServiceSubcomponent.Builder> uploadServiceSubcomponentBuilderProvider;

  /**
   * Same object as previewActivitySubcomponentBuilderProvider, retyped so it fits the activity
   * map. The numbered siblings up to 9 match the map entries in order: Preview, ShoppingCart,
   * Address, Checkout, Promotion, Upload, Book, PhoneCaseEditor, PhotoPrint.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider2;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider3;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider4;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider5;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider6;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider7;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider8;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider9;

  /**
   * Service map with the single UploadService entry, read by dispatchingAndroidInjectorProvider5.
   */
  private Provider<Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>> mapOfClassOfAndProviderOfFactoryOfProvider2;

  /**
   * UploadService builder provider retyped as a factory provider for the service map.
   */
  private Provider<AndroidInjector.Factory<? extends Service>> bindAndroidInjectorFactoryProvider10;

  /**
   * Private. Only Builder.build() calls this, after it has checked that TBSDKModule is set and has
   * supplied a default QiNiuModule.
   */
  private DaggerTBSDKComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers: builder(), then tBSDKModule(...), optionally qiNiuModule(...), then
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field once. Order matters because each factory's create() receives a
   * provider's current value, so an argument that is not assigned yet would be captured as null.
   * For example, retrofitProvider needs gsonProvider, okhttpClientProvider and applicationProvider
   * above it. Fields read only by subcomponents may be assigned late, because nothing here calls a
   * builder provider's get(), so no subcomponent is initialized until this method has returned.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Root support-fragment injector over an empty map. MapProviderFactory.empty() supplies the
    // typed empty map.
    this.dispatchingAndroidInjectorProvider =
        DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>empty());
    // Anonymous provider rather than a factory class, because the builder is an inner class that
    // needs the enclosing component instance to reach its fields.
    this.previewActivitySubcomponentBuilderProvider =
        new Provider<PreviewActivity_Module_Activity.PreviewActivitySubcomponent.Builder>() {
          @Override
          public PreviewActivity_Module_Activity.PreviewActivitySubcomponent.Builder get() {
            return new PreviewActivitySubcomponentBuilder();
          }
        };
    // The raw cast holds because in dagger-android the abstract AndroidInjector.Builder implements
    // AndroidInjector.Factory. Its create(instance) calls seedInstance(instance) and then build(),
    // which is how a map lookup reaches the builder classes further down.
    this.bindAndroidInjectorFactoryProvider =
    (Provider) previewActivitySubcomponentBuilderProvider;
    this.shoppingCartActivitySubcomponentBuilderProvider =
        new Provider<ShoppingCartActivity_Module_Activity.ShoppingCartActivitySubcomponent.Builder>() {
          @Override
          public ShoppingCartActivity_Module_Activity.ShoppingCartActivitySubcomponent.Builder get() {
            return new ShoppingCartActivitySubcomponentBuilder();
          }
        };
    this.bindAndroidInjectorFactoryProvider2 =
    (Provider) shoppingCartActivitySubcomponentBuilderProvider;
    this.addressActivitySubcomponentBuilderProvider =
        new Provider<AddressActivity_Module_Activity.AddressActivitySubcomponent.Builder>() {
          @Override
          public AddressActivity_Module_Activity.AddressActivitySubcomponent.Builder get() {
            return new AddressActivitySubcomponentBuilder();
          }
        };
    this.bindAndroidInjectorFactoryProvider3 =
    (Provider) addressActivitySubcomponentBuilderProvider;
    this.checkoutActivitySubcomponentBuilderProvider =
        new Provider<CheckoutActivity_Module_Activity.CheckoutActivitySubcomponent.Builder>() {
          @Override
          public CheckoutActivity_Module_Activity.CheckoutActivitySubcomponent.Builder get() {
            return new CheckoutActivitySubcomponentBuilder();
          }
        };
    this.bindAndroidInjectorFactoryProvider4 =
    (Provider) checkoutActivitySubcomponentBuilderProvider;
    this.promotionActivitySubcomponentBuilderProvider =
        new Provider<PromotionActivity_Module_Activity.PromotionActivitySubcomponent.Builder>() {
          @Override
          public PromotionActivity_Module_Activity.PromotionActivitySubcomponent.Builder get() {
            return new PromotionActivitySubcomponentBuilder();
          }
        };
    this.bindAndroidInjectorFactoryProvider5 =
    (Provider) promotionActivitySubcomponentBuilderProvider;
    this.uploadActivitySubcomponentBuilderProvider =
        new Provider<UploadActivity_Module_Activity.UploadActivitySubcomponent.Builder>() {
          @Override
          public UploadActivity_Module_Activity.UploadActivitySubcomponent.Builder get() {
            return new UploadActivitySubcomponentBuilder();
          }
        };
    this.bindAndroidInjectorFactoryProvider6 =
    (Provider) uploadActivitySubcomponentBuilderProvider;
    this.bookActivitySubcomponentBuilderProvider =
        new Provider<BookActivity_Module_Activity.BookActivitySubcomponent.Builder>() {
          @Override
          public BookActivity_Module_Activity.BookActivitySubcomponent.Builder get() {
            return new BookActivitySubcomponentBuilder();
          }
        };
    this.bindAndroidInjectorFactoryProvider7 =
    (Provider) bookActivitySubcomponentBuilderProvider;
    this.phoneCaseEditorActivitySubcomponentBuilderProvider =
        new Provider<PhoneCaseEditorActivity_Module_Activity.PhoneCaseEditorActivitySubcomponent.Builder>() {
          @Override
          public PhoneCaseEditorActivity_Module_Activity.PhoneCaseEditorActivitySubcomponent.Builder get() {
            return new PhoneCaseEditorActivitySubcomponentBuilder();
          }
        };
    this.bindAndroidInjectorFactoryProvider8 =
    (Provider) phoneCaseEditorActivitySubcomponentBuilderProvider;
    this.photoPrintActivitySubcomponentBuilderProvider =
        new Provider<PhotoPrintActivity_Module_Activity.PhotoPrintActivitySubcomponent.Builder>() {
          @Override
          public PhotoPrintActivity_Module_Activity.PhotoPrintActivitySubcomponent.Builder get() {
            return new PhotoPrintActivitySubcomponentBuilder();
          }
        };
    this.bindAndroidInjectorFactoryProvider9 =
    (Provider) photoPrintActivitySubcomponentBuilderProvider;
    // Sized for nine entries, and it has exactly nine puts. Example: injecting a CheckoutActivity
    // finds the CheckoutActivity.class entry, which is bindAndroidInjectorFactoryProvider4. Its
    // get() returns a new CheckoutActivitySubcomponentBuilder, create(activity) seeds it and
    // builds a CheckoutActivitySubcomponentImpl, and that impl's inject() runs the checkout
    // members injector.
    this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(9).put(PreviewActivity.class, ((Provider) bindAndroidInjectorFactoryProvider)).put(ShoppingCartActivity.class, ((Provider) bindAndroidInjectorFactoryProvider2)).put(AddressActivity.class, ((Provider) bindAndroidInjectorFactoryProvider3)).put(CheckoutActivity.class, ((Provider) bindAndroidInjectorFactoryProvider4)).put(PromotionActivity.class, ((Provider) bindAndroidInjectorFactoryProvider5)).put(UploadActivity.class, ((Provider) bindAndroidInjectorFactoryProvider6)).put(BookActivity.class, ((Provider) bindAndroidInjectorFactoryProvider7)).put(PhoneCaseEditorActivity.class, ((Provider) bindAndroidInjectorFactoryProvider8)).put(PhotoPrintActivity.class, ((Provider) bindAndroidInjectorFactoryProvider9)).build();
    // Activity dispatching injector built over the nine-entry map; TBInjector receives it as its
    // second dispatching injector.
    this.dispatchingAndroidInjectorProvider2 =
    DispatchingAndroidInjector_Factory.<Activity>create(this.mapOfClassOfAndProviderOfFactoryOfProvider);
    // No broadcast receivers are registered, so this map is empty.
    this.dispatchingAndroidInjectorProvider3 =
        DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends BroadcastReceiver>, AndroidInjector.Factory<? extends BroadcastReceiver>>empty());
    // Framework-fragment injector over an empty map. Every activity injector below takes it as
    // dispatchingAndroidInjectorProvider4.
    this.dispatchingAndroidInjectorProvider4 =
        DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends android.app.Fragment>, AndroidInjector.Factory<? extends android.app.Fragment>>empty());
    // Like the activity builder providers, each get() yields a new
    // UploadServiceSubcomponentBuilder, so every injected UploadService gets its own subcomponent.
    this.uploadServiceSubcomponentBuilderProvider =
        new Provider<UploadService_Module_Service.UploadServiceSubcomponent.Builder>() {
          @Override
          public UploadService_Module_Service.UploadServiceSubcomponent.Builder get() {
            return new UploadServiceSubcomponentBuilder();
          }
        };
    // Retyped with the same raw cast as the activity builders, relying on the builder also being
    // an AndroidInjector.Factory.
    this.bindAndroidInjectorFactoryProvider10 =
    (Provider) uploadServiceSubcomponentBuilderProvider;
    // One-entry service map, builder(1), keyed by UploadService.class.
    this.mapOfClassOfAndProviderOfFactoryOfProvider2 = MapProviderFactory.<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>builder(1).put(UploadService.class, ((Provider) bindAndroidInjectorFactoryProvider10)).build();
    // Service dispatching injector over the one-entry map, given to TBInjector as its fifth
    // dispatching injector.
    this.dispatchingAndroidInjectorProvider5 =
    DispatchingAndroidInjector_Factory.<Service>create(this.mapOfClassOfAndProviderOfFactoryOfProvider2);
    // Content providers have no entries, so this injector's map is empty.
    this.dispatchingAndroidInjectorProvider6 =
        DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends ContentProvider>, AndroidInjector.Factory<? extends ContentProvider>>empty());
    // DiyDB backs the album, image, phone case and photo print DAOs. Neither the database nor
    // those DAOs are wrapped in DoubleCheck here, so any reuse of instances is up to TBSDKModule's
    // own methods.
    this.diyDBProvider = TBSDKModule_DiyDBFactory.create(builder.tBSDKModule);
    // Album DAO, derived from diyDBProvider, which therefore has to be assigned first.
    this.albumDaoProvider = TBSDKModule_AlbumDaoFactory.create(builder.tBSDKModule, diyDBProvider);
    this.imageDaoProvider = TBSDKModule_ImageDaoFactory.create(builder.tBSDKModule, diyDBProvider);
    // Activity monitor from the module, passed only to TBInjector.
    this.activityMonitorProvider = TBSDKModule_ActivityMonitorFactory.create(builder.tBSDKModule);
    this.sdkConfigProvider = TBSDKModule_SdkConfigFactory.create(builder.tBSDKModule);
    // Server database and its DAO. The DAO is read by ServerRepo, TBInjector and most screen
    // repositories and view models.
    this.serverDBProvider = TBSDKModule_ServerDBFactory.create(builder.tBSDKModule);
    this.serverDaoProvider =
        TBSDKModule_ServerDaoFactory.create(builder.tBSDKModule, serverDBProvider);
    // Gson and OkHttp client are inputs to retrofitProvider only.
    this.gsonProvider = TBSDKModule_GsonFactory.create(builder.tBSDKModule);
    this.okhttpClientProvider = TBSDKModule_OkhttpClientFactory.create(builder.tBSDKModule);
    this.applicationProvider = TBSDKModule_ApplicationFactory.create(builder.tBSDKModule);
    // Retrofit is built from Gson, the OkHttp client and the application. The API provider depends
    // on it, and ServerRepo and several screen repositories depend on the API, so these three
    // lines must keep this order.
    this.retrofitProvider =
        TBSDKModule_RetrofitFactory.create(
            builder.tBSDKModule, gsonProvider, okhttpClientProvider, applicationProvider);
    // TBApi created from Retrofit through the module, and shared by ServerRepo, PreviewRepo,
    // CheckOutRepo and PromotionViewModel.
    this.apiProvider = TBSDKModule_ApiFactory.create(builder.tBSDKModule, retrofitProvider);
    // Unscoped. Each get() builds a new ServerRepo from the config, server DAO and API, which all
    // have to be assigned above.
    this.serverRepoProvider =
        ServerRepo_Factory.create(sdkConfigProvider, serverDaoProvider, apiProvider);
    // Shopping cart database and DAO. The DAO feeds TBInjector, the cart, preview, checkout and
    // photo print code.
    this.shoppingCartDBProvider = TBSDKModule_ShoppingCartDBFactory.create(builder.tBSDKModule);
    this.shoppingDaoProvider =
        TBSDKModule_ShoppingDaoFactory.create(builder.tBSDKModule, shoppingCartDBProvider);
    // QiNiu bindings come from builder.qiNiuModule, which is either the caller's module or the
    // default made in build().
    this.configurationProvider = QiNiuModule_ConfigurationFactory.create(builder.qiNiuModule);
    // Upload manager built from the QiNiu Configuration. It is used by TBInjector, every
    // UploadRepo and ShoppingCartRepo, and UploadService.
    this.uploadManagerProvider =
        QiNiuModule_UploadManagerFactory.create(builder.qiNiuModule, configurationProvider);
    // QiNiu token provider. It pairs with the upload manager in every UploadRepo and
    // ShoppingCartRepo built below.
    this.qiniuTokenProvider = QiNiuModule_QiniuTokenFactory.create(builder.qiNiuModule);
    // The six dispatching injectors go in this order: support Fragment, Activity,
    // BroadcastReceiver, framework Fragment, Service, ContentProvider. They are followed by the
    // DAOs, server repo, upload manager and token. Only the Activity and Service injectors have
    // entries, so only activities and UploadService can be injected through this TBInjector.
    this.tBInjectorMembersInjector =
        TBInjector_MembersInjector.create(
            dispatchingAndroidInjectorProvider,
            dispatchingAndroidInjectorProvider2,
            dispatchingAndroidInjectorProvider3,
            dispatchingAndroidInjectorProvider4,
            dispatchingAndroidInjectorProvider5,
            dispatchingAndroidInjectorProvider6,
            albumDaoProvider,
            imageDaoProvider,
            activityMonitorProvider,
            serverRepoProvider,
            serverDaoProvider,
            shoppingDaoProvider,
            uploadManagerProvider,
            qiniuTokenProvider);
    // TBInjector does not take the providers from here down; subcomponents read them. Template DAO
    // goes to preview, book and page; phone case DAO to cart and phone case; address DAO to
    // address and checkout; context to WechatPay; photo print DAO to the photo print fragments;
    // upload DAO to UploadService.
    this.templateDBProvider = TBSDKModule_TemplateDBFactory.create(builder.tBSDKModule);
    this.templateDaoProvider =
        TBSDKModule_TemplateDaoFactory.create(builder.tBSDKModule, templateDBProvider);
    // Phone case DAO shares diyDBProvider with the album and image DAOs.
    this.phoneCaseDaoProvider =
        TBSDKModule_PhoneCaseDaoFactory.create(builder.tBSDKModule, diyDBProvider);
    this.addressDBProvider = TBSDKModule_AddressDBFactory.create(builder.tBSDKModule);
    this.addressDaoProvider =
        TBSDKModule_AddressDaoFactory.create(builder.tBSDKModule, addressDBProvider);
    // Context from the module, read only by the WechatPay factory.
    this.contextProvider = TBSDKModule_ContextFactory.create(builder.tBSDKModule);
    this.photoPrintDaoProvider =
        TBSDKModule_PhotoPrintDaoFactory.create(builder.tBSDKModule, diyDBProvider);
    // Upload task database, whose DAO is injected only into UploadService.
    this.uploadTaskDBProvider = TBSDKModule_UploadTaskDBFactory.create(builder.tBSDKModule);
    this.uploadDaoProvider =
        TBSDKModule_UploadDaoFactory.create(builder.tBSDKModule, uploadTaskDBProvider);
  }

  /**
   * Runs the TBInjector members injector, which supplies values from the providers assigned in
   * initialize(). Calling it again on the same object repeats the injection.
   */
  @Override
  public void inject(TBInjector tbInjector) {
    tBInjectorMembersInjector.injectMembers(tbInjector);
  }

  /**
   * The members injector is a no-op, so the call leaves the Worker untouched and gives it none of
   * this component's bindings.
   */
  @Override
  public void inject(Worker worker) {
    MembersInjectors.<Worker>noOp().injectMembers(worker);
  }

  /**
   * Collects the two modules before the component exists. Both setters return this for chaining.
   */
  public static final class Builder {
    /**
     * Required. build() throws if it is still null.
     */
    private TBSDKModule tBSDKModule;

    /**
     * Optional. build() creates a default QiNiuModule when it is left null.
     */
    private QiNiuModule qiNiuModule;

    /**
     * Private, so callers obtain a Builder only through DaggerTBSDKComponent.builder().
     */
    private Builder() {}

    /**
     * Throws IllegalStateException naming TBSDKModule when it was never set, because every
     * database, DAO, network and config binding comes from that module. QiNiuModule has a default,
     * so only TBSDKModule is mandatory. Each call returns a new component with its own provider
     * graph.
     */
    public TBSDKComponent build() {
      if (tBSDKModule == null) {
        throw new IllegalStateException(
        TBSDKModule.class.getCanonicalName() + " must be set");
      }
      if (qiNiuModule == null) {
        this.qiNiuModule = new QiNiuModule();
      }
      return new DaggerTBSDKComponent(this);
    }

    public Builder tBSDKModule(TBSDKModule tBSDKModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails at
      // this call rather than later in build().
      this.tBSDKModule = Preconditions.checkNotNull(tBSDKModule);
      return this;
    }

    public Builder qiNiuModule(QiNiuModule qiNiuModule) {
      // A null argument fails here as well. To get the default module, leave this setter uncalled
      // instead of passing null.
      this.qiNiuModule = Preconditions.checkNotNull(qiNiuModule);
      return this;
    }
  }

  /**
   * Each builder in this class follows the same pattern. seedInstance stores the target and
   * rejects null, and build() refuses to continue without a seed and then constructs the matching
   * Impl. Reached through the factory interface, create(instance) calls these two in that order.
   */
  private final class PreviewActivitySubcomponentBuilder
      extends PreviewActivity_Module_Activity.PreviewActivitySubcomponent.Builder {
    private PreviewActivity seedInstance;

    private PreviewActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(PreviewActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PreviewActivity_Module_Activity.PreviewActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PreviewActivity.class.getCanonicalName() + " must be set");
      }
      return new PreviewActivitySubcomponentImpl(this);
    }
  }

  /**
   * PreviewActivity subcomponent. It owns a one-entry fragment map for PreviewFragment and one
   * cached UploadRepo, and each PreviewFragment subcomponent created under it reads both.
   */
  private final class PreviewActivitySubcomponentImpl
      implements PreviewActivity_Module_Activity.PreviewActivitySubcomponent {
    private Provider<UploadRepo> uploadRepoProvider;

    private MembersInjector<PreviewActivity> previewActivityMembersInjector;

    private Provider<PreviewFragment_Module_Fragment.PreviewFragmentSubcomponent.Builder> previewFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    @SuppressWarnings("unchecked")
    private PreviewActivitySubcomponentImpl(PreviewActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The fragment injector is set up before the activity members injector, since that injector
     * takes it as an argument. The UploadRepo is assigned last because only fragment subcomponents
     * read it, and they are created after this method returns.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PreviewActivitySubcomponentBuilder builder) {
      this.previewFragmentSubcomponentBuilderProvider =
          new Provider<PreviewFragment_Module_Fragment.PreviewFragmentSubcomponent.Builder>() {
            @Override
            public PreviewFragment_Module_Fragment.PreviewFragmentSubcomponent.Builder get() {
              return new PreviewFragmentSubcomponentBuilder();
            }
          };
      // Retyped so the builder provider fits the fragment map; the same Builder-is-a-Factory
      // relationship makes the cast hold.
      this.bindAndroidInjectorFactoryProvider =
      (Provider) previewFragmentSubcomponentBuilderProvider;
      // One-entry map, builder(1), keyed by PreviewFragment.class.
      this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1).put(PreviewFragment.class, ((Provider) bindAndroidInjectorFactoryProvider)).build();
      this.dispatchingAndroidInjectorProvider =
      DispatchingAndroidInjector_Factory.<Fragment>create(this.mapOfClassOfAndProviderOfFactoryOfProvider);
      // PreviewActivity receives only its support-fragment and framework-fragment injectors; no
      // repository or view model is injected into it directly.
      this.previewActivityMembersInjector =
          PreviewActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider, dispatchingAndroidInjectorProvider4);
      // DoubleCheck caches one UploadRepo per PreviewActivity subcomponent. Every PreviewRepo
      // built for this activity's fragments receives the same instance, while other activity
      // subcomponents build their own.
      this.uploadRepoProvider =
          DoubleCheck.provider(
              UploadRepo_Factory.create(uploadManagerProvider, qiniuTokenProvider));
    }

    @Override
    public void inject(PreviewActivity previewActivity) {
      previewActivityMembersInjector.injectMembers(previewActivity);
    }

    /**
     * Nested inside the activity impl so the fragment subcomponent can read activity-level fields
     * such as uploadRepoProvider and the activity's fragment injector.
     */
    private final class PreviewFragmentSubcomponentBuilder
        extends PreviewFragment_Module_Fragment.PreviewFragmentSubcomponent.Builder {
      private PreviewFragment seedInstance;

      private PreviewFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(PreviewFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PreviewFragment_Module_Fragment.PreviewFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PreviewFragment.class.getCanonicalName() + " must be set");
        }
        return new PreviewFragmentSubcomponentImpl(this);
      }
    }

    /**
     * PreviewFragment subcomponent. It builds an unscoped repository and view model on top of root
     * DAOs and the activity's cached UploadRepo.
     */
    private final class PreviewFragmentSubcomponentImpl
        implements PreviewFragment_Module_Fragment.PreviewFragmentSubcomponent {
      private Provider<PreviewRepo> previewRepoProvider;

      private Provider<PreviewViewModel> previewViewModelProvider;

      private MembersInjector<PreviewFragment> previewFragmentMembersInjector;

      @SuppressWarnings("unchecked")
      private PreviewFragmentSubcomponentImpl(PreviewFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PreviewFragmentSubcomponentBuilder builder) {
        // Unscoped. Each get() builds a new PreviewRepo from the root bindings, while the
        // uploadRepoProvider passed in is the activity's cached one, so every such repo shares a
        // single UploadRepo.
        this.previewRepoProvider =
            PreviewRepo_Factory.create(
                applicationProvider,
                sdkConfigProvider,
                shoppingDaoProvider,
                serverDaoProvider,
                templateDaoProvider,
                imageDaoProvider,
                albumDaoProvider,
                uploadRepoProvider,
                apiProvider);
        // noOp means a constructed PreviewViewModel gets no further field injection. The provider
        // is unscoped, so every get() returns a new view model with a new PreviewRepo.
        this.previewViewModelProvider =
            PreviewViewModel_Factory.create(MembersInjectors.<PreviewViewModel>noOp(), previewRepoProvider);
        // The qualified name picks the activity's fragment injector, which has the PreviewFragment
        // entry, over the root field of the same name, which is empty.
        this.previewFragmentMembersInjector =
            PreviewFragment_MembersInjector.create(
                PreviewActivitySubcomponentImpl.this.dispatchingAndroidInjectorProvider,
                previewViewModelProvider);
      }

      @Override
      public void inject(PreviewFragment previewFragment) {
        previewFragmentMembersInjector.injectMembers(previewFragment);
      }
    }
  }

  /**
   * ShoppingCartActivity builder; seeding and build() follow the shared pattern above.
   */
  private final class ShoppingCartActivitySubcomponentBuilder
      extends ShoppingCartActivity_Module_Activity.ShoppingCartActivitySubcomponent.Builder {
    private ShoppingCartActivity seedInstance;

    private ShoppingCartActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(ShoppingCartActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ShoppingCartActivity_Module_Activity.ShoppingCartActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
        ShoppingCartActivity.class.getCanonicalName() + " must be set");
      }
      return new ShoppingCartActivitySubcomponentImpl(this);
    }
  }

  /**
   * ShoppingCartActivity subcomponent. Its repository and view model are both cached, so the
   * activity and its list fragment work with the same objects.
   */
  private final class ShoppingCartActivitySubcomponentImpl
      implements ShoppingCartActivity_Module_Activity.ShoppingCartActivitySubcomponent {
    private Provider<ShoppingCartRepo> shoppingCartRepoProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private MembersInjector<ShoppingCartActivity> shoppingCartActivityMembersInjector;

    private Provider<ShoppingCartListFragment_Module_Fragment.ShoppingCartListFragmentSubcomponent.Builder> shoppingCartListFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    @SuppressWarnings("unchecked")
    private ShoppingCartActivitySubcomponentImpl(ShoppingCartActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The repository must be assigned before the view model, and the view model before the
     * activity injector, because each create() captures the provider it is given at that moment.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ShoppingCartActivitySubcomponentBuilder builder) {
      this.shoppingCartListFragmentSubcomponentBuilderProvider =
          new Provider<ShoppingCartListFragment_Module_Fragment.ShoppingCartListFragmentSubcomponent.Builder>() {
            @Override
            public ShoppingCartListFragment_Module_Fragment.ShoppingCartListFragmentSubcomponent.Builder get() {
              return new ShoppingCartListFragmentSubcomponentBuilder();
            }
          };
      this.bindAndroidInjectorFactoryProvider =
      (Provider) shoppingCartListFragmentSubcomponentBuilderProvider;
      // One-entry fragment map, builder(1), for ShoppingCartListFragment.
      this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1).put(ShoppingCartListFragment.class, ((Provider) bindAndroidInjectorFactoryProvider)).build();
      this.dispatchingAndroidInjectorProvider =
      DispatchingAndroidInjector_Factory.<Fragment>create(this.mapOfClassOfAndProviderOfFactoryOfProvider);
      // Cached per ShoppingCartActivity subcomponent. PhoneCaseEditorActivity builds its own
      // cached ShoppingCartRepo from the same arguments, so the two screens never receive a shared
      // instance from this class.
      this.shoppingCartRepoProvider =
          DoubleCheck.provider(
              ShoppingCartRepo_Factory.create(
                  albumDaoProvider,
                  shoppingDaoProvider,
                  phoneCaseDaoProvider,
                  imageDaoProvider,
                  serverDaoProvider,
                  uploadManagerProvider,
                  qiniuTokenProvider));
      // DoubleCheck makes every get() within this activity subcomponent return one
      // ShoppingCartViewModel. For example, the activity injection and a later
      // ShoppingCartListFragment injection both get that same instance.
      this.shoppingCartViewModelProvider =
          DoubleCheck.provider(
              ShoppingCartViewModel_Factory.create(
                  MembersInjectors.<ShoppingCartViewModel>noOp(), shoppingCartRepoProvider));
      // The activity receives its fragment injector, the framework-fragment injector and the
      // cached view model provider.
      this.shoppingCartActivityMembersInjector =
          ShoppingCartActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              dispatchingAndroidInjectorProvider4,
              shoppingCartViewModelProvider);
    }

    @Override
    public void inject(ShoppingCartActivity shoppingCartActivity) {
      shoppingCartActivityMembersInjector.injectMembers(shoppingCartActivity);
    }

    private final class ShoppingCartListFragmentSubcomponentBuilder
        extends ShoppingCartListFragment_Module_Fragment.ShoppingCartListFragmentSubcomponent
            .Builder {
      private ShoppingCartListFragment seedInstance;

      private ShoppingCartListFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(ShoppingCartListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public ShoppingCartListFragment_Module_Fragment.ShoppingCartListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ShoppingCartListFragment.class.getCanonicalName() + " must be set");
        }
        return new ShoppingCartListFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Builds no providers of its own; it reuses the activity subcomponent's injector and cached
     * view model.
     */
    private final class ShoppingCartListFragmentSubcomponentImpl
        implements ShoppingCartListFragment_Module_Fragment.ShoppingCartListFragmentSubcomponent {
      private MembersInjector<ShoppingCartListFragment> shoppingCartListFragmentMembersInjector;

      @SuppressWarnings("unchecked")
      private ShoppingCartListFragmentSubcomponentImpl(
          ShoppingCartListFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ShoppingCartListFragmentSubcomponentBuilder builder) {
        // Passes the enclosing activity's cached view model provider, which is how the fragment
        // shares the activity's ShoppingCartViewModel.
        this.shoppingCartListFragmentMembersInjector =
            ShoppingCartListFragment_MembersInjector.create(
                ShoppingCartActivitySubcomponentImpl.this.dispatchingAndroidInjectorProvider,
                shoppingCartViewModelProvider);
      }

      @Override
      public void inject(ShoppingCartListFragment shoppingCartListFragment) {
        shoppingCartListFragmentMembersInjector.injectMembers(shoppingCartListFragment);
      }
    }
  }

  private final class AddressActivitySubcomponentBuilder
      extends AddressActivity_Module_Activity.AddressActivitySubcomponent.Builder {
    private AddressActivity seedInstance;

    private AddressActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AddressActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AddressActivity_Module_Activity.AddressActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AddressActivity.class.getCanonicalName() + " must be set");
      }
      return new AddressActivitySubcomponentImpl(this);
    }
  }

  /**
   * AddressActivity subcomponent with two fragment entries. Its cached view model serves the
   * activity and both fragments.
   */
  private final class AddressActivitySubcomponentImpl
      implements AddressActivity_Module_Activity.AddressActivitySubcomponent {
    private Provider<AddressRepo> addressRepoProvider;

    private Provider<AddressViewModel> addressViewModelProvider;

    private MembersInjector<AddressActivity> addressActivityMembersInjector;

    private Provider<AddressListFragment_Module_Fragment.AddressListFragmentSubcomponent.Builder> addressListFragmentSubcomponentBuilderProvider;

    private Provider<AddressEditorFragment_Module_Fragment.AddressEditorFragmentSubcomponent.Builder> addressEditorFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider2;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    @SuppressWarnings("unchecked")
    private AddressActivitySubcomponentImpl(AddressActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The two fragment builder providers must exist before the map that holds them, and the repo
     * must exist before the view model it feeds.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AddressActivitySubcomponentBuilder builder) {
      this.addressListFragmentSubcomponentBuilderProvider =
          new Provider<AddressListFragment_Module_Fragment.AddressListFragmentSubcomponent.Builder>() {
            @Override
            public AddressListFragment_Module_Fragment.AddressListFragmentSubcomponent.Builder get() {
              return new AddressListFragmentSubcomponentBuilder();
            }
          };
      this.bindAndroidInjectorFactoryProvider =
      (Provider) addressListFragmentSubcomponentBuilderProvider;
      this.addressEditorFragmentSubcomponentBuilderProvider =
          new Provider<AddressEditorFragment_Module_Fragment.AddressEditorFragmentSubcomponent.Builder>() {
            @Override
            public AddressEditorFragment_Module_Fragment.AddressEditorFragmentSubcomponent.Builder get() {
              return new AddressEditorFragmentSubcomponentBuilder();
            }
          };
      this.bindAndroidInjectorFactoryProvider2 =
      (Provider) addressEditorFragmentSubcomponentBuilderProvider;
      // Two entries, builder(2): AddressListFragment and AddressEditorFragment, each mapped to its
      // own builder provider.
      this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(2).put(AddressListFragment.class, ((Provider) bindAndroidInjectorFactoryProvider)).put(AddressEditorFragment.class, ((Provider) bindAndroidInjectorFactoryProvider2)).build();
      this.dispatchingAndroidInjectorProvider =
      DispatchingAndroidInjector_Factory.<Fragment>create(this.mapOfClassOfAndProviderOfFactoryOfProvider);
      // Both are cached per activity subcomponent. One AddressRepo feeds one AddressViewModel,
      // which AddressActivity, AddressListFragment and AddressEditorFragment all obtain through
      // addressViewModelProvider.
      this.addressRepoProvider =
          DoubleCheck.provider(AddressRepo_Factory.create(addressDaoProvider));
      this.addressViewModelProvider =
          DoubleCheck.provider(AddressViewModel_Factory.create(addressRepoProvider));
      this.addressActivityMembersInjector =
          AddressActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              dispatchingAndroidInjectorProvider4,
              addressViewModelProvider);
    }

    @Override
    public void inject(AddressActivity addressActivity) {
      addressActivityMembersInjector.injectMembers(addressActivity);
    }

    private final class AddressListFragmentSubcomponentBuilder
        extends AddressListFragment_Module_Fragment.AddressListFragmentSubcomponent.Builder {
      private AddressListFragment seedInstance;

      private AddressListFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(AddressListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AddressListFragment_Module_Fragment.AddressListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AddressListFragment.class.getCanonicalName() + " must be set");
        }
        return new AddressListFragmentSubcomponentImpl(this);
      }
    }

    /**
     * List fragment subcomponent. It only builds a members injector over activity-level providers.
     */
    private final class AddressListFragmentSubcomponentImpl
        implements AddressListFragment_Module_Fragment.AddressListFragmentSubcomponent {
      private MembersInjector<AddressListFragment> addressListFragmentMembersInjector;

      @SuppressWarnings("unchecked")
      private AddressListFragmentSubcomponentImpl(AddressListFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AddressListFragmentSubcomponentBuilder builder) {
        // Receives the activity's two-entry fragment injector and its shared view model provider.
        this.addressListFragmentMembersInjector =
            AddressListFragment_MembersInjector.create(
                AddressActivitySubcomponentImpl.this.dispatchingAndroidInjectorProvider,
                addressViewModelProvider);
      }

      @Override
      public void inject(AddressListFragment addressListFragment) {
        addressListFragmentMembersInjector.injectMembers(addressListFragment);
      }
    }

    private final class AddressEditorFragmentSubcomponentBuilder
        extends AddressEditorFragment_Module_Fragment.AddressEditorFragmentSubcomponent.Builder {
      private AddressEditorFragment seedInstance;

      private AddressEditorFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(AddressEditorFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AddressEditorFragment_Module_Fragment.AddressEditorFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AddressEditorFragment.class.getCanonicalName() + " must be set");
        }
        return new AddressEditorFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Editor fragment subcomponent, wired exactly like the list fragment.
     */
    private final class AddressEditorFragmentSubcomponentImpl
        implements AddressEditorFragment_Module_Fragment.AddressEditorFragmentSubcomponent {
      private MembersInjector<AddressEditorFragment> addressEditorFragmentMembersInjector;

      @SuppressWarnings("unchecked")
      private AddressEditorFragmentSubcomponentImpl(AddressEditorFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AddressEditorFragmentSubcomponentBuilder builder) {
        // Gives the editor the same cached AddressViewModel as the list fragment, so edits and the
        // list operate on one object per activity subcomponent.
        this.addressEditorFragmentMembersInjector =
            AddressEditorFragment_MembersInjector.create(
                AddressActivitySubcomponentImpl.this.dispatchingAndroidInjectorProvider,
                addressViewModelProvider);
      }

      @Override
      public void inject(AddressEditorFragment addressEditorFragment) {
        addressEditorFragmentMembersInjector.injectMembers(addressEditorFragment);
      }
    }
  }

  private final class CheckoutActivitySubcomponentBuilder
      extends CheckoutActivity_Module_Activity.CheckoutActivitySubcomponent.Builder {
    private CheckoutActivity seedInstance;

    private CheckoutActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(CheckoutActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public CheckoutActivity_Module_Activity.CheckoutActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CheckoutActivity.class.getCanonicalName() + " must be set");
      }
      return new CheckoutActivitySubcomponentImpl(this);
    }
  }

  /**
   * CheckoutActivity subcomponent. It caches an UploadRepo, a CheckOutRepo and both payment
   * handlers, while its view model provider stays unscoped.
   */
  private final class CheckoutActivitySubcomponentImpl
      implements CheckoutActivity_Module_Activity.CheckoutActivitySubcomponent {
    private Provider<CheckOutRepo> checkOutRepoProvider;

    private Provider<CheckoutViewModel> checkoutViewModelProvider;

    private MembersInjector<CheckoutActivity> checkoutActivityMembersInjector;

    private Provider<CheckoutInfoFragment_Module_Fragment.CheckoutInfoFragmentSubcomponent.Builder> checkoutInfoFragmentSubcomponentBuilderProvider;

    private Provider<WechatPay> wechatPayProvider;

    private Provider<AlipayOld> alipayOldProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private Provider<UploadRepo> uploadRepoProvider;

    @SuppressWarnings("unchecked")
    private CheckoutActivitySubcomponentImpl(CheckoutActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The payment providers are assigned after the activity members injector because only the
     * fragment subcomponent reads them, and it is initialized after this method returns.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CheckoutActivitySubcomponentBuilder builder) {
      this.checkoutInfoFragmentSubcomponentBuilderProvider =
          new Provider<CheckoutInfoFragment_Module_Fragment.CheckoutInfoFragmentSubcomponent.Builder>() {
            @Override
            public CheckoutInfoFragment_Module_Fragment.CheckoutInfoFragmentSubcomponent.Builder get() {
              return new CheckoutInfoFragmentSubcomponentBuilder();
            }
          };
      this.bindAndroidInjectorFactoryProvider =
      (Provider) checkoutInfoFragmentSubcomponentBuilderProvider;
      // One-entry map, builder(1), for CheckoutInfoFragment.
      this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1).put(CheckoutInfoFragment.class, ((Provider) bindAndroidInjectorFactoryProvider)).build();
      this.dispatchingAndroidInjectorProvider =
      DispatchingAndroidInjector_Factory.<Fragment>create(this.mapOfClassOfAndProviderOfFactoryOfProvider);
      // A separate cached UploadRepo for this subcomponent, distinct from the ones held by the
      // Preview and Upload activity subcomponents.
      this.uploadRepoProvider =
          DoubleCheck.provider(
              UploadRepo_Factory.create(uploadManagerProvider, qiniuTokenProvider));
      // Cached per subcomponent and built from the shared DAOs, the UploadRepo above, the config
      // and the API. It must follow uploadRepoProvider because create() captures that provider's
      // current value.
      this.checkOutRepoProvider =
          DoubleCheck.provider(
              CheckOutRepo_Factory.create(
                  shoppingDaoProvider,
                  imageDaoProvider,
                  serverDaoProvider,
                  albumDaoProvider,
                  uploadRepoProvider,
                  sdkConfigProvider,
                  apiProvider));
      // Not wrapped in DoubleCheck, so each get() builds a new CheckoutViewModel around the
      // address DAO and the cached CheckOutRepo. The activity and CheckoutInfoFragment both draw
      // from this provider, and what they hold in common is that repo.
      this.checkoutViewModelProvider =
          CheckoutViewModel_Factory.create(addressDaoProvider, checkOutRepoProvider);
      // The activity gets its fragment injector, the framework-fragment injector and the unscoped
      // view model provider.
      this.checkoutActivityMembersInjector =
          CheckoutActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              dispatchingAndroidInjectorProvider4,
              checkoutViewModelProvider);
      // WechatPay is cached per checkout subcomponent and built from the root context and config.
      this.wechatPayProvider =
          DoubleCheck.provider(WechatPay_Factory.create(contextProvider, sdkConfigProvider));
      // AlipayOld is cached per checkout subcomponent as well; it needs only the config.
      this.alipayOldProvider =
          DoubleCheck.provider(
              AlipayOld_Factory.create(sdkConfigProvider));
    }

    @Override
    public void inject(CheckoutActivity checkoutActivity) {
      checkoutActivityMembersInjector.injectMembers(checkoutActivity);
    }

    private final class CheckoutInfoFragmentSubcomponentBuilder
        extends CheckoutInfoFragment_Module_Fragment.CheckoutInfoFragmentSubcomponent.Builder {
      private CheckoutInfoFragment seedInstance;

      private CheckoutInfoFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(CheckoutInfoFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public CheckoutInfoFragment_Module_Fragment.CheckoutInfoFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              CheckoutInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new CheckoutInfoFragmentSubcomponentImpl(this);
      }
    }

    /**
     * CheckoutInfoFragment subcomponent. It adds no providers and reads view model and payment
     * providers from the activity level.
     */
    private final class CheckoutInfoFragmentSubcomponentImpl
        implements CheckoutInfoFragment_Module_Fragment.CheckoutInfoFragmentSubcomponent {
      private MembersInjector<CheckoutInfoFragment> checkoutInfoFragmentMembersInjector;

      @SuppressWarnings("unchecked")
      private CheckoutInfoFragmentSubcomponentImpl(CheckoutInfoFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CheckoutInfoFragmentSubcomponentBuilder builder) {
        // The fragment receives the activity's fragment injector, the checkout view model
        // provider, the config and the two cached payment handlers, so repeated fragment
        // injections within one activity reuse the same WechatPay and AlipayOld.
        this.checkoutInfoFragmentMembersInjector =
            CheckoutInfoFragment_MembersInjector.create(
                CheckoutActivitySubcomponentImpl.this.dispatchingAndroidInjectorProvider,
                CheckoutActivitySubcomponentImpl.this.checkoutViewModelProvider,
                sdkConfigProvider,
                wechatPayProvider,
                alipayOldProvider);
      }

      @Override
      public void inject(CheckoutInfoFragment checkoutInfoFragment) {
        checkoutInfoFragmentMembersInjector.injectMembers(checkoutInfoFragment);
      }
    }
  }

  /**
   * PromotionActivity builder; it follows the shared seeding pattern.
   */
  private final class PromotionActivitySubcomponentBuilder
      extends PromotionActivity_Module_Activity.PromotionActivitySubcomponent.Builder {
    private PromotionActivity seedInstance;

    private PromotionActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(PromotionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PromotionActivity_Module_Activity.PromotionActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
        PromotionActivity.class.getCanonicalName() + " must be set");
      }
      return new PromotionActivitySubcomponentImpl(this);
    }
  }

  /**
   * PromotionActivity subcomponent. Its activity gets only injectors, and the view model lives at
   * fragment level.
   */
  private final class PromotionActivitySubcomponentImpl
      implements PromotionActivity_Module_Activity.PromotionActivitySubcomponent {
    private MembersInjector<PromotionActivity> promotionActivityMembersInjector;

    private Provider<PromotionListFragment_Module_Fragment.PromotionListFragmentSubcomponent.Builder> promotionListFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    @SuppressWarnings("unchecked")
    private PromotionActivitySubcomponentImpl(PromotionActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PromotionActivitySubcomponentBuilder builder) {
      this.promotionListFragmentSubcomponentBuilderProvider =
          new Provider<PromotionListFragment_Module_Fragment.PromotionListFragmentSubcomponent.Builder>() {
            @Override
            public PromotionListFragment_Module_Fragment.PromotionListFragmentSubcomponent.Builder get() {
              return new PromotionListFragmentSubcomponentBuilder();
            }
          };
      this.bindAndroidInjectorFactoryProvider =
      (Provider) promotionListFragmentSubcomponentBuilderProvider;
      // One-entry map, builder(1), for PromotionListFragment.
      this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1).put(PromotionListFragment.class, ((Provider) bindAndroidInjectorFactoryProvider)).build();
      this.dispatchingAndroidInjectorProvider =
      DispatchingAndroidInjector_Factory.<Fragment>create(this.mapOfClassOfAndProviderOfFactoryOfProvider);
      // PromotionActivity receives only the two fragment injectors.
      this.promotionActivityMembersInjector =
          PromotionActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider, dispatchingAndroidInjectorProvider4);
    }

    @Override
    public void inject(PromotionActivity promotionActivity) {
      promotionActivityMembersInjector.injectMembers(promotionActivity);
    }

    private final class PromotionListFragmentSubcomponentBuilder
        extends PromotionListFragment_Module_Fragment.PromotionListFragmentSubcomponent.Builder {
      private PromotionListFragment seedInstance;

      private PromotionListFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(PromotionListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PromotionListFragment_Module_Fragment.PromotionListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              PromotionListFragment.class.getCanonicalName() + " must be set");
        }
        return new PromotionListFragmentSubcomponentImpl(this);
      }
    }

    /**
     * PromotionListFragment subcomponent, which owns the promotion view model provider.
     */
    private final class PromotionListFragmentSubcomponentImpl
        implements PromotionListFragment_Module_Fragment.PromotionListFragmentSubcomponent {
      private Provider<PromotionViewModel> promotionViewModelProvider;

      private MembersInjector<PromotionListFragment> promotionListFragmentMembersInjector;

      @SuppressWarnings("unchecked")
      private PromotionListFragmentSubcomponentImpl(
          PromotionListFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PromotionListFragmentSubcomponentBuilder builder) {
        // Unscoped, with a noOp members injector. Each get() builds a new PromotionViewModel from
        // the API, config and server DAO, and nothing caches it across fragment subcomponents.
        this.promotionViewModelProvider =
            PromotionViewModel_Factory.create(
                MembersInjectors.<PromotionViewModel>noOp(), apiProvider, sdkConfigProvider, serverDaoProvider);
        // Qualified to use the promotion activity's injector rather than the empty root one of the
        // same name.
        this.promotionListFragmentMembersInjector =
            PromotionListFragment_MembersInjector.create(
                PromotionActivitySubcomponentImpl.this.dispatchingAndroidInjectorProvider,
                promotionViewModelProvider);
      }

      @Override
      public void inject(PromotionListFragment promotionListFragment) {
        promotionListFragmentMembersInjector.injectMembers(promotionListFragment);
      }
    }
  }

  private final class UploadActivitySubcomponentBuilder
      extends UploadActivity_Module_Activity.UploadActivitySubcomponent.Builder {
    private UploadActivity seedInstance;

    private UploadActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(UploadActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public UploadActivity_Module_Activity.UploadActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UploadActivity.class.getCanonicalName() + " must be set");
      }
      return new UploadActivitySubcomponentImpl(this);
    }
  }

  /**
   * UploadActivity subcomponent. It has no fragment map, a cached UploadRepo and an unscoped view
   * model.
   */
  private final class UploadActivitySubcomponentImpl
      implements UploadActivity_Module_Activity.UploadActivitySubcomponent {
    private Provider<UploadRepo> uploadRepoProvider;

    private Provider<UploadViewModel> uploadViewModelProvider;

    private MembersInjector<UploadActivity> uploadActivityMembersInjector;

    @SuppressWarnings("unchecked")
    private UploadActivitySubcomponentImpl(UploadActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UploadActivitySubcomponentBuilder builder) {
      // Cached once per UploadActivity subcomponent, so each UploadViewModel built here shares
      // this activity's UploadRepo.
      this.uploadRepoProvider =
          DoubleCheck.provider(
              UploadRepo_Factory.create(uploadManagerProvider, qiniuTokenProvider));
      // Unscoped: each get() builds a new UploadViewModel over the cached repo.
      this.uploadViewModelProvider =
          UploadViewModel_Factory.create(MembersInjectors.<UploadViewModel>noOp(), uploadRepoProvider);
      // With no fragment map of its own, this activity is handed the root's empty support-fragment
      // injector and the framework-fragment injector, named explicitly through the outer instance.
      this.uploadActivityMembersInjector =
          UploadActivity_MembersInjector.create(
              DaggerTBSDKComponent.this.dispatchingAndroidInjectorProvider,
              DaggerTBSDKComponent.this.dispatchingAndroidInjectorProvider4,
              uploadViewModelProvider);
    }

    @Override
    public void inject(UploadActivity uploadActivity) {
      uploadActivityMembersInjector.injectMembers(uploadActivity);
    }
  }

  private final class BookActivitySubcomponentBuilder
      extends BookActivity_Module_Activity.BookActivitySubcomponent.Builder {
    private BookActivity seedInstance;

    private BookActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(BookActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BookActivity_Module_Activity.BookActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BookActivity.class.getCanonicalName() + " must be set");
      }
      return new BookActivitySubcomponentImpl(this);
    }
  }

  /**
   * BookActivity subcomponent. It owns the PageFragment map, while its repository and view model
   * stay unscoped.
   */
  private final class BookActivitySubcomponentImpl
      implements BookActivity_Module_Activity.BookActivitySubcomponent {
    private Provider<BookRepo> bookRepoProvider;

    private Provider<BookViewModel> bookViewModelProvider;

    private MembersInjector<BookActivity> bookActivityMembersInjector;

    private Provider<PageFragment_Module_Fragment.PageFragmentSubcomponent.Builder> pageFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    @SuppressWarnings("unchecked")
    private BookActivitySubcomponentImpl(BookActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BookActivitySubcomponentBuilder builder) {
      this.pageFragmentSubcomponentBuilderProvider =
          new Provider<PageFragment_Module_Fragment.PageFragmentSubcomponent.Builder>() {
            @Override
            public PageFragment_Module_Fragment.PageFragmentSubcomponent.Builder get() {
              return new PageFragmentSubcomponentBuilder();
            }
          };
      this.bindAndroidInjectorFactoryProvider =
      (Provider) pageFragmentSubcomponentBuilderProvider;
      // One-entry map, builder(1), for PageFragment.
      this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1).put(PageFragment.class, ((Provider) bindAndroidInjectorFactoryProvider)).build();
      this.dispatchingAndroidInjectorProvider =
      DispatchingAndroidInjector_Factory.<Fragment>create(this.mapOfClassOfAndProviderOfFactoryOfProvider);
      // Unscoped. Each get() builds a new BookRepo from the application, config and album, image,
      // server and template DAOs.
      this.bookRepoProvider =
          BookRepo_Factory.create(
              applicationProvider,
              sdkConfigProvider,
              albumDaoProvider,
              imageDaoProvider,
              serverDaoProvider,
              templateDaoProvider);
      // Each BookViewModel gets a fresh BookRepo plus the album DAO directly, and a noOp members
      // injector.
      this.bookViewModelProvider =
          BookViewModel_Factory.create(MembersInjectors.<BookViewModel>noOp(), bookRepoProvider, albumDaoProvider);
      // The book activity receives its page-fragment injector, the framework-fragment injector and
      // the view model provider.
      this.bookActivityMembersInjector =
          BookActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              dispatchingAndroidInjectorProvider4,
              bookViewModelProvider);
    }

    @Override
    public void inject(BookActivity bookActivity) {
      bookActivityMembersInjector.injectMembers(bookActivity);
    }

    private final class PageFragmentSubcomponentBuilder
        extends PageFragment_Module_Fragment.PageFragmentSubcomponent.Builder {
      private PageFragment seedInstance;

      private PageFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(PageFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PageFragment_Module_Fragment.PageFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PageFragment.class.getCanonicalName() + " must be set");
        }
        return new PageFragmentSubcomponentImpl(this);
      }
    }

    /**
     * PageFragment subcomponent, which builds its own page repository and view model per get().
     */
    private final class PageFragmentSubcomponentImpl
        implements PageFragment_Module_Fragment.PageFragmentSubcomponent {
      private Provider<AlbumPageRepo> albumPageRepoProvider;

      private Provider<BookPageViewModel> bookPageViewModelProvider;

      private MembersInjector<PageFragment> pageFragmentMembersInjector;

      @SuppressWarnings("unchecked")
      private PageFragmentSubcomponentImpl(PageFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PageFragmentSubcomponentBuilder builder) {
        // Unscoped. Each get() builds a new AlbumPageRepo from the application and the album,
        // image and template DAOs.
        this.albumPageRepoProvider =
            AlbumPageRepo_Factory.create(
                applicationProvider, albumDaoProvider, imageDaoProvider, templateDaoProvider);
        this.bookPageViewModelProvider =
            BookPageViewModel_Factory.create(
                MembersInjectors.<BookPageViewModel>noOp(), albumPageRepoProvider);
        // The qualified name selects the book activity's page-fragment injector over the empty
        // root one.
        this.pageFragmentMembersInjector =
            PageFragment_MembersInjector.create(
                BookActivitySubcomponentImpl.this.dispatchingAndroidInjectorProvider,
                bookPageViewModelProvider);
      }

      @Override
      public void inject(PageFragment pageFragment) {
        pageFragmentMembersInjector.injectMembers(pageFragment);
      }
    }
  }

  /**
   * PhoneCaseEditorActivity builder; it follows the shared seeding pattern.
   */
  private final class PhoneCaseEditorActivitySubcomponentBuilder
      extends PhoneCaseEditorActivity_Module_Activity.PhoneCaseEditorActivitySubcomponent.Builder {
    private PhoneCaseEditorActivity seedInstance;

    private PhoneCaseEditorActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(PhoneCaseEditorActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PhoneCaseEditorActivity_Module_Activity.PhoneCaseEditorActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            PhoneCaseEditorActivity.class.getCanonicalName() + " must be set");
      }
      return new PhoneCaseEditorActivitySubcomponentImpl(this);
    }
  }

  /**
   * PhoneCaseEditorActivity subcomponent. It has no fragment map and wires a phone case repo and
   * its own cached ShoppingCartRepo into the view model.
   */
  private final class PhoneCaseEditorActivitySubcomponentImpl
      implements PhoneCaseEditorActivity_Module_Activity.PhoneCaseEditorActivitySubcomponent {
    private Provider<PhoneCaseRepo> phoneCaseRepoProvider;

    private Provider<ShoppingCartRepo> shoppingCartRepoProvider;

    private Provider<PhoneCaseViewModel> phoneCaseViewModelProvider;

    private MembersInjector<PhoneCaseEditorActivity> phoneCaseEditorActivityMembersInjector;

    @SuppressWarnings("unchecked")
    private PhoneCaseEditorActivitySubcomponentImpl(
        PhoneCaseEditorActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PhoneCaseEditorActivitySubcomponentBuilder builder) {
      // Unscoped. Each get() builds a new PhoneCaseRepo from the application and the phone case,
      // server and image DAOs.
      this.phoneCaseRepoProvider =
          PhoneCaseRepo_Factory.create(
              applicationProvider, phoneCaseDaoProvider, serverDaoProvider, imageDaoProvider);
      // Cached per subcomponent, with the same seven inputs as the cart screen's repo but a
      // separate instance.
      this.shoppingCartRepoProvider =
          DoubleCheck.provider(
              ShoppingCartRepo_Factory.create(
                  albumDaoProvider,
                  shoppingDaoProvider,
                  phoneCaseDaoProvider,
                  imageDaoProvider,
                  serverDaoProvider,
                  uploadManagerProvider,
                  qiniuTokenProvider));
      // Each PhoneCaseViewModel gets a fresh PhoneCaseRepo and this subcomponent's single
      // ShoppingCartRepo.
      this.phoneCaseViewModelProvider =
          PhoneCaseViewModel_Factory.create(
              MembersInjectors.<PhoneCaseViewModel>noOp(), phoneCaseRepoProvider, shoppingCartRepoProvider);
      // This class declares no dispatchingAndroidInjectorProvider, so the name resolves to the
      // root field, which is the empty support-fragment injector.
      this.phoneCaseEditorActivityMembersInjector =
          PhoneCaseEditorActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              dispatchingAndroidInjectorProvider4,
              phoneCaseViewModelProvider);
    }

    @Override
    public void inject(PhoneCaseEditorActivity phoneCaseEditorActivity) {
      phoneCaseEditorActivityMembersInjector.injectMembers(phoneCaseEditorActivity);
    }
  }

  private final class PhotoPrintActivitySubcomponentBuilder
      extends PhotoPrintActivity_Module_Activity.PhotoPrintActivitySubcomponent.Builder {
    private PhotoPrintActivity seedInstance;

    private PhotoPrintActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(PhotoPrintActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PhotoPrintActivity_Module_Activity.PhotoPrintActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            PhotoPrintActivity.class.getCanonicalName() + " must be set");
      }
      return new PhotoPrintActivitySubcomponentImpl(this);
    }
  }

  /**
   * PhotoPrintActivity subcomponent with two fragment entries. Its activity gets only injectors,
   * and each fragment builds its own view model.
   */
  private final class PhotoPrintActivitySubcomponentImpl
      implements PhotoPrintActivity_Module_Activity.PhotoPrintActivitySubcomponent {
    private MembersInjector<PhotoPrintActivity> photoPrintActivityMembersInjector;

    private Provider<PhotoPrintChangeCountFragment_Module_Fragment.PhotoPrintChangeCountFragmentSubcomponent.Builder> photoPrintChangeCountFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider;

    private Provider<PhotoPrintPreviewFragment_Module_Fragment.PhotoPrintPreviewFragmentSubcomponent.Builder> photoPrintPreviewFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider2;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    @SuppressWarnings("unchecked")
    private PhotoPrintActivitySubcomponentImpl(PhotoPrintActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Both fragment builder providers are created and retyped before the map, since the map stores
     * their current values.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PhotoPrintActivitySubcomponentBuilder builder) {
      this.photoPrintChangeCountFragmentSubcomponentBuilderProvider =
          new Provider<PhotoPrintChangeCountFragment_Module_Fragment.PhotoPrintChangeCountFragmentSubcomponent.Builder>() {
            @Override
            public PhotoPrintChangeCountFragment_Module_Fragment.PhotoPrintChangeCountFragmentSubcomponent.Builder get() {
              return new PhotoPrintChangeCountFragmentSubcomponentBuilder();
            }
          };
      this.bindAndroidInjectorFactoryProvider =
      (Provider) photoPrintChangeCountFragmentSubcomponentBuilderProvider;
      this.photoPrintPreviewFragmentSubcomponentBuilderProvider =
          new Provider<PhotoPrintPreviewFragment_Module_Fragment.PhotoPrintPreviewFragmentSubcomponent.Builder>() {
            @Override
            public PhotoPrintPreviewFragment_Module_Fragment.PhotoPrintPreviewFragmentSubcomponent.Builder get() {
              return new PhotoPrintPreviewFragmentSubcomponentBuilder();
            }
          };
      this.bindAndroidInjectorFactoryProvider2 =
      (Provider) photoPrintPreviewFragmentSubcomponentBuilderProvider;
      // Two entries, builder(2): PhotoPrintChangeCountFragment and PhotoPrintPreviewFragment.
      this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(2).put(PhotoPrintChangeCountFragment.class, ((Provider) bindAndroidInjectorFactoryProvider)).put(PhotoPrintPreviewFragment.class, ((Provider) bindAndroidInjectorFactoryProvider2)).build();
      this.dispatchingAndroidInjectorProvider =
      DispatchingAndroidInjector_Factory.<Fragment>create(this.mapOfClassOfAndProviderOfFactoryOfProvider);
      // PhotoPrintActivity receives only the two fragment injectors.
      this.photoPrintActivityMembersInjector =
          PhotoPrintActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider, dispatchingAndroidInjectorProvider4);
    }

    @Override
    public void inject(PhotoPrintActivity photoPrintActivity) {
      photoPrintActivityMembersInjector.injectMembers(photoPrintActivity);
    }

    private final class PhotoPrintChangeCountFragmentSubcomponentBuilder
        extends PhotoPrintChangeCountFragment_Module_Fragment.PhotoPrintChangeCountFragmentSubcomponent.Builder {
      private PhotoPrintChangeCountFragment seedInstance;

      private PhotoPrintChangeCountFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(PhotoPrintChangeCountFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PhotoPrintChangeCountFragment_Module_Fragment.PhotoPrintChangeCountFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              PhotoPrintChangeCountFragment.class.getCanonicalName() + " must be set");
        }
        return new PhotoPrintChangeCountFragmentSubcomponentImpl(this);
      }
    }

    private final class PhotoPrintPreviewFragmentSubcomponentBuilder
        extends PhotoPrintPreviewFragment_Module_Fragment.PhotoPrintPreviewFragmentSubcomponent.Builder {
      private PhotoPrintPreviewFragment seedInstance;

      private PhotoPrintPreviewFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(PhotoPrintPreviewFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PhotoPrintPreviewFragment_Module_Fragment.PhotoPrintPreviewFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              PhotoPrintPreviewFragment.class.getCanonicalName() + " must be set");
        }
        return new PhotoPrintPreviewFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Change-count fragment subcomponent, which owns its view model provider.
     */
    private final class PhotoPrintChangeCountFragmentSubcomponentImpl
        implements PhotoPrintChangeCountFragment_Module_Fragment.PhotoPrintChangeCountFragmentSubcomponent {
      private Provider<PhotoPrintChangeCountViewModel> photoPrintChangeCountViewModelProvider;

      private MembersInjector<PhotoPrintChangeCountFragment> photoPrintChangeCountFragmentMembersInjector;

      @SuppressWarnings("unchecked")
      private PhotoPrintChangeCountFragmentSubcomponentImpl(
          PhotoPrintChangeCountFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PhotoPrintChangeCountFragmentSubcomponentBuilder builder) {
        // Unscoped, with a noOp members injector. Each get() builds a new
        // PhotoPrintChangeCountViewModel from the shopping, server, image and photo print DAOs.
        this.photoPrintChangeCountViewModelProvider =
            PhotoPrintChangeCountViewModel_Factory.create(
                MembersInjectors.<PhotoPrintChangeCountViewModel>noOp(),
                shoppingDaoProvider,
                serverDaoProvider,
                imageDaoProvider,
                photoPrintDaoProvider);
        this.photoPrintChangeCountFragmentMembersInjector =
            PhotoPrintChangeCountFragment_MembersInjector.create(
                PhotoPrintActivitySubcomponentImpl.this.dispatchingAndroidInjectorProvider,
                photoPrintChangeCountViewModelProvider);
      }

      @Override
      public void inject(PhotoPrintChangeCountFragment photoPrintChangeCountFragment) {
        photoPrintChangeCountFragmentMembersInjector.injectMembers(photoPrintChangeCountFragment);
      }
    }

    /**
     * Photo print preview fragment subcomponent, wired like the change-count one.
     */
    private final class PhotoPrintPreviewFragmentSubcomponentImpl
        implements PhotoPrintPreviewFragment_Module_Fragment.PhotoPrintPreviewFragmentSubcomponent {
      private Provider<PhotoPrintsPreviewViewModel> photoPrintsPreviewViewModelProvider;

      private MembersInjector<PhotoPrintPreviewFragment> photoPrintPreviewFragmentMembersInjector;

      @SuppressWarnings("unchecked")
      private PhotoPrintPreviewFragmentSubcomponentImpl(
          PhotoPrintPreviewFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PhotoPrintPreviewFragmentSubcomponentBuilder builder) {
        // Unscoped. Each get() builds a new PhotoPrintsPreviewViewModel from the image and photo
        // print DAOs, the application and the config.
        this.photoPrintsPreviewViewModelProvider =
            PhotoPrintsPreviewViewModel_Factory.create(
                MembersInjectors.<PhotoPrintsPreviewViewModel>noOp(),
                imageDaoProvider,
                photoPrintDaoProvider,
                applicationProvider,
                sdkConfigProvider);
        // Qualified to use the photo print activity's two-entry injector.
        this.photoPrintPreviewFragmentMembersInjector =
            PhotoPrintPreviewFragment_MembersInjector.create(
                PhotoPrintActivitySubcomponentImpl.this.dispatchingAndroidInjectorProvider,
                photoPrintsPreviewViewModelProvider);
      }

      @Override
      public void inject(PhotoPrintPreviewFragment photoPrintPreviewFragment) {
        photoPrintPreviewFragmentMembersInjector.injectMembers(photoPrintPreviewFragment);
      }
    }
  }

  /**
   * UploadService builder. It is reached through the one-entry service map, and its get() returns
   * a new builder each time.
   */
  private final class UploadServiceSubcomponentBuilder
      extends UploadService_Module_Service.UploadServiceSubcomponent.Builder {
    private UploadService seedInstance;

    private UploadServiceSubcomponentBuilder() {}

    @Override
    public void seedInstance(UploadService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public UploadService_Module_Service.UploadServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UploadService.class.getCanonicalName() + " must be set");
      }
      return new UploadServiceSubcomponentImpl(this);
    }
  }

  /**
   * UploadService subcomponent. It reads two root providers and defines none of its own.
   */
  private final class UploadServiceSubcomponentImpl
      implements UploadService_Module_Service.UploadServiceSubcomponent {
    private MembersInjector<UploadService> uploadServiceMembersInjector;

    @SuppressWarnings("unchecked")
    private UploadServiceSubcomponentImpl(UploadServiceSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UploadServiceSubcomponentBuilder builder) {
      // The service receives the root upload DAO and upload manager. Neither is cached here, so it
      // gets whatever those root providers yield on each injection.
      this.uploadServiceMembersInjector =
          UploadService_MembersInjector.create(
              DaggerTBSDKComponent.this.uploadDaoProvider,
              DaggerTBSDKComponent.this.uploadManagerProvider);
    }

    @Override
    public void inject(UploadService uploadService) {
      uploadServiceMembersInjector.injectMembers(uploadService);
    }
  }
}
