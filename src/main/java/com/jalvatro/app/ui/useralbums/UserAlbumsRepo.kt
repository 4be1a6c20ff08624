/*
 * Builds, for one user, a task LiveData that fetches that user's published albums from the API,
 * checks the response, saves each album through the DAO and reads the list back from the database.
 * The four overrides are the hooks that ApiWithDBTaskLiveData calls for these steps.
 */
package com.jalvatro.app.ui.useralbums

import android.arch.lifecycle.LiveData

import com.jalvatro.app.authoricator.CleenAccountManager
import com.jalvatro.sdk.data.model.PublishedAlbumInfo
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.resp.ApiRetrievePublishedAlbumForUserResp
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.job.task.ApiWithDBTaskLiveData

import io.reactivex.Observable

class UserAlbumsRepo(private val serverDAO: ServerDAO,
                     private val tbApi: TBApi,
                     private val cleenAm: CleenAccountManager) {

    fun getUserPublishedAlbum(userId: Long): ApiWithDBTaskLiveData<List<PublishedAlbumInfo>, ApiRetrievePublishedAlbumForUserResp> {
        return object : ApiWithDBTaskLiveData<List<PublishedAlbumInfo>, ApiRetrievePublishedAlbumForUserResp>() {
            override fun persist(resp: ApiRetrievePublishedAlbumForUserResp) {
                // Saves the albums one at a time, so an empty response stores nothing.
                for (album in resp.albums) {
                    serverDAO.savePublishedAlbum(album)
                }
            }

            override fun validator(resp: ApiRetrievePublishedAlbumForUserResp): Boolean {
                return TBApiRespValidation.isRetrieveServerSharedAlbumForUserSuccess(resp)
            }

            override fun db(): LiveData<List<PublishedAlbumInfo>> {
                return serverDAO.getPublishedAlbumInfoListDataForUser(userId)
            }

            override fun apiCall(): Observable<ApiRetrievePublishedAlbumForUserResp> {
                return tbApi.retrieveServerSharedAlbumForUser(
                    userId,
                    "YOUR_API_KEY",
                    if (cleenAm.cleenUserForUI.id == userId) cleenAm.authToken else null
                )
            }

        }
    }

}
