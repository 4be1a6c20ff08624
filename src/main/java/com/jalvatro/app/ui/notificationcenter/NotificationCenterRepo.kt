/*
 * Builds the task that fetches the unread notification summary. apiCall sends the SDK auth token
 * and app key, validator decides whether the response succeeded, and converter hands back the
 * summary inside it.
 */
package com.jalvatro.app.ui.notificationcenter

import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.resp.ApiNotificationUnReadSummaryResp
import com.jalvatro.sdk.data.net.resp.ApiUnReadSummaryResp
import com.jalvatro.sdk.job.task.ApiTaskLiveData

import io.reactivex.Observable

class NotificationCenterRepo(private val sdkConfig: SDKConfig, private val tbApi: TBApi) {

    /**
     * Each call creates a new task, so every caller gets its own request and result.
     */
    fun unReadSummary(): ApiTaskLiveData<ApiUnReadSummaryResp, ApiNotificationUnReadSummaryResp> {
        return object : ApiTaskLiveData<ApiUnReadSummaryResp, ApiNotificationUnReadSummaryResp>() {
            override fun apiCall(): Observable<ApiNotificationUnReadSummaryResp> =
                    tbApi.getNotificationUnReadSummary(sdkConfig.appConfig().authToken(), sdkConfig.appConfig().appKey())

            override fun validator(resp: ApiNotificationUnReadSummaryResp): Boolean =
                    TBApiRespValidation.isRetrieveNotificationUnReadSummarySuccess(resp)

            override fun converter(resp: ApiNotificationUnReadSummaryResp): ApiUnReadSummaryResp = resp.summary
        }
    }
}
