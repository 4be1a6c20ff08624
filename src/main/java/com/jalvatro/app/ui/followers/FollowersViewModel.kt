/*
 * Loads the followers of a user. Every id pushed through retrieve makes switchMap build a new
 * ApiTaskLiveData, which calls TBApi with the id, the SDK auth token and the app key, checks the
 * response and hands back its followers list.
 */
package com.jalvatro.app.ui.followers

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.model.ApiFollower
import com.jalvatro.sdk.data.net.resp.ApiGetFollowersResp
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.job.task.ApiTaskLiveData
import com.jalvatro.sdk.job.task.TaskLiveData

import io.reactivex.Observable

class FollowersViewModel(private val serverDao: ServerDAO,
                       private val tbApi: TBApi,
                       private val sdkConfig: SDKConfig) : ViewModel() {
    private val userId = MutableLiveData<Long>()

    /**
     * Here it is the user id. The auth token and app key are read from sdkConfig when apiCall
     * runs, not when the view model is built.
     */
    val followers: LiveData<TaskLiveData.Result<List<ApiFollower>>> = Transformations.switchMap(userId) {
        object : ApiTaskLiveData<List<ApiFollower>, ApiGetFollowersResp>() {
            override fun apiCall(): Observable<ApiGetFollowersResp> =
                    tbApi.retrieveFollowersForUser(it, sdkConfig.appConfig().authToken(), sdkConfig.appConfig().appKey())

            override fun validator(resp: ApiGetFollowersResp): Boolean = TBApiRespValidation.isRetrieveFollowersSuccess(resp)

            override fun converter(resp: ApiGetFollowersResp): List<ApiFollower> = resp.followers
        }
    }

    /**
     * Must run on the main thread. Repeating the same id starts another request.
     */
    fun retrieve(userId: Long) {
        this.userId.value = userId
    }
}
