/*
 * Links the fragment to two repository tasks: one caches notifications, the other builds a paged
 * list. The result data of each task is exposed as LiveData.
 */
package com.jalvatro.app.ui.notificationcenter.notificationlist

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.paging.PagedList
import com.jalvatro.sdk.data.model.ServerNotificationInfo
import com.jalvatro.sdk.data.model.constants.NotificationType
import com.jalvatro.sdk.data.repo.ServerRepo

class NotificationViewModel(private val serverRepo: ServerRepo) : ViewModel() {

    /**
     * Emits the result field of each value the paged-list task publishes. The mapping runs only
     * while something observes it.
     */
    val pagedNotifications: LiveData<PagedList<ServerNotificationInfo>> =
            Transformations.map(serverRepo.getServerNotificationPagedListTask.resultData) { it.result }!!

    /**
     * Exposes the cache task's whole result object, so observers can tell a failure apart from a
     * success.
     */
    val cacheState = serverRepo.cacheServerNotificationTask.resultData

    /**
     * Caching from the first page must start before the paged list task runs so the list reads fresh
     * data.
     */
    fun retrieveNotifications(type: NotificationType) {
        serverRepo.cacheServerNotificationTask.execute(1, type)
        serverRepo.getServerNotificationPagedListTask.execute(type)
    }

    /**
     * Reruns only the cache task. The paged-list task is not executed again.
     */
    fun retry() {
        serverRepo.cacheServerNotificationTask.retry()
    }
}
