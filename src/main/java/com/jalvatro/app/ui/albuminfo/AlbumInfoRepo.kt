/*
 * Loads a published album by its share UUID and toggles its like state. Each public method returns
 * a task object that calls the API, checks the response, writes to the local database and then
 * posts a result. The fetch stores the album, its author and its other albums, then reads them
 * back and flattens them into an Album value for the view. The instance fields hold the rows bound
 * by the fetch, so like must run only after a fetch has bound album.
 */
package com.jalvatro.app.ui.albuminfo

import com.jalvatro.app.authoricator.CleenAccountManager
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.resp.ApiResp
import com.jalvatro.sdk.data.net.resp.ApiRetrievePublishedAlbumContentResp
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.data.room.entity.server.PublishedAlbum
import com.jalvatro.sdk.data.room.entity.server.ServerUser
import com.jalvatro.sdk.job.task.ApiPersistTaskLiveData
import io.reactivex.Observable
import java.util.Date

/**
 * One instance keeps state between calls, so the fetch and later like toggles must use the same
 * repo object.
 */
class AlbumInfoRepo(
        private val accountManager: CleenAccountManager,
        private val serverDao: ServerDAO,
        private val tbApi: TBApi
) {

    /**
     * These fields are set only in bindAlbumData, and reading any of them before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: ServerUser
    private lateinit var album: PublishedAlbum
    private lateinit var leftOtherAlbum: PublishedAlbum
    private lateinit var rightOtherAlbum: PublishedAlbum

    /**
     * Each call returns a new task, and nothing is fetched or stored until that task runs its
     * hooks.
     */
    fun init(shareUUID: String): ApiPersistTaskLiveData<Album, ApiRetrievePublishedAlbumContentResp> {

        return object : ApiPersistTaskLiveData<Album, ApiRetrievePublishedAlbumContentResp>() {

            override fun apiCall(): Observable<ApiRetrievePublishedAlbumContentResp> {
                return tbApi.retrievePublishedAlbumContent(shareUUID, accountManager.authToken)
            }

            override fun validator(resp: ApiRetrievePublishedAlbumContentResp): Boolean {
                return isRetrieveSuccess(resp)
            }

            protected fun isRetrieveSuccess(resp: ApiRetrievePublishedAlbumContentResp): Boolean {
                return TBApiRespValidation.isRetrievePublishedAlbumContentSuccess(resp)
            }

            override fun persist(resp: ApiRetrievePublishedAlbumContentResp) {
                saveAlbumData(resp)
            }

            /**
             * Writes the main album first, then an author row built from the album's author id,
             * name and avatar, then each suggested album.
             */
            protected fun saveAlbumData(resp: ApiRetrievePublishedAlbumContentResp) {
                serverDao.savePublishedAlbum(resp.album)
                serverDao.saveUser(resp.album.authorId, resp.album.authorName, resp.album.avatar)
                // A null otherAlbums list is skipped here and when binding.
                resp.album.otherAlbums?.let {
                    for (otherAlbum in it) {
                        serverDao.savePublishedAlbum(otherAlbum)
                    }
                }
            }

            override fun onPersisted(resp: ApiRetrievePublishedAlbumContentResp) {
                bindAlbumData(resp)
            }

            protected fun bindAlbumData(resp: ApiRetrievePublishedAlbumContentResp) {
                // Reads back the rows that saveAlbumData wrote, so these !! assertions hold only
                // when those saves ran before this hook.
                album = serverDao.getPublishedAlbumById(resp.album.id)!!
                user = serverDao.getUserProfile(resp.album.authorId)!!
                // The first two other albums are shown as left and right suggestions
                val left = resp.album.otherAlbums?.getOrNull(0)?.let { serverDao.getPublishedAlbumById(it.id) }
                // The left and right fields are assigned only when a row is found, so they may
                // stay unset, and this class never reads them.
                left?.let { leftOtherAlbum = it }
                // A missing suggestion leaves its fields empty in the view model.
                val right = resp.album.otherAlbums?.getOrNull(1)?.let { serverDao.getPublishedAlbumById(it.id) }
                right?.let { rightOtherAlbum = it }

                // A null author avatar becomes an empty string, like the missing suggestion
                // fields, so every String in Album is non-null.
                val albumInfo = Album(
                        album.id,
                        album.title,
                        album.shareUUID,
                        album.originCoverImageUrl,
                        album.createdAt,
                        album.pageCount,
                        album.viewedCount,
                        user.id,
                        user.avatar ?: "",
                        user.name,
                        left?.shareUUID ?: "",
                        left?.frontCoverThumbnailUrl ?: "",
                        left?.title ?: "",
                        right?.shareUUID ?: "",
                        right?.frontCoverThumbnailUrl ?: "",
                        right?.title ?: "",
                        album.isCurrentUserLiked,
                        album.isCurrentUserCommented,
                        album.likesCount,
                        album.isEditable,
                        album.commentsCount)
                // Delivers the flattened album to observers of the returned task.
                postSuccess(albumInfo)
            }
        }
    }

    /**
     * Like and unlike use separate endpoints and validators, both chosen by the same liked flag,
     * and both use album.id from the last bind.
     */
    fun like(liked: Boolean): ApiPersistTaskLiveData<Boolean, ApiResp> {
        return object : ApiPersistTaskLiveData<Boolean, ApiResp>() {
            override fun apiCall(): Observable<ApiResp> {
                return if (liked)
                    tbApi.likeAlbum(album.id, accountManager.authToken, "YOUR_JALVATRO_API_KEY")
                else
                    tbApi.unLikeAlbum(album.id, accountManager.authToken, "YOUR_JALVATRO_API_KEY")
            }

            override fun validator(resp: ApiResp): Boolean {
                return if (liked)
                    TBApiRespValidation.isLikeAlbumSuccess(resp)
                else
                    TBApiRespValidation.isUnLikeAlbumSuccess(resp)
            }

            override fun persist(resp: ApiResp) {
                // The count moves by one locally rather than being fetched again. For example,
                // with likesCount 5, liking stores 6 and unliking stores 4.
                album.isCurrentUserLiked = liked
                if (liked) {
                    album.likesCount++
                } else {
                    album.likesCount--
                }
                // The whole album row is written back, so the stored row carries both the new flag
                // and the new count.
                serverDao.updatePublishedAlbum(album)
            }

            override fun onPersisted(resp: ApiResp) {
                postSuccess(liked)
            }
        }
    }

    /**
     * Several names differ from their source fields: publishedAt holds createdAt, readCount holds
     * viewedCount, likedCount holds likesCount, and originImageUrl holds originCoverImageUrl.
     */
    data class Album(
            val id: Long,
            val title: String,
            val shareUUID: String,
            val originImageUrl: String,
            val publishedAt: Date,
            val pageCount: Int,
            val readCount: Int,
            val userId: Long,
            val userAvatar: String,
            val userName: String,
            val leftOtherAlbumShareUUID: String,
            val leftOtherAlbumFrontCover: String,
            val leftOtherAlbumTitle: String,
            val rightOtherAlbumShareUUID: String,
            val rightOtherAlbumFrontCover: String,
            val rightOtherAlbumTitle: String,
            val isCurrentUserLiked: Boolean,
            val isCurrentUserCommented: Boolean,
            val likedCount: Int,
            val isEditable: Boolean,
            val commentCount: Int
    )
}
