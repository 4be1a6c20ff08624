/*
 * Serves notifications of one type as a paged list read from the Room DAO, while a boundary
 * callback fills that cache from the server page by page. The paged task's params[0] holds the
 * type, and the callback reads it back from there, so that task must be executed with a type
 * before any boundary event. The cache task takes a page and a type; page 1 replaces that type's
 * stored list, and later pages add to it.
 */
package com.jalvatro.sdk.data.repo

import android.arch.lifecycle.LiveData
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList

import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.model.ServerNotificationInfo
import com.jalvatro.sdk.data.model.constants.NotificationType
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.calladapter.NetResp
import com.jalvatro.sdk.data.net.resp.ApiRetrieveNotificationsResp
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.job.ApiCache2Task
import com.jalvatro.sdk.job.TBExecutors
import com.jalvatro.sdk.job.Task
import com.jalvatro.sdk.job.task

class ServerRepo(private val sdkConfig: SDKConfig, private val serverDAO: ServerDAO, private val tbApi: TBApi) {
    val cacheServerNotificationTask: ApiCache2Task<ApiRetrieveNotificationsResp> = object : ApiCache2Task<ApiRetrieveNotificationsResp>() {
        // params must hold the page as an Int at index 0 and the type at index 1, or these casts
        // throw.
        private val page: Int get() = params[0] as Int
        private val type: NotificationType get() = params[1] as NotificationType

        override fun invokeApi(): LiveData<NetResp<ApiRetrieveNotificationsResp>> {
            return tbApi.retrieveServerNotifications(
                    authToken = sdkConfig.appConfig().authToken(),
                    page = page,
                    apiKey = sdkConfig.appConfig().appKey(),
                    type = type)
        }

        override fun validate(apiResp: ApiRetrieveNotificationsResp): Boolean {
            return TBApiRespValidation.isRetrieveServerNotificationSuccess(apiResp)
        }

        override fun cacheData(apiResp: ApiRetrieveNotificationsResp) {
            // Clearing on page 1 lets a refetch from the start replace stale rows instead of
            // mixing with them.
            if (page == 1) {
                serverDAO.clearServerNotificationList(type)
            }
            for (notification in apiResp.notifications) {
                serverDAO.saveServerNotification(notification)
            }
        }

    }

    val getServerNotificationPagedListTask: Task<PagedList<ServerNotificationInfo>> = task {
        val type = params[0] as NotificationType
        // Uses pages of 20 rows and an initial load hint of 10, and prefetches once loading comes
        // within 4 rows of either loaded edge.
        val data = LivePagedListBuilder(
                serverDAO.getServerNotificationInfoDataSourceBy(type),
                PagedList.Config.Builder()
                        .setPageSize(20)
                        .setPrefetchDistance(4)
                        .setInitialLoadSizeHint(10)
                        .build()
        ).setFetchExecutor(TBExecutors.networkIO)
                .setBoundaryCallback(serverNotificationBoundaryCallback)
                .build()
        plug(data, onChanged = {
            it?.let(this::postSuccess)
        })
    }

    private val serverNotificationBoundaryCallback = object : PagedList.BoundaryCallback<ServerNotificationInfo>() {
        // One page counter and refreshed flag are shared by every list built from this task,
        // whatever its type.
        private var page: Int = 1
        private var refreshed = false
        override fun onZeroItemsLoaded() {
            page = 1
            cacheServerNotificationTask.execute(page, getServerNotificationPagedListTask.params[0])
        }

        override fun onItemAtEndLoaded(itemAtEnd: ServerNotificationInfo) {
            // Asks for the page after the last one requested: after page 1 this fetches 2, then 3,
            // and so on.
            cacheServerNotificationTask.execute(++page, getServerNotificationPagedListTask.params[0])
        }

        // The first time the front is reached, the list restarts at page 1, which clears and
        // refetches this type's cache. Each list built after that refetch reaches the front again,
        // and refetching then would never end.
        override fun onItemAtFrontLoaded(itemAtFront: ServerNotificationInfo) {
            if (refreshed) return
            refreshed = true
            page = 1
            cacheServerNotificationTask.execute(page, getServerNotificationPagedListTask.params[0])
        }
    }
}
