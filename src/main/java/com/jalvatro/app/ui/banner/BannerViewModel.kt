/*
 * Starts the banner request once, when the view model is built, and keeps that LiveData so
 * observers after a configuration change see the same result.
 */
package com.jalvatro.app.ui.banner

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import com.jalvatro.app.data.model.BannerInfo
import com.jalvatro.app.data.repo.BannerRepo
import com.jalvatro.sdk.job.task.TaskLiveData

class BannerViewModel(private val repo: BannerRepo) : ViewModel() {
    val banners: LiveData<TaskLiveData.Result<List<BannerInfo>>> = repo.retrieveBanner()
}
