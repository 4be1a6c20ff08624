/*
 * Shows one shared album, identified by shareUUID, and lets the user like it, comment on it, share
 * it or open related screens. onCreate resolves the uuid and asks the view model to load the
 * album. onStart subscribes once to two streams: album fills the inflated layout, and likedData
 * updates the like button. The album observer stores the id, title and editable flag in fields
 * that the options menu reads, then calls invalidateOptionsMenu so the menu is rebuilt from them.
 * Liking and commenting both check sign-in through the account manager first.
 */
package com.jalvatro.app.ui.albuminfo

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.AppCompatCheckedTextView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalvatro.app.AppIntents
import com.jalvatro.app.R
import com.jalvatro.app.authoricator.CleenAccountManager
import com.jalvatro.sdk.commonutils.ext.asPattern
import com.jalvatro.sdk.commonutils.ext.requireView
import com.jalvatro.sdk.commonutils.ext.toast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

import timber.log.Timber

class AlbumInfoFragment : DaggerFragment() {

    /**
     * Dagger builds an injector for this fragment from this method, and DaggerFragment runs it in
     * onAttach, so viewModel and cleenAm are set before onCreate uses them.
     */
    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): AlbumInfoFragment
    }

    @Inject lateinit var viewModel: AlbumInfoViewModel

    @Inject lateinit var cleenAm: CleenAccountManager

    /**
     * Stays false until an album arrives, so the menu built first never has the download item; it
     * is set from album.isEditable.
     */
    private var containsHighQualityPictures = false

    /**
     * Makes onStart register the two observers only once for this instance, not again on every
     * stop and start.
     */
    private var observersAdded = false

    /**
     * Stays -1 until the album loads; it is set together with containsHighQualityPictures, so the
     * download item that passes it is only shown after a real id is stored.
     */
    private var albumId = -1L

    /**
     * Used as the share title when Share is tapped before the album has loaded.
     */
    private var albumTitle = "CLEEN"

    /**
     * Public so a host can assign it before onCreate runs.
     */
    var shareUUID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // shareUUID is a public var, not read from arguments, so it must be assigned before
        // onCreate; a fragment the system recreates runs this first and takes it from the
        // activity's intent. An empty value only finishes the host activity. The code below still
        // runs for this call.
        if (shareUUID.isEmpty()) shareUUID = activity?.intent?.getStringExtra("album.shareUUID") ?: ""
        if (shareUUID.isEmpty()) {
            Timber.e("empty album share uuid")
            activity?.finish()
        }

        // Without this call Android never calls onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true)
        // Together with the guard in onStart, this means the observers are added on the first
        // onStart after creation.
        observersAdded = false
        // Loading starts before any view exists; the result is shown by the album observer
        // registered in onStart.
        viewModel.retrieveAlbumDetails(shareUUID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_album_info, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.album_info_more, menu)

        // This runs again after each invalidateOptionsMenu call, so the download item reappears
        // once a loaded album turns the flag true.
        if (menu != null && containsHighQualityPictures.not()) {
            // can't edit, just remove down action
            menu.removeItem(R.id.menuDownImages)
        }
    }

    /**
     * When item is null the apply block is skipped and the method falls through to return false.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.apply {
            return when (itemId) {
                R.id.menuDownImages -> {
                    // Passes the numeric albumId, not the share uuid, to the images grid screen.
                    startActivity(AppIntents.activityAlbumImagesGridList(context!!, albumId))
                    true
                }
                R.id.menuShare -> {
                    // The link is the fixed prefix plus the share uuid, so an empty uuid gives
                    // just the prefix.
                    val url = "http://albums.example/a/" + shareUUID
                    val umWeb = UMWeb(url);
                    umWeb.setTitle(albumTitle)
                    umWeb.setDescription(getString(R.string.share_description))
                    // Opens the share panel limited to the four platforms listed below, with the
                    // album title and a fixed description.
                    ShareAction(activity!!)
                            .withMedia(umWeb)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA)
                            .open()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        }

        return false
    }

    override fun onStart() {
        super.onStart()
        // Returns early so a later onStart adds no duplicate observers, each of which would apply
        // every result again.
        if (observersAdded) return
        observersAdded = true

        // While a like request runs, the button is disabled so it cannot be tapped twice. It is
        // enabled again when the request is done, and errors are shown as a toast.
        viewModel.likedData.observe(this, Observer {
            it?.apply {
                resolve(
                        onStart = {
                            requireView().findViewById<AppCompatCheckedTextView>(R.id.vLikeActionBtn).isEnabled = false
                        },
                        onDone = {
                            requireView().findViewById<AppCompatCheckedTextView>(R.id.vLikeActionBtn).isEnabled = true
                        },
                        onError = {
                            context.toast(it)
                        },
                        onSuccess = {
                            requireView().findViewById<AppCompatCheckedTextView>(R.id.vLikeActionBtn).apply {
                                // The count changes only when the reported state differs from the
                                // button. For example, with text "12" and the box unchecked, a
                                // result of true checks it and shows "13". A repeated true leaves
                                // "13" in place.
                                if (isChecked != it) {
                                    isChecked = it
                                    if (isChecked) {
                                        requireView().findViewById<AppCompatCheckedTextView>(R.id.vLikeActionBtn).text =
                                                (requireView().findViewById<AppCompatCheckedTextView>(R.id.vLikeActionBtn).text.toString().toInt() + 1).toString()
                                    } else {
                                        requireView().findViewById<AppCompatCheckedTextView>(R.id.vLikeActionBtn).text =
                                                (requireView().findViewById<AppCompatCheckedTextView>(R.id.vLikeActionBtn).text.toString().toInt() - 1).toString()
                                    }
                                }
                            }
                        }
                )
            }
        })

        // Each successful album result rewrites every field and click listener, and then stores
        // the values used by the menu.
        viewModel.album.observe(this, Observer {
            it?.apply {
                resolve(
                        onSuccess = { album ->
                            Glide.with(this@AlbumInfoFragment)
                                    .load(album.originImageUrl)
                                    .apply(RequestOptions.placeholderOf(R.drawable.ic_album).centerCrop())
                                    .into(requireView().findViewById<ImageView>(R.id.vPublishedAlbumCover))
                            Glide.with(this@AlbumInfoFragment)
                                    .load(album.userAvatar)
                                    .apply(RequestOptions.placeholderOf(R.drawable.ic_avatar))
                                    .into(requireView().findViewById<CircleImageView>(R.id.vUserAvatar))
                            requireView().findViewById<TextView>(R.id.vPublishedAt).text =
                                    getString(R.string.published_at, asPattern(album.publishedAt, "yyyy-MM-dd"))
                            requireView().findViewById<TextView>(R.id.vPageCount).text =
                                    getString(R.string.x_pages, album.pageCount)
                            requireView().findViewById<TextView>(R.id.vReadCount).text =
                                    getString(R.string.x_reads, album.readCount)

                            requireView().findViewById<AppCompatCheckedTextView>(R.id.vLikeActionBtn).text = album.likedCount.toString()
                            requireView().findViewById<AppCompatCheckedTextView>(R.id.vLikeActionBtn).isChecked = album.isCurrentUserLiked

                            requireView().findViewById<AppCompatCheckedTextView>(R.id.vCommentActionBtn).isChecked = album.isCurrentUserCommented
                            requireView().findViewById<AppCompatCheckedTextView>(R.id.vCommentActionBtn).text = album.commentCount.toString()

                            requireView().findViewById<TextView>(R.id.vUserName).text = album.userName

                            requireView().findViewById<View>(R.id.vPublishedAlbumCover).setOnClickListener {
                                // The cover opens a preview of this album by its own share uuid,
                                // not by the uuid this fragment was given.
                                startActivity(AppIntents.activityPreviewAlbum(context!!, album.shareUUID))
                            }

                            requireView().findViewById<View>(R.id.vUserAvatar).setOnClickListener {
                                // The avatar and the user name both open the same user screen by
                                // album.userId.
                                startActivity(AppIntents.activityUser(context!!, userId = album.userId))
                            }
                            requireView().findViewById<View>(R.id.vUserName).setOnClickListener {
                                startActivity(AppIntents.activityUser(context!!, userId = album.userId))
                            }

                            requireView().findViewById<View>(R.id.vLikeActionBtn).setOnClickListener {
                                // A signed-out user is sent to login and the tap sends no like
                                // request.
                                if (cleenAm.isSignedIn()) {
                                    // Asks for the opposite of the button's current state. The
                                    // button itself does not change here; it flips only when
                                    // likedData reports success.
                                    viewModel.likeAlbum(requireView().findViewById<AppCompatCheckedTextView>(R.id.vLikeActionBtn).isChecked.not())
                                } else {
                                    // activity!! assumes the fragment is still attached when the
                                    // button is tapped.
                                    cleenAm.startLogin(activity!!)
                                }
                            }
                            requireView().findViewById<View>(R.id.vCommentActionBtn).setOnClickListener {
                                if (cleenAm.isSignedIn()) {
                                    // The comment screen gets the numeric album id, while the
                                    // other screens here are opened by share uuid.
                                    startActivity(AppIntents.activityComment(context = context!!, albumId = album.id))
                                } else {
                                    // Same sign-in gate as the like button.
                                    cleenAm.startLogin(activity!!)
                                }
                            }

                            Glide.with(this@AlbumInfoFragment)
                                    .load(album.leftOtherAlbumFrontCover)
                                    .apply(RequestOptions.placeholderOf(R.drawable.ic_album))
                                    .into(requireView().findViewById<View>(R.id.vMoreAlbum1).findViewById<ImageView>(R.id.vAlbumCover))
                            requireView().findViewById<View>(R.id.vMoreAlbum1).findViewById<TextView>(R.id.vAlbumTitle).text =
                                    album.leftOtherAlbumTitle
                            requireView().findViewById<View>(R.id.vMoreAlbum1).setOnClickListener {
                                // Opens another album-info screen for the left sibling, which can
                                // in turn open its own siblings.
                                startActivity(AppIntents.activityAlbumInfo(context!!, shareUUID = album.leftOtherAlbumShareUUID))
                            }

                            Glide.with(this@AlbumInfoFragment)
                                    .load(album.rightOtherAlbumFrontCover)
                                    .apply(RequestOptions.placeholderOf(R.drawable.ic_album))
                                    .into(requireView().findViewById<View>(R.id.vMoreAlbum2).findViewById<ImageView>(R.id.vAlbumCover))
                            requireView().findViewById<View>(R.id.vMoreAlbum2).findViewById<TextView>(R.id.vAlbumTitle).text =
                                    album.rightOtherAlbumTitle
                            requireView().findViewById<View>(R.id.vMoreAlbum2).setOnClickListener {
                                // Same as the left sibling, using the right sibling's share uuid.
                                startActivity(AppIntents.activityAlbumInfo(context!!, shareUUID = album.rightOtherAlbumShareUUID))
                            }

                            albumId = album.id
                            albumTitle = album.title
                            containsHighQualityPictures = album.isEditable
                            activity?.invalidateOptionsMenu()
                        }
                )
            }
        })
    }

    /**
     * Views are looked up through requireView on every use rather than kept in fields, so there
     * are no view references to clear here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
