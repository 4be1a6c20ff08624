package com.jalvatro.sdk.data.repo

import android.arch.lifecycle.LiveData
import com.jalvatro.sdk.data.model.DiyImage
import com.jalvatro.sdk.job.Job

/**
 * Image Repository
 *
 */
internal class ImageRepo {

    fun importImages(): LiveData<Job.Result<DiyImage>> {

        // The job's doInBackground does nothing, so the returned result carries no imported
        // images.
        return object : Job<DiyImage>() {

            override fun doInBackground() = Unit
            // TODO: import image
        }.execute()
    }

    // TODO: Load diy image from database
}
