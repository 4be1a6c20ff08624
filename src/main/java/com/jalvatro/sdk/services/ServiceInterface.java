/*
 * Declares the Retrofit endpoints, resolved against the configured base URL, that RetrofitService
 * calls and wraps. GET and DELETE methods carry their inputs as query parameters named by the
 * shared constants, while POST and PUT methods mostly send a Gson-serialized request object as the
 * JSON body. Most GET methods also take a version value sent as sdk_ver, which RetrofitService
 * always fills with "5". Methods typed Call<Object> have no fixed response model. Gson parses
 * their JSON into generic maps, lists and primitives.
 */
package com.jalvatro.sdk.services;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ServiceInterface {

    /**
     * Query and form field names shared by the methods below. Editing one renames the parameter on
     * every endpoint that uses it.
     */
    String KEY_API_KEY = "api_key";
    String KEY_STORE_API_KEY = "store_api_key";
    String KEY_AUTH_TOKEN = "auth_token";
    String KEY_PROMO_CODE = "promo_code";
    String KEY_NUMBER = "number";
    /**
     * The constant name and the wire name differ: the value goes out as the sdk_ver query
     * parameter.
     */
    String KEY_SERVER_VERSION = "sdk_ver";
    String KEY_CELLPHONE = "cellphone";
    String KEY_PASSWORD = "password";
    String KEY_AUTH_CODE = "auth_code";

    /**
     * 获取首页产品
     *
     * @param apiKey
     * @param storeApiKey
     * @return
     */
    @Headers("Cache-Control: public, max-age=7200")
    @GET("api/v1/products")
    Call<ProductWrapper> getProductDetails(
            @Query(KEY_API_KEY) String apiKey,
            @Query(KEY_STORE_API_KEY) String storeApiKey,
            @Query(KEY_AUTH_TOKEN) String authToken,
            @Query(KEY_SERVER_VERSION) String version);

    /**
     * 获取搜索历史
     *
     * @param apiKey
     * @param authToken
     * @return
     */
    @GET("api/v1/user/stores")
    Call<StoreHistoryModel> retrieveStoreHistory(@Query(KEY_API_KEY) String apiKey,
                                                 @Query(KEY_AUTH_TOKEN) String authToken,
                                                 @Query(KEY_SERVER_VERSION) String version);

    /**
     * 删除搜索历史记录
     *
     * @param apiKey
     * @param authToken
     * @param code
     * @return
     */
    @DELETE("api/v1/user/stores")
    Call<SearchBean> deleteStoreHistory(@Query(KEY_API_KEY) String apiKey,
                                        @Query(KEY_AUTH_TOKEN) String authToken,
                                        @Query("store_code") String code);

    /**
     * 当前输入码搜索
     *
     * @param searchStoreRequest
     * @return
     */
    @POST("api/v1/user/stores")
    Call<SearchBean> searchStore(@Body SearchStoreRequest searchStoreRequest);

    /**
     * 登陆
     *
     * @param userSign
     * @return
     */
    @POST("api/v1/jalvatro_sdk_users/sign_in")
    Call<UserSignResult> userSignIn(@Body UserSign userSign);

    /**
     * 通过邮箱注册
     *
     * @param userSign
     * @return
     */
    @POST("api/v1/jalvatro_sdk_users")
    Call<UserSignResult> userSignUpByEmail(@Body UserSign userSign);

    /**
     * The request object is posted as JSON. The untyped result means callers get whatever
     * structure Gson builds from the reply.
     */
    @POST("api/v1/bind_phone")
    Call<Object> bindPhone(
            @Body BindPhoneRequest bindPhoneRequest);

    /**
     * 通过手机注册
     *
     * @param userSign
     * @return
     */
    @POST("api/v1/register_phone")
    Call<UserSignResult> userSignUpByPhone(@Body UserSign userSign);

    /**
     * 第三方登录
     *
     * @param userSignThirdPart
     * @return
     */
    @POST("api/v1/jalvatro_sdk_users/third_party_login")
    Call<UserSignResult> thirdPartSignIn(@Body UserSignThirdPart userSignThirdPart);

    /**
     * 重置密码
     *
     * @param apiKey
     * @param cellphone
     * @param authCode
     * @param password
     * @param version
     * @return
     */
    @GET("api/v1/jalvatro_sdk_users/forget_password")
    Call<Object> userForgotPassword(@Query(KEY_API_KEY) String apiKey,
                                    @Query(KEY_CELLPHONE) String cellphone,
                                    @Query(KEY_AUTH_CODE) String authCode,
                                    @Query(KEY_PASSWORD) String password,
                                    @Query(KEY_SERVER_VERSION) String version);

    /**
     * 创建订单
     *
     * @param createOrderRequest
     * @return
     */
    @POST("api/v1/orders")
    Call<CreateOrderResponse> createOrder(@Body CreateOrderRequest createOrderRequest);

    /**
     * 生成账单
     *
     * @param orderRequest
     * @return
     */
    @POST("api/v1/orders")
    Call<Object> generateCharges(@Body OrderRequest orderRequest);

    /**
     * All five inputs, including the promo code, are sent in the query string.
     */
    @GET("api/v1/promotions")
    Call<PromotionWrapper> getPromotion(
            @Query(KEY_API_KEY) String apiKey,
            @Query(KEY_STORE_API_KEY) String storeApiKey,
            @Query(KEY_AUTH_TOKEN) String authToken,
            @Query(KEY_PROMO_CODE) String promoCode,
            @Query(KEY_SERVER_VERSION) String version);

    /**
     * The user is identified only by the auth_token query parameter.
     */
    @GET("api/v1/users/orders")
    Call<UserOrderWrapper> getUserOrders(
            @Query(KEY_API_KEY) String apiKey,
            @Query(KEY_AUTH_TOKEN) String authToken,
            @Query(KEY_SERVER_VERSION) String version);

    /**
     * The tracking number goes out as the number query parameter, without an auth token.
     */
    @GET("api/v1/get_tracking_info")
    Call<TrackingInfoWrapper> getTrackingInfo(
            @Query(KEY_API_KEY) String apiKey,
            @Query(KEY_NUMBER) String number,
            @Query(KEY_SERVER_VERSION) String version);

    /**
     * Shares its path with addPromotion. GET lists the user's promotions, and POST below adds one.
     */
    @GET("api/v1/user/promo")
    Call<PromotionListWrapper> getPromoList(
            @Query(KEY_API_KEY) String apiKey,
            @Query(KEY_AUTH_TOKEN) String authToken,
            @Query(KEY_SERVER_VERSION) String version
    );

    @FormUrlEncoded
    @POST("api/v1/user/promo")
    Call<SinglePromotionWrapper> addPromotion(
            @Query(KEY_API_KEY) String apiKey,
            @Query(KEY_AUTH_TOKEN) String authToken,
            @Field(KEY_PROMO_CODE) String promoCode
    );

    /**
     * The shipping fee request is posted as JSON to the orders postage path.
     */
    @POST("api/v1/orders/postage")
    Call<ShippingFeeResponse> calcShippingFee(@Body ShippingFeeRequest request);

    /**
     * The share request is posted as JSON, and the reply is parsed into ShareWrapper.
     */
    @POST("api/v1/albums")
    Call<ShareWrapper> shareAlbum(@Body ShareRequest request);

    /**
     * The app key, phone number and version all travel as query parameters of a GET.
     */
    @GET("api/v1/send_sms_auth_code")
    Call<Object> sendAuthCode(
            @Query(KEY_API_KEY) String apiKey,
            @Query(KEY_CELLPHONE) String phone,
            @Query(KEY_SERVER_VERSION) String version
    );

    /**
     * Retrofit substitutes the URL-encoded number argument for {number}, so each order gets its
     * own PUT URL.
     */
    @PUT("api/v1/orders/{number}")
    Call<Object> payOrderAgain(
            @Path("number") String number,
            @Body OrderPayAgainRequest request);

    /**
     * This one goes to the api/v1 orders path. wxCreateOrder below uses a different path on the
     * same base URL.
     */
    @POST("api/v1/orders/unifiedorder")
    Call<Object> prepareWechatOrder(@Body WechatOrderRequest request);

    /**
     * The path has no leading slash, so it is resolved relative to the configured base URL like
     * every other endpoint here.
     */
    @POST("pay/unifiedorder")
    Call<WXUnifiedOrderResponse> wxCreateOrder(@Body WXUnifiedOrderRequest orderRequest);

    /**
     * The update request is posted as JSON, and the reply is left untyped.
     */
    @POST("api/v1/sdk_user/update")
    Call<Object> updateUserInfo(@Body UpdateUserInfoRequest updateUserInfoRequest);
}
