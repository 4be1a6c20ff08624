/*
 * Renders preview images for all album pages while forwarding progress, then posts each page
 * number with its preview image's origin path.
 */
package com.jalvatro.sdk.data.repo

import com.jalvatro.sdk.data.model.PreviewPageImage
import com.jalvatro.sdk.job.task.TaskLiveData

internal class PreviewTask(private val repo: PreviewRepo) : TaskLiveData<List<PreviewPageImage>>() {

    override fun doInBackground() {
        repo.produce(PreviewRepo.ProduceType.Preview) {
            postProgress(it)
        }
        val result = repo.diyPages.map {
            // The !! throws if a preview image id is missing from the image DAO.
            PreviewPageImage(it.pageNumber, repo.imageDAO.get(it.previewImageId)!!.originPath, "", "")
        }
        postSuccess(result)
    }
}
