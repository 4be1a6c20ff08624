/*
 * Loads a published album's pages by share UUID. The API response is validated, the album is
 * written through serverDao, and the success value is read back from the database rather than
 * taken from the response.
 */
package com.jalvatro.app.ui.previewalbum

import com.jalvatro.app.authoricator.CleenAccountManager
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.resp.ApiRetrievePublishedAlbumContentResp
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.data.room.entity.server.PublishedPage
import com.jalvatro.sdk.job.task.ApiPersistTaskLiveData

import io.reactivex.Observable

class PreviewAlbumRepo(private val accountManager: CleenAccountManager, private val tbApi: TBApi, private val serverDao: ServerDAO) {

    fun getAlbumPages(shareUUID: String): ApiPersistTaskLiveData<List<PublishedPage>, ApiRetrievePublishedAlbumContentResp> {
        return object : ApiPersistTaskLiveData<List<PublishedPage>, ApiRetrievePublishedAlbumContentResp>() {
            /**
             * Sends the share UUID with the account manager's current auth token.
             */
            override fun apiCall(): Observable<ApiRetrievePublishedAlbumContentResp> =
                    tbApi.retrievePublishedAlbumContent(shareUUID, accountManager.authToken)

            override fun validator(resp: ApiRetrievePublishedAlbumContentResp): Boolean =
                    TBApiRespValidation.isRetrievePublishedAlbumContentSuccess(resp)

            override fun persist(resp: ApiRetrievePublishedAlbumContentResp) = serverDao.savePublishedAlbum(resp.album)

            /**
             * Looks the pages up by the album id in the response, so the list posted is whatever
             * serverDao returns for that album.
             */
            override fun onPersisted(resp: ApiRetrievePublishedAlbumContentResp) =
                    postSuccess(serverDao.getPublishedPageListById(resp.album.id))
        }
    }
}
