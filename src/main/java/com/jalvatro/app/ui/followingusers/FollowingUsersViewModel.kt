/*
 * Turns a user id into a request for the users that user follows. switchMap wraps each id in a new
 * ApiTaskLiveData, whose validator checks the response and whose converter exposes its users list.
 */
package com.jalvatro.app.ui.followingusers

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.model.ApiFollowingUser
import com.jalvatro.sdk.data.net.resp.ApiGetFollowingUsersResp
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.job.task.ApiTaskLiveData
import com.jalvatro.sdk.job.task.TaskLiveData

import io.reactivex.Observable

class FollowingUsersViewModel(private val serverDao: ServerDAO,
                       private val tbApi: TBApi,
                       private val sdkConfig: SDKConfig) : ViewModel() {
    private val userId = MutableLiveData<Long>()

    /**
     * Only the latest id's task is observed; once a newer id replaces a task, that task's result
     * no longer reaches followingUsers.
     */
    val followingUsers: LiveData<TaskLiveData.Result<List<ApiFollowingUser>>> = Transformations.switchMap(userId) {
        object : ApiTaskLiveData<List<ApiFollowingUser>, ApiGetFollowingUsersResp>() {
            override fun apiCall(): Observable<ApiGetFollowingUsersResp> =
                    tbApi.retrieveFollowingUsersForUser(it, sdkConfig.appConfig().authToken(), sdkConfig.appConfig().appKey())

            override fun validator(resp: ApiGetFollowingUsersResp): Boolean = TBApiRespValidation.isRetrieveFollowingUsersSuccess(resp)

            override fun converter(resp: ApiGetFollowingUsersResp): List<ApiFollowingUser> = resp.users
        }
    }

    fun retrieve(userId: Long) {
        this.userId.value = userId
    }
}
