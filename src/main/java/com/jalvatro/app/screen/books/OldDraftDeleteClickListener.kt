/*
 * Asks for confirmation before deleting an album shown by MyDraftsFragment. On OK it deletes the
 * album, removes the album's cart item when exactly one matches, and rebinds the fragment's list.
 * Cancel only dismisses the dialog.
 */
package com.jalvatro.app.screen.books

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.jalvatro.app.R
import com.jalvatro.app.mybooks_click_more_next_delete
import com.jalvatro.sdk.AlbumManager
import com.jalvatro.sdk.ShoppingCartManager
import com.jalvatro.sdk.amplitude.amp
import com.jalvatro.sdk.ext.type
import com.jalvatro.sdk.model.Album

internal class OldDraftDeleteClickListener(
        private val fragment: MyDraftsFragment,
        private val album: Album
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AlertDialog.Builder(fragment.context)
                .setTitle(R.string.delete_album)
                .setMessage(R.string.delete_album_prompt)
                .setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface?, i: Int) {
                        amp().mybooks_click_more_next_delete()
                        AlbumManager.getInstance().deleteAlbum(album.id!!)
                        try {
                            // single throws for zero or several matches, and the empty catch
                            // ignores that, so deletion and rebinding still happen.
                            val cartItem = ShoppingCartManager.getInstance().allItems.single {
                                it.product.type == 0 && it.getContent(Album::class.java).id == album.id
                            }
                            cartItem.delete()
                        } catch (e: Exception) {}
                        fragment.bindDraftsToList()
                        // di!! throws if the dialog arrives as null, but only after the list has
                        // already been rebound.
                        di!!.dismiss()
                    }
                })
                .setNegativeButton(android.R.string.cancel, OldDraftDeleteCancelListener)
                .show()
    }
}
