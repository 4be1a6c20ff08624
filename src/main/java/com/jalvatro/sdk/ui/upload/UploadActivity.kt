/*
 * Watches the view model's upload result: progress fractions move the bar, an error replaces the
 * status text, and completion closes the screen. The activity starts no upload itself; it shows
 * whichever one upload() on the view model triggers.
 */
package com.jalvatro.sdk.ui.upload

import android.arch.lifecycle.Observer
import android.os.Bundle
import com.jalvatro.sdk.R
import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_upload.*

/**
 * Shows the progress of the view model's upload and closes when it is done.
 */
class UploadActivity : DaggerAppCompatActivity() {

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun activity(): UploadActivity
    }

    lateinit var viewModel: UploadViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload)
        viewModel.uploadResult.observe(this, Observer {
            it?.resolve(
                    onDone = { finish() },
                    onError = { vUploadStatus.text = it },
                    inProgress = { vUploadProgress.progress = (it * 100).toInt() })
        })
    }
}
