/*
 * Resolves to the album's share UUID. An existing UUID is posted as is. Otherwise share output is
 * produced and its files uploaded, and a share API task is built to run after the upload, with 45
 * and 90 passed to the progress helpers.
 */
package com.jalvatro.sdk.data.repo

import com.jalvatro.sdk.data.net.req.ApiShareAlbumReq
import com.jalvatro.sdk.data.net.resp.ApiShareAlbumResp
import com.jalvatro.sdk.job.task.ApiTaskLiveData
import com.jalvatro.sdk.job.task.TaskLiveData

import io.reactivex.Observable

class PreviewPublishLiveData(internal val repo: PreviewRepo) : TaskLiveData<String>() {
    override fun doInBackground() {
        // A non-empty stored UUID means the album is already shared, so nothing is produced or
        // uploaded again.
        if (repo.diyAlbum.shareUUID.isNotEmpty()) {
            postSuccess(repo.diyAlbum.shareUUID)
            return
        }
        repo.produce(PreviewRepo.ProduceType.Share, PublishProgressFunction(this, 45))
        val data = repo.uploadRepo.upload(repo.getUploadListForShareAlbum())
        val shareTaskData = object : ApiTaskLiveData<String, ApiShareAlbumResp>() {
            override fun apiCall(): Observable<ApiShareAlbumResp> {
                return repo.tbApi.shareAlbum(ApiShareAlbumReq(
                        repo.sdkConfig.appConfig().appKey(),
                        repo.sdkConfig.appConfig().sdkVersion(),
                        repo.sdkConfig.appConfig().authToken(),
                        repo.getShareData()))
            }

            // A null or empty albumUUID fails validation.
            override fun validator(resp: ApiShareAlbumResp): Boolean {
                return !resp.albumUUID.isNullOrEmpty()
            }

            override fun converter(resp: ApiShareAlbumResp): String {
                return resp.albumUUID!!
            }
        }
        addSource(data, PublishUploadObserver(this, data, shareTaskData, 45, 90))
    }

}
