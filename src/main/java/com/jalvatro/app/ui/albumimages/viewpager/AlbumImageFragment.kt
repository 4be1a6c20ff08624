/*
 * Shows one album image full size. The view model first makes sure the image is a local file; the
 * fragment then loads that file with Glide and arms the save button. Saving goes back through the
 * view model, and a toast reports the outcome.
 */
package com.jalvatro.app.ui.albumimages.viewpager

import android.Manifest
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.jalvatro.app.R
import com.jalvatro.sdk.commonutils.ext.toast
import com.jalvatro.sdk.commonutils.grantIfNeeded

import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment

import java.io.File
import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_album_image.*

class AlbumImageFragment : DaggerFragment() {
    @Inject
    lateinit var viewModel: AlbumImageViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_album_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.image.observe(this, Observer {
            // The save listener is set only on success, so the button does nothing until the local
            // path is known, and it then saves that path.
            it?.resolve(onError = { m -> context.toast(m) }, onSuccess = { path ->
                Glide.with(this).load(File(path)).into(vImage)
                vSave.setOnClickListener {
                    // Saves only when grantIfNeeded returns true; otherwise this tap stops here.
                    if (activity!!.grantIfNeeded(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) viewModel.save(path)
                }
            })
        })
        viewModel.saved.observe(this, Observer {
            it?.resolve(onError = { m -> context.toast(m) }, onSuccess = { context.toast(getString(R.string.album_image_saved)) })
        })
        viewModel.setImageUrl(arguments?.getString("image url") ?: "")
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): AlbumImageFragment
    }
}
