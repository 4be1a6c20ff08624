/*
 * Opens the album through the SDK on click, which needs the fragment attached to an activity and a
 * non-null album id.
 */
package com.jalvatro.app.screen.books

import android.view.View
import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.model.Album

internal class OldDraftOpenClickListener(
        private val fragment: MyDraftsFragment,
        private val album: Album
) : View.OnClickListener {
    override fun onClick(v: View?) {
        JalvatroSDK.getInstance().openAlbum(activity = fragment.activity!!,
                albumId = album.id!!)
    }
}
