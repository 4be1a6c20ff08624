/*
 * Exposes the repository's paged recommend data and forwards refresh and retry to it, holding no
 * state of its own.
 */
package com.jalvatro.app.ui.recommend

import android.arch.lifecycle.ViewModel

import com.jalvatro.sdk.data.model.RecommendAlbumInfo
import com.jalvatro.sdk.data.net.resp.ApiRetrieveRecommendPublishedAlbumsResp
import com.jalvatro.sdk.job.task.ApiPagedTaskLiveData

class RecommendViewModel(private val recommendRepo: RecommendRepo) : ViewModel() {

    /**
     * Same object the repository invalidates, so refresh() and retry() update what the fragment
     * observes.
     */
    val pagedRecommendAlbum: ApiPagedTaskLiveData<RecommendAlbumInfo, ApiRetrieveRecommendPublishedAlbumsResp> = recommendRepo.pagedData()

    fun retry() {
        recommendRepo.retry()
    }

    fun refresh() {
        recommendRepo.refresh()
    }

}
