/*
 * Requests the unread summary once, when the view model is created, and keeps that LiveData for
 * the lifetime of the view model.
 */
package com.jalvatro.app.ui.notificationcenter

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import com.jalvatro.sdk.data.net.resp.ApiUnReadSummaryResp
import com.jalvatro.sdk.job.task.TaskLiveData

class NotificationCenterViewModel(private val notificationCenterRepo: NotificationCenterRepo) : ViewModel() {
    val unReadSummary: LiveData<TaskLiveData.Result<ApiUnReadSummaryResp>> = notificationCenterRepo.unReadSummary()
}
