/*
 * Decides whether a parsed backend response counts as success, because the TBApi endpoints report
 * their outcome in body fields that follow three conventions. validate picks the rule from the
 * response's runtime type, while each per-endpoint method hard-codes the rule for one call. For
 * the same object the two can disagree, so the outcome depends on which one a caller uses. Every
 * comparison uses Kotlin ==, which is null-safe, so a missing field fails the check instead of
 * throwing.
 */
package com.jalvatro.sdk.data.net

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
import com.jalvatro.sdk.data.net.resp.ApiUserLoginResp
import com.jalvatro.sdk.data.net.resp.ApiUserProfileResp
import com.jalvatro.sdk.data.net.resp.ApiUserRegisterResp

object TBApiRespValidation {

    /**
     * Code required by the default rule; the promotion rule wants "0" instead, so a promotion
     * response carrying "0000" is rejected.
     */
    private const val CodeSuccess = "0000"

    private const val MessageSuccess = "success"

    /**
     * Example: an ApiUserLoginResp with message "success" and code "0000" falls to the else branch
     * and returns true. An ApiAddPromotionResponse with the same fields returns false, because its
     * branch wants code "0".
     */
    fun validate(apiResp: ApiResp): Boolean {
        // Branches are tried top to bottom, so a type listed in an earlier branch never reaches
        // the default rule. A response type with no branch of its own falls under the else rule.
        return when {
            // These four types signal success through result alone; message and code are not
            // looked at.
            apiResp is ApiRetrieveProductResp ||
            apiResp is ApiCalcShippingPriceResp ||
            apiResp is ApiUserProfileResp ||
            apiResp is ApiCreateOrderResp -> apiResp.result == MessageSuccess
            apiResp is ApiAddPromotionResponse ||
            apiResp is ApiRetrievePromotionsResponse -> apiResp.message == MessageSuccess && apiResp.code == "0"
            else -> apiResp.message == MessageSuccess && apiResp.code == CodeSuccess
        }
    }

    fun isAddPromotionSuccess(resp: ApiAddPromotionResponse): Boolean {
        return resp.message == MessageSuccess && resp.code == "0"
    }

    fun isRetrievePromotionsSuccess(resp: ApiRetrievePromotionsResponse): Boolean {
        return resp.message == MessageSuccess && resp.code == "0"
    }

    /**
     * Only result matters here; a create-order reply with code "0000" but any other result fails.
     */
    fun isCreateOrderSuccess(resp: ApiCreateOrderResp): Boolean {
        return resp.result == MessageSuccess
    }

    fun isCalcShippingPriceSuccess(resp: ApiCalcShippingPriceResp): Boolean {
        return resp.result == MessageSuccess
    }

    fun isRetrieveProductsSuccess(resp: ApiRetrieveProductResp): Boolean {
        return resp.result == MessageSuccess
    }

    /**
     * Same code-and-message rule as the else branch of validate.
     */
    fun isSendSmsVerifyCodeSuccess(resp: ApiResp): Boolean {
        return resp.code == CodeSuccess && resp.message == MessageSuccess
    }

    fun isUserLoginSuccess(resp: ApiUserLoginResp): Boolean {
        return resp.code == CodeSuccess && resp.message == MessageSuccess
    }

    fun isRetrieveUserProfileSuccess(resp: ApiUserProfileResp): Boolean {
        return resp.result == MessageSuccess
    }

    fun isRetrievePublishedAlbumContentSuccess(apiResp: ApiRetrievePublishedAlbumContentResp): Boolean {
        return apiResp.result == MessageSuccess
    }

    /**
     * Success requires code to be null: a like reply carrying "0000" fails here even though
     * validate would accept it.
     */
    fun isLikeAlbumSuccess(apiResp: ApiResp): Boolean {
        return apiResp.code == null && apiResp.message == MessageSuccess
    }

    fun isUnLikeAlbumSuccess(apiResp: ApiResp): Boolean {
        return apiResp.code == null && apiResp.message == MessageSuccess
    }

    /**
     * Any non-null message passes whatever its text; only result must equal "success".
     */
    fun isPostCommentSuccess(apiResp: ApiResp): Boolean {
        return apiResp.result == MessageSuccess && apiResp.message != null
    }

    fun isRetrieveCommentsSuccess(apiResp: ApiGetCommentsResp): Boolean {
        return apiResp.result == MessageSuccess
    }

    /**
     * Code is not checked, so a follow reply with message "success" passes regardless of code.
     */
    fun isFollowUserSuccess(apiResp: ApiResp): Boolean {
        return apiResp.message == MessageSuccess
    }

    fun isUnFollowUserSuccess(apiResp: ApiResp): Boolean {
        return apiResp.message == MessageSuccess
    }

    fun isRetrieveFollowingUsersSuccess(apiResp: ApiGetFollowingUsersResp): Boolean {
        return apiResp.result == MessageSuccess
    }

    fun isRetrieveFollowersSuccess(apiResp: ApiGetFollowersResp): Boolean {
        return apiResp.result == MessageSuccess
    }

    fun isRetrieveNotificationUnReadSummarySuccess(apiResp: ApiNotificationUnReadSummaryResp): Boolean {
        return apiResp.result == MessageSuccess
    }

    fun isRegisterSuccess(apiResp: ApiUserRegisterResp): Boolean {
        return apiResp.message == MessageSuccess && apiResp.code == CodeSuccess
    }

    fun isChangePasswordSuccess(apiResp: ApiResp): Boolean {
        return apiResp.message == MessageSuccess
    }

    /**
     * Unlike most retrieve checks here, orders use message plus code "0000" rather than result.
     */
    fun isRetrieveOrderSuccess(apiResp: ApiOrdersResp): Boolean {
        return apiResp.message == MessageSuccess && apiResp.code == CodeSuccess
    }

    fun isThirdLoginSuccess(apiResp: ApiUserLoginResp): Boolean {
        return apiResp.message == MessageSuccess && apiResp.code == CodeSuccess
    }

    fun isRetrieveRecommendedPublishedAlbumSuccess(apiResp: ApiRetrieveRecommendPublishedAlbumsResp): Boolean {
        return apiResp.result == MessageSuccess
    }

    fun isRetrieveServerSharedAlbumForUserSuccess(apiResp: ApiRetrievePublishedAlbumForUserResp): Boolean {
        return apiResp.result == MessageSuccess
    }

    /**
     * Only message is compared, unlike most other retrieve checks in this object, which read
     * result.
     */
    fun isRetrieveServerNotificationSuccess(apiResp: ApiRetrieveNotificationsResp): Boolean {
        return apiResp.message == MessageSuccess
    }
}
