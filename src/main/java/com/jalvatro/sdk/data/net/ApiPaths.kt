/*
 * Lists the endpoint paths the network layer requests, as compile-time constants. None of them
 * starts with a slash. Segments in braces such as {user_id} are placeholders for values filled in
 * per request.
 */
package com.jalvatro.sdk.data.net

object ApiPaths {

    const val CreateOrder = "api/v1/orders"

    const val Products = "api/v1/products"

    const val Orders = "api/v1/users/orders"

    const val CalcShippingFee = "api/v1/orders/postage"

    const val Promotion = "api/v1/promotions"

    /**
     * Unlike Promotion, this path lives under api/v1/user/promo rather than api/v1/promotions.
     */
    const val Promotions = "api/v1/user/promo"

    const val Notification = "api/v1/jalvatro_user_notices"

    const val NotificationUnReadSummary = "api/v1/jalvatro_user_notices/unread_message_stats"

    /**
     * This is the only path here outside api/v1.
     */
    const val WXUnifiedOrder = "pay/unifiedorder"

    // User

    const val Login = "api/v1/jalvatro_sdk_users/sign_in"

    const val ThirdLogin = "api/v1/jalvatro_sdk_users/third_party_login"

    const val SendSmsCode = "api/v1/send_sms_auth_code"

    const val RegisterPhone = "api/v1/register_phone"

    const val ChangePassword = "api/v1/jalvatro_sdk_users/forget_password"

    const val UserProfile = "api/v1/jalvatro_sdk_users/{user_id}/public_profile"

    const val Albums = "api/v1/albums"

    /**
     * Built from Albums at compile time, so it reads api/v1/albums/{share_uuid}, and changing
     * Albums moves this path too.
     */
    const val Album = "$Albums/{share_uuid}"

    const val AlbumContent = "api/v1/books/{share_uuid}"

    const val UserStories = "api/v1/jalvatro_sdk_users/{user_id}/articles"

    const val Comments = "api/v1/albums/{album_id}/comments"

    const val LikeAlbum = "api/v1/albums/{album_id}/like"

    const val UnLikeAlbum = "api/v1/albums/{album_id}/unlike"

    const val Following = "api/v1/jalvatro_sdk_users/{user_id}/following"

    const val Followers = "api/v1/jalvatro_sdk_users/{user_id}/followers"

    const val Follow = "api/v1/follow/user/{user_id}"

    const val UnFollow = "api/v1/unfollow/user/{user_id}"
}
