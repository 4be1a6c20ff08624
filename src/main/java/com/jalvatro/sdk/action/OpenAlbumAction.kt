/*
 * Opens an album by making `albumId` the current album in `AlbumManager`, then re-initialising the
 * shared cover presenter and broadcasting that a book was opened. Only after those steps does it
 * launch `JalvatroActivity`, so that screen starts with the album already selected.
 */
package com.jalvatro.sdk.action

import android.app.Activity
import android.content.Intent
import com.jalvatro.sdk.AlbumManager
import com.jalvatro.sdk.JalvatroActivity
import com.jalvatro.sdk.ext.broadcastBookOpened
import com.jalvatro.sdk.presenter.impl.CoverPresenterImpl
import com.jalvatro.sdk.services.domain.Product

class OpenAlbumAction(activity: Activity,
                      product: Product,
                      private val albumId: String) : Action(activity, product, ArrayList()) {
    override fun perform() {
        AlbumManager.getInstance().setCurrentAlbum(albumId)
        CoverPresenterImpl.getInstance().init()
        getActivity().broadcastBookOpened()
        getActivity().startActivity(Intent(getActivity(), JalvatroActivity::class.java))
    }
}
