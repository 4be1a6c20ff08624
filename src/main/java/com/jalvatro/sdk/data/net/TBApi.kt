/*
 * Declares the Retrofit endpoints the SDK calls on its backend: SMS codes, sign-in, registration
 * and password reset, user profiles, products and orders, promotions, published albums with likes
 * and comments, follows, notifications, a streamed file download and an XML payment order call.
 * Retrofit turns each annotated method into an HTTP request against the base URL of the Retrofit
 * instance that creates it. @Path values are substituted into the route, @Query values are
 * appended to the URL, and @Body objects are serialized by the registered converter. Most calls
 * return an RxJava Observable; the notification list returns LiveData wrapped in NetResp, and the
 * download and payment calls return plain Call objects that the caller must execute or enqueue.
 * The response types are the ones TBApiRespValidation checks, since each endpoint's success is
 * read from result, message or code fields in the body.
 */
package com.jalvatro.sdk.data.net

import android.arch.lifecycle.LiveData
import com.jalvatro.sdk.data.model.constants.NotificationType
import com.jalvatro.sdk.data.model.constants.TopBookType
import com.jalvatro.sdk.data.net.app.req.ApiUserLoginReq
import com.jalvatro.sdk.data.net.calladapter.NetResp
import com.jalvatro.sdk.data.net.model.ApiCreateOrderInfo
import com.jalvatro.sdk.data.net.req.ApiCreateOrderReq
import com.jalvatro.sdk.data.net.req.ApiRegisterReq
import com.jalvatro.sdk.data.net.req.ApiShareAlbumReq
import com.jalvatro.sdk.data.net.req.ApiThirdLoginReq
import com.jalvatro.sdk.data.net.req.ApiUserPostCommentReq
import com.jalvatro.sdk.data.net.resp.ApiAddPromotionResponse
import com.jalvatro.sdk.data.net.resp.ApiCalcShippingPriceResp
import com.jalvatro.sdk.data.net.resp.ApiCreateOrderResp
import com.jalvatro.sdk.data.net.resp.ApiGetCommentsResp
import com.jalvatro.sdk.data.net.resp.ApiGetFollowersResp
import com.jalvatro.sdk.data.net.resp.ApiGetFollowingUsersResp
import com.jalvatro.sdk.data.net.resp.ApiNotificationUnReadSummaryResp
import com.jalvatro.sdk.data.net.resp.ApiOrdersResp
import com.jalvatro.sdk.data.net.resp.ApiResp
import com.jalvatro.sdk.data.net.resp.ApiRetrieveNotificationsResp
import com.jalvatro.sdk.data.net.resp.ApiRetrieveProductResp
import com.jalvatro.sdk.data.net.resp.ApiRetrievePromotionsResponse
import com.jalvatro.sdk.data.net.resp.ApiRetrievePublishedAlbumContentResp
import com.jalvatro.sdk.data.net.resp.ApiRetrievePublishedAlbumForUserResp
import com.jalvatro.sdk.data.net.resp.ApiRetrieveRecommendPublishedAlbumsResp
import com.jalvatro.sdk.data.net.resp.ApiShareAlbumResp
import com.jalvatro.sdk.data.net.resp.ApiUserLoginResp
import com.jalvatro.sdk.data.net.resp.ApiUserProfileResp
import com.jalvatro.sdk.data.net.resp.ApiUserRegisterResp
import com.jalvatro.sdk.payment.wechat.model.WXUnifiedOrderRequest
import com.jalvatro.sdk.payment.wechat.model.WXUnifiedOrderResponse
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Every method whose return type is not Call needs a matching CallAdapter.Factory on the Retrofit
 * builder: one for RxJava Observable, and one that yields LiveData<NetResp<...>> for
 * retrieveServerNotifications. Without it, Retrofit throws when it parses that method. The Kotlin
 * default arguments below fill values on the caller side, so those query parameters are still
 * always sent.
 */
interface TBApi {

    /* user */
    @GET("api/v1/send_sms_auth_code")
    fun sendSMSVerifyCode(@Query("cellphone")cellphone: String,
                          @Query("api_key")apiKey: String,
                          @Query("api_version")apiVersion: String): Observable<ApiResp>

    /**
     * The whole request travels as the converted body; unlike thirdLogin, no api_key query
     * parameter is added here.
     */
    @POST("api/v1/jalvatro_sdk_users/sign_in")
    fun login(@Body req: ApiUserLoginReq): Observable<ApiUserLoginResp>

    /**
     * Returns the same response type as login; isThirdLoginSuccess and isUserLoginSuccess apply
     * the same message and code "0000" rule.
     */
    @POST("api/v1/jalvatro_sdk_users/third_party_login")
    fun thirdLogin(@Body req: ApiThirdLoginReq, @Query("api_key")apiKey: String): Observable<ApiUserLoginResp>

    /**
     * When Kotlin callers omit lang, "CN" is passed and still appears as the language query
     * parameter.
     */
    @POST("api/v1/register_phone")
    fun register(@Body req: ApiRegisterReq,
                 @Query("api_key")apiKey: String,
                 @Query("language")lang: String = "CN"): Observable<ApiUserRegisterResp>

    /**
     * All five arguments are non-null Strings, so every query parameter is always sent; success is
     * later judged by message alone in isChangePasswordSuccess.
     */
    @GET("api/v1/jalvatro_sdk_users/forget_password")
    fun changePassword(@Query("cellphone")cellphone: String,
                       @Query("auth_code")code: String,
                       @Query("password")password: String,
                       @Query("sdk_ver")sdkVersion: String,
                       @Query("api_key")apiKey: String): Observable<ApiResp>

    /* user profile */
    @GET("api/v1/jalvatro_sdk_users/{user_id}/public_profile")
    fun getUserProfile(@Path(value = "user_id")userId: Long,
                       @Query("auth_token")authToken: String?,
                       @Query("api_key")apiKey: String): Observable<ApiUserProfileResp>

    /* product */
    @GET("api/v1/products")
    fun retrieveProducts(@Query("api_key")apiKey: String, @Query("sdk_ver")sdkVer: String): Observable<ApiRetrieveProductResp>

    /**
     * The order info goes in the body and only api_key goes in the query; success is read from
     * result, not from code.
     */
    @POST("api/v1/orders/postage")
    fun calcShippingFee(@Query("api_key")apiKey: String, @Body order: ApiCreateOrderInfo): Observable<ApiCalcShippingPriceResp>

    /**
     * No query parameters are declared, so anything the server needs for this call must be inside
     * ApiCreateOrderReq.
     */
    @POST("api/v1/orders")
    fun createOrder(@Body createOrderRequest: ApiCreateOrderReq): Observable<ApiCreateOrderResp>

    @GET("api/v1/users/orders")
    fun retrieveUserOrders(@Query("auth_token")authToken: String?,
                           @Query("state")state: String,
                           @Query("print_request_status")produceStatus: String,
                           @Query("shipment_state")shipState: String,
                           @Query("api_key")apiKey: String): Observable<ApiOrdersResp>

    /* promotion */
    @GET("api/v1/user/promo")
    fun retrievePromotions(@Query("api_key")apiKey: String,
                           @Query("auth_token")authToken: String?,
                           @Query("sdk_ver")sdkVer: String): Observable<ApiRetrievePromotionsResponse>

    /**
     * POSTs to the same path that retrievePromotions GETs, with the promo code as a query
     * parameter rather than a body. Success requires code "0", not "0000".
     */
    @POST("api/v1/user/promo")
    fun addPromotion(@Query("api_key")apiKey: String,
                     @Query("auth_token")authToken: String?,
                     @Query("promo_code")promoCode: String): Observable<ApiAddPromotionResponse>

    /* published album */
    @POST("api/v1/albums")
    fun shareAlbum(@Body req: ApiShareAlbumReq): Observable<ApiShareAlbumResp>

    @GET("api/v1/albums/{share_uuid}")
    fun retrievePublishedAlbumContent(@Path(value = "share_uuid")shareUUID: String,
                                      @Query("auth_token")authToken: String?,
                                      @Query("extra_attrs")extraAttrs: String = "singleImgs_subjects"): Observable<ApiRetrievePublishedAlbumContentResp>

    /**
     * The Long user id is rendered as its decimal string inside the path.
     */
    @GET("api/v1/jalvatro_sdk_users/{user_id}/articles")
    fun retrieveServerSharedAlbumForUser(@Path(value = "user_id")userId: Long,
                                         @Query("api_key")apiKey: String,
                                         @Query("auth_token")authToken: String?): Observable<ApiRetrievePublishedAlbumForUserResp>

    /**
     * By default Retrofit sends an enum query value as its toString(), so type becomes the
     * TopBookType's string form; page starts at 1 when omitted.
     */
    @GET("api/v1/albums")
    fun getRecommendAlbumsOfPage(@Query("api_key")apiKey: String,
                                 @Query("page")page: Int = 1,
                                 @Query("type")type: TopBookType = TopBookType.recommend): Observable<ApiRetrieveRecommendPublishedAlbumsResp>

    /**
     * A null authToken omits auth_token rather than sending an empty value. isLikeAlbumSuccess
     * then expects code to be absent and message to equal "success".
     */
    @POST("api/v1/albums/{album_id}/like")
    fun likeAlbum(@Path(value = "album_id")albumId: Long,
                  @Query("auth_token")authToken: String?,
                  @Query("api_key")apiKey: String): Observable<ApiResp>

    /**
     * Mirrors likeAlbum with the same parameters and the same success rule.
     */
    @POST("api/v1/albums/{album_id}/unlike")
    fun unLikeAlbum(@Path(value = "album_id")albumId: Long,
                    @Query("auth_token")authToken: String?,
                    @Query("api_key")apiKey: String): Observable<ApiResp>

    /**
     * Combines all three parameter kinds: the album id in the path, the comment as the body, and
     * the credentials as query parameters.
     */
    @POST("api/v1/albums/{album_id}/comments")
    fun postComment(@Path(value = "album_id")albumId: Long,
                    @Body req: ApiUserPostCommentReq,
                    @Query("auth_token")authToken: String?,
                    @Query("api_key")apiKey: String): Observable<ApiResp>

    /**
     * Only api_key is sent, with no auth_token, so comments are fetched without identifying the
     * user.
     */
    @GET("api/v1/albums/{album_id}/comments")
    fun getComments(@Path(value = "album_id")albumId: Long,
                    @Query("api_key")apiKey: String): Observable<ApiGetCommentsResp>

    /* follow */
    @POST("api/v1/follow/user/{user_id}")
    fun follow(@Path(value = "user_id")userId: Long,
               @Query("auth_token")authToken: String?,
               @Query("api_key")apiKey: String): Observable<ApiResp>

    /**
     * Mirrors follow; isUnFollowUserSuccess checks message only and ignores code.
     */
    @POST("api/v1/unfollow/user/{user_id}")
    fun unFollow(@Path(value = "user_id")userId: Long,
                 @Query("auth_token")authToken: String?,
                 @Query("api_key")apiKey: String): Observable<ApiResp>

    /**
     * Lists whom userId follows; success is read from result.
     */
    @GET("api/v1/jalvatro_sdk_users/{user_id}/following")
    fun retrieveFollowingUsersForUser(@Path(value = "user_id")userId: Long,
                                      @Query("auth_token")authToken: String?,
                                      @Query("api_key")apiKey: String): Observable<ApiGetFollowingUsersResp>

    /**
     * Lists who follows userId, with the same parameters as retrieveFollowingUsersForUser.
     */
    @GET("api/v1/jalvatro_sdk_users/{user_id}/followers")
    fun retrieveFollowersForUser(@Path(value = "user_id")userId: Long,
                                 @Query("auth_token")authToken: String?,
                                 @Query("api_key")apiKey: String): Observable<ApiGetFollowersResp>

    /* Notifications */
    @GET("api/v1/jalvatro_user_notices")
    fun retrieveServerNotifications(@Query("auth_token")authToken: String?,
                                    @Query("page")page: Int,
                                    @Query("api_key")apiKey: String,
                                    @Query("read")read: Int = 0,
                                    @Query("notice_type")type: NotificationType = NotificationType.system_messages): LiveData<NetResp<ApiRetrieveNotificationsResp>>

    /**
     * Success is judged by result == "success" in isRetrieveNotificationUnReadSummarySuccess.
     */
    @GET("api/v1/jalvatro_user_notices/unread_message_stats")
    fun getNotificationUnReadSummary(@Query("auth_token")authToken: String?,
                                     @Query("api_key")apiKey: String): Observable<ApiNotificationUnReadSummaryResp>

    @Streaming
    @GET()
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Call<ResponseBody>

    /**
     * 微信统一下单
     */
    @Headers("Content-Type: application/xml; charset=UTF-8")
    @POST("pay/unifiedorder")
    fun wxCreateOrder(@Body unifiedOrderRequest: WXUnifiedOrderRequest): Call<WXUnifiedOrderResponse>
}
