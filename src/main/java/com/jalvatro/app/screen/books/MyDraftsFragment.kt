/*
 * Lists draft albums in an XList and handles opening, creating and deleting them. onViewCreated
 * builds the list helper from the inner bind policy, and onResume fills it through
 * bindDraftsToList, which keeps only albums that are neither published nor ordered. The bind
 * policy fills one item layout per album with its date, title, page count and cover. A tap on an
 * item opens the album, and a long press opens a delete dialog that removes the album and its cart
 * item and then rebinds the list. The cover layout's button forwards to the host activity, which
 * must implement OnMakeNewBookClickListener.
 */
package com.jalvatro.app.screen.books

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.talleria.xlist.XList
import com.talleria.xlist.XListCommonBindPolicy
import com.talleria.xlist.XListHelper
import com.talleria.xlist.XListItemClickHandler
import com.jalvatro.app.R
import com.jalvatro.app.mybooks_click_more_next_delete
import com.jalvatro.app.ui.home.HomeActivity as MainActivity
import com.jalvatro.sdk.AlbumManager
import com.jalvatro.sdk.ShoppingCartManager
import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.amplitude.amp
import com.jalvatro.sdk.ext.type
import com.jalvatro.sdk.model.Album
import java.text.SimpleDateFormat
import java.util.Locale

class MyDraftsFragment: Fragment() {

    /**
     * The host activity must implement this, or a click on the cover's button throws
     * IllegalStateException.
     */
    interface OnMakeNewBookClickListener {
        fun onMakeNewBookClick(view: View)
    }

    /**
     * Assigned in onViewCreated, so calling bindDraftsToList before that throws
     * UninitializedPropertyAccessException; onResume is safe because it runs later in the
     * lifecycle.
     */
    private lateinit var draftListHelper: XListHelper<Album>
    /**
     * Being an inner class instance lets its callbacks reach this fragment's view, activity and
     * string resources.
     */
    private val draftBindPolicy = MyDraftBindPolicy()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_drafts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        draftListHelper = view.findViewById<XList>(R.id.my_drafts_list)
                .createHelper(draftBindPolicy)
                .onItemClick(object : XListItemClickHandler<Album> {
                    override fun onItemClick(v: View, position: Int, data: Album) {
                        // activity!! throws if the fragment is detached, and an album with a null
                        // id also throws here.
                        JalvatroSDK.getInstance().openAlbum(activity!!, data.id!!)
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on every resume makes changes to stored albums, made while the fragment was
        // paused, show when it returns.
        bindDraftsToList()
    }

    inner class MyDraftBindPolicy : XListCommonBindPolicy<Album>() {

        private val coverLayoutRes = R.layout.empty_my_draft

        override fun getCoverRes(): Int {
            return coverLayoutRes
        }

        override fun forCover(coverView: View?) {
            // Looks up the button in the fragment's root view rather than in coverView, so that
            // root view must already exist.
            view!!.findViewById<Button>(R.id.make_new_book_button)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (activity is OnMakeNewBookClickListener) {
                                val listener = activity as OnMakeNewBookClickListener
                                listener.onMakeNewBookClick(v!!)
                            } else {
                                throw IllegalStateException("Activity must implement " +
                                        "OnMakeNewBookClickListener!")
                            }
                        }
                    })
        }

        private val normalLayoutRes = R.layout.item_new_draft

        override fun getNormalRes(): Int {
            return normalLayoutRes
        }

        override fun forNormal(itemView: View, position: Int, data: Album) {
            applyNewDraftView(data, itemView)
        }

        private fun applyNewDraftView(album: Album, itemView: View) {
            val time: TextView = itemView.findViewById(R.id.time)
            // yyyy.MM.dd gives a four-digit year, a two-digit month and a two-digit day joined by
            // dots, in the default locale.
            val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            time.text = getString(R.string.modify_date, sdf.format(album.date))

            // Null and empty titles both fall back to the no_title string.
            if (album.album_title.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.draft_title).text = getString(R.string.no_title)
            } else {
                itemView.findViewById<TextView>(R.id.draft_title).text = album.album_title
            }

            itemView.findViewById<TextView>(R.id.total_pages).text = getString(R.string.page_num_string, album.pageNumbers)

            // Skipping both memory and disk caches makes every bind load headerCover afresh
            // instead of reusing a cached image.
            val options = RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            Glide.with(itemView)
                    .load(album.headerCover)
                    .apply(options)
                    .into(itemView.findViewById<ImageView>(R.id.cover_image_view))

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    JalvatroSDK.getInstance().openAlbum(activity!!, album.id!!)
                }
            })

            itemView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    AlertDialog.Builder(context).apply {
                        setTitle(R.string.delete_album)
                        setMessage(R.string.delete_album_prompt)
                        setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface, i: Int) {
                                amp().mybooks_click_more_next_delete()
                                AlbumManager.getInstance().deleteAlbum(album.id!!)
                                try {
                                    // single throws when no cart item or more than one matches
                                    // this album, and the empty catch swallows that, so the album
                                    // stays deleted either way.
                                    val cartItem = ShoppingCartManager.getInstance().allItems.single {
                                        it.product.type == 0 && it.getContent(Album::class.java).id == album.id
                                    }
                                    cartItem.delete()
                                } catch (e: Exception) {}
                                // Re-queries storage so the deleted album drops out of the list.
                                bindDraftsToList()
                                di.dismiss()
                                MainActivity.uiHandler.sendEmptyMessage(0)
                            }
                        })
                        setNegativeButton(android.R.string.cancel, NewDraftDeleteCancelListener)
                    }.show()
                    // Returning true consumes the long press, so no ordinary click is delivered
                    // after it.
                    return true
                }
            })
        }
    }

    // Shows albums that are neither published nor ordered, newest first
    internal fun bindDraftsToList() {
        draftListHelper.bind(AlbumManager.getInstance().retrieveAllAlbums()
                .filter { it -> !it.isPublished && !it.isOrdered }
                .sortedByDescending { it.date })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
