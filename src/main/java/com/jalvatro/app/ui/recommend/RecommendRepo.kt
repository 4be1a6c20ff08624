/*
 * Wraps one paged loader for recommended albums: pages come from the API keyed by the app key,
 * pass the validator, are saved through ServerDAO, and are read back from the DAO's album source.
 * refresh() and retry() both invalidate that single instance, which the view model and fragment
 * observe.
 */
package com.jalvatro.app.ui.recommend

import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.model.RecommendAlbumInfo
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.resp.ApiRetrieveRecommendPublishedAlbumsResp
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.job.task.ApiPagedTaskLiveData

import io.reactivex.Observable

import timber.log.Timber

class RecommendRepo(
        private val serverDAO: ServerDAO,
        private val sdkConfig: SDKConfig,
        private val tbApi: TBApi) {

    private val pagedRecommendAlbumTaskLiveData =
            object : ApiPagedTaskLiveData<RecommendAlbumInfo, ApiRetrieveRecommendPublishedAlbumsResp>(serverDAO.getRecommendAlbumSource()) {

                override fun apiCall(page: Int): Observable<ApiRetrieveRecommendPublishedAlbumsResp> {
                    Timber.d("get recommend albums : page $page")
                    // page is the index the paged loader asks for; the app key comes from SDK
                    // config on every call.
                    return tbApi.getRecommendAlbumsOfPage(sdkConfig.appConfig().appKey(), page)
                }

                override fun persist(page: Int, resp: ApiRetrieveRecommendPublishedAlbumsResp) {
                    Timber.d("persist recommend albums : page $page")
                    // Saves each page under its index, so the DAO source the loader was built on
                    // can serve the rows.
                    serverDAO.saveRecommendAlbumList(resp.albums, page)
                }

                override fun validator(resp: ApiRetrieveRecommendPublishedAlbumsResp): Boolean {
                    // Decides whether a response counts as success before it is persisted.
                    return TBApiRespValidation.isRetrieveRecommendedPublishedAlbumSuccess(resp)
                }
            }

    fun refresh() {
        // Unlike retry(), state is reset to 0 before invalidating.
        pagedRecommendAlbumTaskLiveData.state = 0
        pagedRecommendAlbumTaskLiveData.invalidate()
    }

    fun retry() {
        pagedRecommendAlbumTaskLiveData.invalidate()
    }

    fun pagedData() : ApiPagedTaskLiveData<RecommendAlbumInfo, ApiRetrieveRecommendPublishedAlbumsResp> {
        // Returns the same instance every time, so invalidations reach existing observers.
        return pagedRecommendAlbumTaskLiveData
    }
}
