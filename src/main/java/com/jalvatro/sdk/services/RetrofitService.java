/*
 * Wraps a Retrofit client for the SDK's REST endpoints and runs each request asynchronously, with
 * an optional loading dialog and toast error reporting. The constructor reads the app key from the
 * SDK singleton and builds the ServiceInterface proxy once. That proxy sits on an OkHttp client
 * with a 10 MiB disk cache, body logging in debuggable builds and an interceptor that rewrites
 * caching by connectivity. Each public request method fills in keys and the version value, gets a
 * Call from the proxy and wraps it in a NetworkBackgroundProcess without sending it. Callers set
 * options on that process through its chained setters, then call start, which enqueues the call
 * and routes the outcome to the NetResultReceiver.
 */
package com.jalvatro.sdk.services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalvatro.sdk.R;
import com.jalvatro.sdk.JalvatroSDK;
import com.jalvatro.sdk.config.AppConfig;
import com.jalvatro.sdk.payment.wechat.model.WXUnifiedOrderRequest;
import com.jalvatro.sdk.payment.wechat.model.WXUnifiedOrderResponse;
import com.jalvatro.sdk.payment.wechat.model.WechatOrderRequest;
import com.jalvatro.sdk.services.domain.BindPhoneRequest;
import com.jalvatro.sdk.services.domain.CreateOrderRequest;
import com.jalvatro.sdk.services.domain.CreateOrderResponse;
import com.jalvatro.sdk.services.domain.OrderPayAgainRequest;
import com.jalvatro.sdk.services.domain.OrderRequest;
import com.jalvatro.sdk.services.domain.ProductWrapper;
import com.jalvatro.sdk.services.domain.PromotionListWrapper;
import com.jalvatro.sdk.services.domain.PromotionWrapper;
import com.jalvatro.sdk.services.domain.SearchBean;
import com.jalvatro.sdk.services.domain.SearchStoreRequest;
import com.jalvatro.sdk.services.domain.ShareRequest;
import com.jalvatro.sdk.services.domain.ShareWrapper;
import com.jalvatro.sdk.services.domain.ShippingFeeRequest;
import com.jalvatro.sdk.services.domain.ShippingFeeResponse;
import com.jalvatro.sdk.services.domain.SinglePromotionWrapper;
import com.jalvatro.sdk.services.domain.StoreHistoryModel;
import com.jalvatro.sdk.services.domain.TrackingInfoWrapper;
import com.jalvatro.sdk.services.domain.UpdateUserInfoRequest;
import com.jalvatro.sdk.services.domain.UserOrderWrapper;
import com.jalvatro.sdk.services.domain.UserSign;
import com.jalvatro.sdk.services.domain.UserSignResult;
import com.jalvatro.sdk.services.domain.UserSignThirdPart;
import com.jalvatro.sdk.utils.NetWorkUtil;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitService {

    /**
     * Used by the cache interceptor's connectivity checks and by initHttp for the debuggable flag
     * and the cache directory.
     */
    private Context context;
    /**
     * Read once in the constructor, so methods that use this field never see later changes to the
     * configured app key. retrieveProducts and requestPromotion read AppConfig again on every
     * call.
     */
    private String appKey;
    /**
     * Built once per RetrofitService and shared by every request method below.
     */
    private ServiceInterface serviceInterface;

    /**
     * Requires the SDK singleton to be initialised first, since its config is dereferenced here
     * and again in service().
     */
    public RetrofitService(Context context) {
        this.context = context;
        this.appKey = JalvatroSDK.Companion.getInstance().sdkConfig.appConfig().appKey();
        // Must stay after the context assignment, because service() passes context to initHttp,
        // which reads the app info and cache directory from it.
        serviceInterface = service(ServiceInterface.class);
    }

    // 缓存
    private final Interceptor CACHE_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            ///////////////////////////////////////////////////////////////////////////
            // 处理请求
            ///////////////////////////////////////////////////////////////////////////
            Request request = chain.request();
            // FORCE_CACHE makes OkHttp answer only from its cache. With no cached entry it yields
            // a 504 response instead of trying the network, and start() handles that 504 as a
            // network error.
            if (!NetWorkUtil.isNetworkAvailable(context)) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }

            ///////////////////////////////////////////////////////////////////////////
            // 处理缓存
            ///////////////////////////////////////////////////////////////////////////
            Response originalResponse = chain.proceed(request);
            // Connectivity is checked again after proceeding, so this branch can differ from the
            // one taken for the request if the network changed in between.
            if (NetWorkUtil.isNetworkAvailable(context)) {
                //有网络时 设置超时为0
                int maxAge = 0;
                // With maxAge 0 the header becomes "public, max-age=0", so a stored response is
                // stale at once.
                originalResponse = originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .removeHeader("Pragma")
                        .build();
            } else {
                //无网络时 设置超时为4周
                int maxStale = 60 * 60 * 24 * 28;
                // maxStale is 60 * 60 * 24 * 28 = 2,419,200 seconds, which is 28 days.
                originalResponse = originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }
            // When this runs as a network interceptor, the rewritten headers are the ones the
            // cache stores.
            return originalResponse;
        }
    };

    /**
     * Called from service(), so each service() call builds its own client and Cache object over
     * the same directory.
     */
    private OkHttpClient initHttp(Context mContext) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        // Full request and response bodies are logged only when the app's debuggable flag is set.
        // Otherwise logging is off.
        boolean debuggable = (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // 设置缓存
        File httpCacheDirectory = new File(mContext.getCacheDir(), "responses");
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        // The same interceptor is registered twice. As a network interceptor it rewrites real
        // server responses before caching, and as an application interceptor it can apply
        // FORCE_CACHE before the cache is consulted. Application interceptors run in the order
        // added, so caching comes before logging. Connect, read and write each time out after 20
        // seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(CACHE_INTERCEPTOR)
                .addInterceptor(CACHE_INTERCEPTOR)
                .addInterceptor(logging)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .cache(cache)
                .build();
        return okHttpClient;
    }

    /**
     * Creates a proxy for any Retrofit interface against the configured base URL, with Gson
     * converting bodies to and from JSON.
     */
    public <T> T service(Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(JalvatroSDK.Companion.getInstance().sdkConfig.restServerConfig().baseUrl())
                .client(initHttp(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * The app key, store key and auth token are read from AppConfig at call time. The literal "5"
     * fills the sdk_ver query slot, as in the other version-taking calls.
     */
    public NetworkBackgroundProcess<ProductWrapper> retrieveProducts(NetResultReceiver<ProductWrapper> receiver) {
        AppConfig appConfig = JalvatroSDK.Companion.getInstance().sdkConfig.appConfig();
        Call<ProductWrapper> call = serviceInterface.getProductDetails(
                appConfig.appKey(),
                appConfig.storeKey(),
                appConfig.authToken(),
                "5");
        return createNetProcess(call, receiver);
    }

    /**
     * The user token is passed by the caller, not taken from AppConfig.
     */
    public NetworkBackgroundProcess<StoreHistoryModel> retrieveStoreHistory(
            String userAuthToken, NetResultReceiver<StoreHistoryModel> receiver) {
        Call<StoreHistoryModel> call = serviceInterface.retrieveStoreHistory(
                appKey,
                userAuthToken,
                "5");
        return createNetProcess(call, receiver);
    }

    /**
     * code is sent as the store_code query parameter of the DELETE request.
     */
    public NetworkBackgroundProcess<SearchBean> deleteStoreHistory(
            String userAuthToken, String code, NetResultReceiver<SearchBean> receiver) {
        Call<SearchBean> call = serviceInterface.deleteStoreHistory(
                appKey,
                userAuthToken,
                code);
        return createNetProcess(call, receiver);
    }

    /**
     * The request object is sent as-is, without the app key being filled in.
     */
    public NetworkBackgroundProcess<SearchBean> searchStore(
            SearchStoreRequest searchStoreRequest, NetResultReceiver<SearchBean> receiver) {
        Call<SearchBean> call = serviceInterface.searchStore(searchStoreRequest);
        return createNetProcess(call, receiver);
    }

    public NetworkBackgroundProcess<UserSignResult> userSignIn(
            UserSign userSign, NetResultReceiver<UserSignResult> receiver) {
        // This mutates the caller's object: the app key is set before Gson serializes it as the
        // body. The three sign-up and sign-in methods below do the same.
        userSign.setApiKey(appKey);
        Call<UserSignResult> call = serviceInterface.userSignIn(userSign);
        return createNetProcess(call, receiver);
    }

    public NetworkBackgroundProcess<UserSignResult> userSignUpByEmail(
            UserSign userSign, NetResultReceiver<UserSignResult> receiver) {
        userSign.setApiKey(appKey);
        Call<UserSignResult> call = serviceInterface.userSignUpByEmail(userSign);
        return createNetProcess(call, receiver);
    }

    public NetworkBackgroundProcess<Object> bindPhone(
            BindPhoneRequest bindPhoneRequest, NetResultReceiver<Object> receiver) {
        Call<Object> call = serviceInterface.bindPhone(bindPhoneRequest);
        return createNetProcess(call, receiver);
    }

    public NetworkBackgroundProcess<UserSignResult> userSignUpByPhone(
            UserSign userSign, NetResultReceiver<UserSignResult> receiver) {
        userSign.setApiKey(appKey);
        Call<UserSignResult> call = serviceInterface.userSignUpByPhone(userSign);
        return createNetProcess(call, receiver);
    }

    public NetworkBackgroundProcess<UserSignResult> thirdPartSignIn(
            UserSignThirdPart userSignThirdPart, NetResultReceiver<UserSignResult> receiver) {
        userSignThirdPart.setApiKey(appKey);
        Call<UserSignResult> call = serviceInterface.thirdPartSignIn(userSignThirdPart);
        return createNetProcess(call, receiver);
    }

    /**
     * The cellphone, auth code and new password are copied out of the UserSign and sent as query
     * parameters of a GET.
     */
    public NetworkBackgroundProcess<Object> resetPwd(
            UserSign userSign, NetResultReceiver<Object> receiver) {
        Call<Object> call = serviceInterface.userForgotPassword(appKey,
                userSign.getCellphone(),
                userSign.getAuthCode(),
                userSign.getPassword(),
                "5");
        return createNetProcess(call, receiver);
    }

    /**
     * Unlike generateCharges, the request is sent without setting the app key, though both post to
     * the same path.
     */
    public NetworkBackgroundProcess<CreateOrderResponse> createOrder(
            CreateOrderRequest createOrderRequest, NetResultReceiver<CreateOrderResponse> receiver) {
        Call<CreateOrderResponse> call = serviceInterface.createOrder(createOrderRequest);
        return createNetProcess(call, receiver);
    }

    /**
     * The app key is written into the caller's OrderRequest before it is posted.
     */
    public NetworkBackgroundProcess<Object> generateCharges(
            OrderRequest orderRequest, NetResultReceiver<Object> receiver) {
        orderRequest.setApiKey(appKey);
        Call<Object> call = serviceInterface.generateCharges(orderRequest);
        return createNetProcess(call, receiver);
    }

    /**
     * The promo code is passed through unchanged, alongside keys and a token read fresh from
     * AppConfig.
     */
    public NetworkBackgroundProcess<PromotionWrapper> requestPromotion(String promoCode, NetResultReceiver<PromotionWrapper> receiver) {
        AppConfig appConfig = JalvatroSDK.Companion.getInstance().sdkConfig.appConfig();
        Call<PromotionWrapper> call = serviceInterface.getPromotion(appConfig.appKey(), appConfig.storeKey(), appConfig.authToken(), promoCode, "5");
        return createNetProcess(call, receiver);
    }

    /**
     * The auth token comes from AppConfig, while the app key comes from the cached field.
     */
    public NetworkBackgroundProcess<UserOrderWrapper> getUserOrders(NetResultReceiver<UserOrderWrapper> receiver) {
        Call<UserOrderWrapper> call = serviceInterface.getUserOrders(appKey, JalvatroSDK.Companion.getInstance().sdkConfig.appConfig().authToken(), "5");
        return createNetProcess(call, receiver);
    }

    public NetworkBackgroundProcess<TrackingInfoWrapper> getTrackingInfo(String number, NetResultReceiver<TrackingInfoWrapper> receiver) {
        Call<TrackingInfoWrapper> call = serviceInterface.getTrackingInfo(appKey, number, "5");
        return createNetProcess(call, receiver);
    }

    public NetworkBackgroundProcess<PromotionListWrapper> getPromoList(NetResultReceiver<PromotionListWrapper> receiver) {
        Call<PromotionListWrapper> call = serviceInterface.getPromoList(appKey, JalvatroSDK.Companion.getInstance().sdkConfig.appConfig().authToken(), "5");
        return createNetProcess(call, receiver);
    }

    /**
     * The token is caller-supplied here, unlike getPromoList, which uses the configured token.
     */
    public NetworkBackgroundProcess<SinglePromotionWrapper> addPromotion(String authToken, String promoCode, NetResultReceiver<SinglePromotionWrapper> receiver) {
        Call<SinglePromotionWrapper> call = serviceInterface.addPromotion(appKey, authToken, promoCode);
        return createNetProcess(call, receiver);
    }

    public NetworkBackgroundProcess<ShippingFeeResponse> calcShippingFee(ShippingFeeRequest request, NetResultReceiver<ShippingFeeResponse> receiver) {
        Call<ShippingFeeResponse> call = serviceInterface.calcShippingFee(request);
        return createNetProcess(call, receiver);
    }

    public NetworkBackgroundProcess<ShareWrapper> requestShare(ShareRequest request, NetResultReceiver<ShareWrapper> receiver) {
        Call<ShareWrapper> call = serviceInterface.shareAlbum(request);
        return createNetProcess(call, receiver);
    }

    public NetworkBackgroundProcess<Object> sendAuthCode(String cellphone, NetResultReceiver<Object> receiver) {
        Call<Object> call = serviceInterface.sendAuthCode(appKey, cellphone, "5");
        return createNetProcess(call, receiver);
    }

    /**
     * number becomes a path segment of the PUT URL, and the request is the JSON body.
     */
    public NetworkBackgroundProcess<Object> payOrderAgain(OrderPayAgainRequest request, String number, NetResultReceiver<Object> receiver) {
        Call<Object> call = serviceInterface.payOrderAgain(number, request);
        return createNetProcess(call, receiver);
    }

    public NetworkBackgroundProcess<Object> prepareWechatOrder(WechatOrderRequest request, NetResultReceiver<Object> receiver) {
        Call<Object> call = serviceInterface.prepareWechatOrder(request);
        return createNetProcess(call, receiver);
    }

    /**
     * Sent through the same base URL and client as every other call.
     */
    public NetworkBackgroundProcess<WXUnifiedOrderResponse> wxUnifiedOrder(WXUnifiedOrderRequest orderRequest, NetResultReceiver<WXUnifiedOrderResponse> receiver) {
        Call<WXUnifiedOrderResponse> call = serviceInterface.wxCreateOrder(orderRequest);
        return createNetProcess(call, receiver);
    }

    public NetworkBackgroundProcess<Object> updateUserInfo(UpdateUserInfoRequest request, NetResultReceiver<Object> receiver) {
        Call<Object> call = serviceInterface.updateUserInfo(request);
        return createNetProcess(call, receiver);
    }

    /**
     * Only wraps the call. Nothing reaches the network until start() is called on the result.
     */
    public <T> NetworkBackgroundProcess<T> createNetProcess(Call<T> call,
                                                            NetResultReceiver<T> receiver) {
        return new NetworkBackgroundProcess<>(call, receiver);
    }

    /**
     * A one-shot wrapper around a single Call. Retrofit lets a Call be enqueued only once, so
     * start may run at most once per instance.
     */
    public static class NetworkBackgroundProcess<T> {

        private Context context;
        /**
         * Stays null unless start runs with loading enabled.
         */
        private ProgressDialog progressDialog = null;
        /**
         * A dialog is shown unless showLoading(false) is called before start.
         */
        private boolean loadingEnabled = true;
        /**
         * showErrorToast shows this text in preference to errorResId when it is non-empty.
         */
        private String errorMessage = "";
        /**
         * 0 means no resource id has been set, and no resource toast is shown.
         */
        private int errorResId = 0;
        private Call<T> call;
        private NetResultReceiver<T> receiver;

        /**
         * A null call is rejected at once. A null receiver is allowed, and the outcome is then not
         * delivered to anyone.
         */
        public NetworkBackgroundProcess(Call<T> call, NetResultReceiver<T> receiver) {
            if (call == null) {
                throw new IllegalArgumentException("The network background process's action should'nt be null!");
            }
            this.call = call;
            this.receiver = receiver;
        }

        /**
         * Same as the constructor, offered for call sites that prefer a factory.
         */
        public static <T> NetworkBackgroundProcess<T> create(Call<T> call, NetResultReceiver<T> receiver) {
            return new NetworkBackgroundProcess<>(call, receiver);
        }

        /**
         * Takes effect only if called before start, which reads this flag to decide on the dialog.
         */
        public NetworkBackgroundProcess<T> showLoading(boolean show) {
            loadingEnabled = show;
            return this;
        }

        public NetworkBackgroundProcess<T> errorMsg(String msg) {
            errorMessage = msg;
            return this;
        }

        /**
         * Shown only when errorMessage is empty at the time of a non-timeout error response.
         */
        public NetworkBackgroundProcess<T> errorMsg(int msgResId) {
            errorResId = msgResId;
            return this;
        }

        /**
         * The context is kept for the toasts and for dismissLoading.
         */
        public void start(final Context context) {
            this.context = context;
            if (loadingEnabled) {
                // The dialog has an empty title and the loading string as its message.
                progressDialog = ProgressDialog.show(context, "", context.getString(R.string.loading));
            }

            // Retrofit on Android runs these callbacks on the main thread, which is why they can
            // touch the dialog and show toasts directly.
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, retrofit2.Response<T> response) {
                    dismissLoading();
                    if (receiver != null) {
                        // A 408 or 504 counts as a network error: the receiver's onFailure runs
                        // and the generic network toast is shown. An offline cache miss under
                        // FORCE_CACHE lands here as a 504.
                        switch (response.code()) {
                            case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                            case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                                receiver.onFailure();
                                showNetworkError();
                                break;
                            default:
                                // A 2xx response with a null body, such as a 204, is treated as a
                                // failure.
                                if (response.isSuccessful() && response.body() != null) {
                                    receiver.onReceive(response.body());
                                } else {
                                    receiver.onFailure();
                                    // The server's status message replaces any text set through
                                    // errorMsg(String). The resource id from errorMsg(int) is
                                    // therefore shown only when that status message is empty.
                                    errorMessage = response.message();
                                    showErrorToast();
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    t.printStackTrace();
                    dismissLoading();
                    if (receiver != null) {
                        receiver.onFailure();
                    }
                    showNetworkError();
                }

                private void showNetworkError() {
                    Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }

                private void showErrorToast() {
                    if (!TextUtils.equals("", errorMessage)) {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    } else if (errorResId != 0) {
                        Toast.makeText(context, errorResId, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        /**
         * The dialog is dismissed only when the context is an Activity that is neither finishing
         * nor destroyed. With any other context, dismiss is never reached.
         */
        private void dismissLoading() {
            if (loadingEnabled && progressDialog != null && progressDialog.isShowing()) {
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing() &&
                            !((Activity) context).isDestroyed()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }
    }
}
