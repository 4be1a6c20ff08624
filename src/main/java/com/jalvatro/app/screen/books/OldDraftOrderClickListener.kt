/*
 * Starts checkout for an album, or sends the user elsewhere when checkout cannot proceed. An album
 * that needs a title but has none goes back to the editor with a toast. Signed-out users go to
 * login. Signed-in users reach CheckoutActivity with the id of the album's single cart item.
 */
package com.jalvatro.app.screen.books

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.jalvatro.app.R
import com.jalvatro.app.account.AccountUtil
import com.jalvatro.app.ui.login.LoginActivity
import com.jalvatro.app.screen.checkout.CheckoutActivity
import com.jalvatro.sdk.ShoppingCartManager
import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.ext.type
import com.jalvatro.sdk.model.Album

internal class OldDraftOrderClickListener(
        private val fragment: MyDraftsFragment,
        private val album: Album
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both conditions must hold, so an untitled album whose isNeedAlbumTitle is false goes on
        // to checkout.
        if (album.isNeedAlbumTitle && album.album_title.isNullOrEmpty()) {
            Toast.makeText(fragment.context,
                    fragment.getString(R.string.editor_no_text),
                    Toast.LENGTH_SHORT).show()
            JalvatroSDK.getInstance().openAlbum(activity = fragment.activity!!,
                    albumId = album.id!!)
            return
        }
        if (AccountUtil(fragment.activity!!).isSignedIn) {
            try {
                val intent = Intent(fragment.activity, CheckoutActivity::class.java)
                // No match or several matches make single throw; the catch then shows the
                // order_album toast and opens the album instead of checkout.
                val shoppingCartItem = ShoppingCartManager.getInstance().allItems.single {
                    it.product.type == 0 && it.getContent(Album::class.java).id == album.id
                }
                intent.putExtra(CheckoutActivity.IN_EXTRA_SHOPPING_CART_ITEM_ID, shoppingCartItem.id)

                fragment.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(fragment.context,
                        fragment.getString(R.string.order_album),
                        Toast.LENGTH_SHORT).show()
                JalvatroSDK.getInstance().openAlbum(activity = fragment.activity!!,
                        albumId = album.id!!)
            }
        } else {
            fragment.startActivity(Intent(fragment.activity, LoginActivity::class.java))
        }
    }
}
