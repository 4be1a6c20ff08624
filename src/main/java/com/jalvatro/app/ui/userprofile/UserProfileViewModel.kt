/*
 * Exposes follow, unfollow and profile-fetch operations to the UI as LiveData results keyed by a
 * user id. Each public method only sets an id on a private MutableLiveData, and a switchMap turns
 * that id into a new task LiveData object. Each task receives hooks for the API call, response
 * validation, persistence through serverDao, and either a result step or a database view. The
 * follow and unfollow results are read back from the stored profile.
 */
package com.jalvatro.app.ui.userprofile

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.model.ServerUserInfo
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.resp.ApiResp
import com.jalvatro.sdk.data.net.resp.ApiUserProfileResp
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.job.task.ApiPersistTaskLiveData
import com.jalvatro.sdk.job.task.ApiWithDBTaskLiveData
import com.jalvatro.sdk.job.task.TaskLiveData

import io.reactivex.Observable

class UserProfileViewModel(private val serverDao: ServerDAO,
                           private val tbApi: TBApi,
                           private val sdkConfig: SDKConfig) : ViewModel() {
    /**
     * Trigger ids: when one is set, the matching switchMap below drops its previous task and
     * builds a new task for the new id.
     */
    private val followUserId = MutableLiveData<Long>()
    private val unFollowUserId = MutableLiveData<Long>()
    private val userProfileUserId = MutableLiveData<Long>()

    /**
     * This is built only while observed and after followUserId has a value, and every hook uses
     * `it`, the target user's id.
     */
    val followTask: LiveData<TaskLiveData.Result<Boolean>> = Transformations.switchMap(followUserId) {
        object : ApiPersistTaskLiveData<Boolean, ApiResp>() {
            override fun apiCall(): Observable<ApiResp> {
                return tbApi.follow(it, sdkConfig.appConfig().authToken(), sdkConfig.appConfig().appKey())
            }

            override fun validator(resp: ApiResp): Boolean {
                return TBApiRespValidation.isFollowUserSuccess(resp)
            }

            override fun persist(resp: ApiResp) {
                val userId = sdkConfig.appConfig().userId()
                // The relation is stored as a pair: the current user's id from the config first,
                // then the target id.
                serverDao.saveFollowRelation(userId, it)
            }

            override fun onPersisted(resp: ApiResp) {
                // The non-null assertion requires a stored profile row for this id, such as one
                // saved by userProfile's persist hook, and it throws if none exists.
                val userProfile = serverDao.getUserProfile(it)!!
                // The result is the stored follow flag, so it reports what the database now holds
                // rather than assuming true.
                postSuccess(userProfile.isFollowedByCurrentUser)
            }
        }
    }

    val unFollowTask: LiveData<TaskLiveData.Result<Boolean>> = Transformations.switchMap(unFollowUserId) {
        object : ApiPersistTaskLiveData<Boolean, ApiResp>() {
            override fun apiCall(): Observable<ApiResp> {
                return tbApi.unFollow(it, sdkConfig.appConfig().authToken(), sdkConfig.appConfig().appKey())
            }

            override fun validator(resp: ApiResp): Boolean {
                return TBApiRespValidation.isUnFollowUserSuccess(resp)
            }

            override fun persist(resp: ApiResp) {
                val userId = sdkConfig.appConfig().userId()
                serverDao.saveUnFollowRelation(userId, it)
            }

            override fun onPersisted(resp: ApiResp) {
                // The same precondition as the follow task applies: a missing profile row for this
                // id throws here.
                val userProfile = serverDao.getUserProfile(it)!!
                postSuccess(userProfile.isFollowedByCurrentUser)
            }
        }
    }


    /**
     * Unlike the follow tasks, this one supplies db(), a LiveData of the stored profile for this
     * id, instead of posting a single result.
     */
    val userProfile: LiveData<TaskLiveData.Result<ServerUserInfo>> = Transformations.switchMap(userProfileUserId) {
        object : ApiWithDBTaskLiveData<ServerUserInfo, ApiUserProfileResp>() {
            override fun validator(resp: ApiUserProfileResp): Boolean {
                return TBApiRespValidation.isRetrieveUserProfileSuccess(resp)
            }

            override fun apiCall(): Observable<ApiUserProfileResp> {
                return tbApi.getUserProfile(it, sdkConfig.appConfig().authToken(),
                        sdkConfig.appConfig().appKey())
            }

            override fun persist(resp: ApiUserProfileResp) {
                // The profile is saved under the requested id, not an id read from the response.
                serverDao.saveUserProfile(it, resp.userProfile)
            }

            override fun db(): LiveData<ServerUserInfo> {
                return serverDao.getServerUserInfoData(it)
            }
        }
    }

    /**
     * MutableLiveData.setValue must run on the main thread, and setting the same id again still
     * re-emits, so switchMap builds a new task and repeats the request.
     */
    fun retrieveUserProfile(userId: Long) {
        userProfileUserId.value = userId
    }

    fun follow(userId: Long) {
        followUserId.value = userId
    }

    fun unFollow(userId: Long) {
        unFollowUserId.value = userId
    }

}
