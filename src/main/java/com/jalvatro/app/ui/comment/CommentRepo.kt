/*
 * Builds API tasks for an album's comments. Each call returns a fresh ApiTaskLiveData: apiCall
 * supplies the request, validator decides whether the response counts as success, and converter
 * maps that response to the value observers receive.
 */
package com.jalvatro.app.ui.comment

import com.jalvatro.app.authoricator.CleenAccountManager
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.model.ApiComment
import com.jalvatro.sdk.data.net.req.ApiUserPostCommentReq
import com.jalvatro.sdk.data.net.resp.ApiGetCommentsResp
import com.jalvatro.sdk.data.net.resp.ApiResp
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.job.task.ApiTaskLiveData

import io.reactivex.Observable

class CommentRepo(private val serverDao: ServerDAO, private val accountManager: CleenAccountManager, private val tbApi: TBApi) {

    /**
     * Sends the comment with the current auth token from CleenAccountManager. The task's value
     * carries only a success flag.
     */
    fun postComment(albumId: Long, comment: String): ApiTaskLiveData<Boolean, ApiResp> {
        return object : ApiTaskLiveData<Boolean, ApiResp>() {
            override fun apiCall(): Observable<ApiResp> =
                    tbApi.postComment(albumId, ApiUserPostCommentReq(comment, ""), accountManager.authToken, "YOUR_JALVATRO_API_KEY")

            override fun validator(resp: ApiResp): Boolean = TBApiRespValidation.isPostCommentSuccess(resp)

            /**
             * The value is a constant true; which responses count as success is left to validator.
             */
            override fun converter(resp: ApiResp): Boolean = true
        }
    }

    fun getComments(albumId: Long): ApiTaskLiveData<List<ApiComment>, ApiGetCommentsResp> {
        return object : ApiTaskLiveData<List<ApiComment>, ApiGetCommentsResp>() {
            override fun apiCall(): Observable<ApiGetCommentsResp> = tbApi.getComments(albumId, "YOUR_JALVATRO_API_KEY")

            override fun validator(resp: ApiGetCommentsResp): Boolean = TBApiRespValidation.isRetrieveCommentsSuccess(resp)

            /**
             * Exposes the response's comments list as it arrives, without reordering or filtering.
             */
            override fun converter(resp: ApiGetCommentsResp): List<ApiComment> = resp.comments
        }
    }
}
