/*
 * Previews a photo album in one of two modes chosen from the fragment arguments: a local album
 * found by its id, or a published album found by its share UUID. onCreate reads the arguments and
 * builds two progress overlays. onViewCreated wires the page strip and the share and privacy
 * controls, then calls one init method, which registers LiveData observers on the view model and
 * starts loading. In local mode the user can order (after a page-count check), publish and share;
 * publishing stores the UUID that sharing then uses. In published mode ordering first loads
 * products into a bottom sheet, picking one places the order, and a successful order opens the
 * shopping cart.
 */
package com.jalvatro.sdk.ui.album.preview

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ToggleButton

import com.flipboard.bottomsheet.BottomSheetLayout
import com.kaopiz.kprogresshud.KProgressHUD
import com.jalvatro.sdk.R
import com.jalvatro.sdk.TBFragment
import com.jalvatro.sdk.amplitude.amp
import com.jalvatro.sdk.amplitude.sdk_preview_addtocart
import com.jalvatro.sdk.amplitude.sdk_preview_change_privacy
import com.jalvatro.sdk.amplitude.sdk_preview_publish
import com.jalvatro.sdk.amplitude.sdk_preview_share
import com.jalvatro.sdk.amplitude.sdk_product_print_need_pages_add_page
import com.jalvatro.sdk.amplitude.sdk_product_print_need_pages_error
import com.jalvatro.sdk.commonutils.ext.toast
import com.jalvatro.sdk.data.model.ProductInfo
import com.jalvatro.sdk.data.model.constants.PrivacyType
import com.jalvatro.sdk.ui.TBIntents
import com.jalvatro.sdk.ui.album.preview.product.ProductListAdapter
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

import dagger.android.ContributesAndroidInjector

import timber.log.Timber

import unnamed.INVALID_ID

class PreviewFragment : TBFragment() {
    /**
     * Argument keys; the caller supplies one of them to pick the preview mode.
     */
    companion object {
        const val Key_LocalAlbumId = "preview local album by local id"
        const val Key_ServerSharedAlbumUUID = "preview server album by share uuid"
    }

    /**
     * Dagger generates an injector subcomponent for this fragment from the contributing method
     * below.
     */
    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): PreviewFragment
    }

    private val previewAdapter = PreviewAdapter()

    private lateinit var determinateProgress: KProgressHUD
    private lateinit var indeterminateProgress: KProgressHUD

    /**
     * Must be assigned before onViewCreated runs, because the click listeners and both init
     * methods dereference it there.
     */
    lateinit var viewModel: PreviewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments == null) {
            activity?.finish()
        }

        // Shows percentage progress for ordering and publishing; because it is not cancellable, it
        // stays up until an observer dismisses it.
        determinateProgress = KProgressHUD(context)
                .setStyle(KProgressHUD.Style.PIE_DETERMINATE)
                .setDimAmount(0.2f)
                .setCancellable(false)
                .setMaxProgress(100)

        // Spinner shown while the local preview images are being prepared.
        indeterminateProgress = KProgressHUD(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.2f)
                .setCancellable(false)

        // getLong returns 0 when the key is absent.
        arguments!!.apply {
            localId = getLong(Key_LocalAlbumId)
            serverShareUUID = getString(Key_ServerSharedAlbumUUID, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom sheet is passed only so the panel gets matching layout params; it is not
        // attached until showWithSheetView is called once products arrive.
        productListView = LayoutInflater.from(context).inflate(R.layout.panel_choose_product, view.findViewById<BottomSheetLayout>(R.id.vBottomSheetLayout), false)
        productListView.findViewById<RecyclerView>(R.id.vProductList).adapter = productListAdapter
        productListView.findViewById<RecyclerView>(R.id.vProductList).layoutManager = LinearLayoutManager(context)
        // A product tapped in the sheet goes to onPickProduct.
        productListAdapter.itemClickCallback = {
            onPickProduct(it)
        }

        // The album pages scroll horizontally in one row.
        view.findViewById<RecyclerView>(R.id.vProduceList).layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        view.findViewById<RecyclerView>(R.id.vProduceList).adapter = previewAdapter

        view.findViewById<Button>(R.id.vShareButton).setOnClickListener {
            amp().sdk_preview_share()
            shareAlbum()
        }

        // Each toggle change is sent straight to the view model: checked maps to public and
        // unchecked to private, with public as the fallback if the button lookup returns null.
        view.findViewById<ToggleButton>(R.id.vPrivacyButton).setOnCheckedChangeListener { button, boolean ->
            amp().sdk_preview_change_privacy()
            viewModel.changePrivacy(view.findViewById<ToggleButton>(R.id.vPrivacyButton)?.let {
                if (boolean) {
                    PrivacyType.public_
                } else {
                    PrivacyType.private_
                }
            } ?: PrivacyType.public_)
        }

        // The local mode is checked first, so it wins whenever a local id other than INVALID_ID is
        // present.
        if (isShowLocalAlbumPreview) {
            Timber.d("show local album preview: $localId")
            initLocalAlbumPreview()
        } else if (isShowPublishedAlbumPreview) {
            Timber.d("show remote album preview: $serverShareUUID")
            initRemoteAlbumPreview()
        } else {
            activity?.finish()
        }
    }

    private fun onPickProduct(productInfo: ProductInfo) {
        // The sheet is dismissed before the order starts, so the order result shows over the bare
        // preview.
        view!!.findViewById<BottomSheetLayout>(R.id.vBottomSheetLayout).dismissSheet()

        viewModel.orderThis(productInfo)
    }

    /**
     * Keeps INVALID_ID until onCreate overwrites it with the argument value.
     */
    private var localId: Long = INVALID_ID
    /**
     * Filled from the arguments, and replaced later by the UUID from the local album data or from
     * a publish result; shareAlbum reads whatever value it holds last.
     */
    private lateinit var serverShareUUID: String
    /**
     * Stays 0 until the local album data arrives, so any order tap made before then fails the page
     * check.
     */
    private var pageCount: Int = 0

    private val isShowLocalAlbumPreview: Boolean
        get() = localId != INVALID_ID


    /**
     * Only checks that the UUID was assigned, not that it is non-empty.
     */
    private val isShowPublishedAlbumPreview: Boolean
        get() = this::serverShareUUID.isInitialized

    private fun initLocalAlbumPreview() {
        view!!.findViewById<Button>(R.id.vOrderButton).setOnClickListener {
            if (isSatisfiedWithOrderConditions()) {
                amp().sdk_preview_addtocart()
                // Ordering starts only after the page check passes; a refused tap sends no
                // add-to-cart event.
                viewModel.orderLocalAlbum()
            }
        }

        view!!.findViewById<Button>(R.id.vPublishButton).setOnClickListener {
            amp().sdk_preview_publish()
            viewModel.publish()
        }

        // The load starts before the observers below are registered; LiveData still hands each new
        // observer its latest value once the fragment is active.
        viewModel.loadLocalAlbumData(localId)

        // The task reports a fraction, so it is scaled to the overlay's 0..100 range: for example,
        // 0.37 becomes 37.
        viewModel.orderLocalAlbumTask.observe(this, Observer {
            it?.resolve(
                    pending = {
                        determinateProgress.show()
                        determinateProgress.setProgress(0)
                    },
                    success = {
                        determinateProgress.dismiss()
                    },
                    failure = {
                        toast(context, it)
                        determinateProgress.dismiss()
                    },
                    progress = {
                        determinateProgress.setProgress((it * 100).toInt())
                    }, result = {
                determinateProgress.dismiss()
                startActivity(TBIntents.activityShoppingCart(context!!))
            }
            )
        })

        // When the album already has a share UUID it counts as published, so Share replaces
        // Publish; INVISIBLE keeps the button's space in the layout.
        viewModel.localAlbumPreviewData.observe(this, Observer {
            it?.resolve(
                    result = {
                        view!!.findViewById<TextView>(R.id.vTitle).text = it.title
                        pageCount = it.pageCount
                        serverShareUUID = it.shareUUID
                        view!!.findViewById<TextView>(R.id.vSubTitle).text = getString(R.string.text_album_pages_info, it.pageCount, it.photoCount)
                        if (it.shareUUID.isNotEmpty()) {
                            view!!.findViewById<Button>(R.id.vShareButton).visibility = View.VISIBLE
                            view!!.findViewById<Button>(R.id.vPublishButton).visibility = View.INVISIBLE
                        } else {
                            view!!.findViewById<Button>(R.id.vShareButton).visibility = View.INVISIBLE
                            view!!.findViewById<Button>(R.id.vPublishButton).visibility = View.VISIBLE
                        }
                    },
                    failure = {
                        toast(context, it)
                    }
            )
        })


        // The prepared images become the pages of the horizontal preview strip.
        viewModel.localPreparePreviewImageTask.observe(this, Observer {
            it?.resolve(
                    pending = {
                        indeterminateProgress.show()
                    },
                    success = {
                        indeterminateProgress.dismiss()
                    },
                    failure = {
                        toast(context, it)
                        indeterminateProgress.dismiss()
                    },
                    result = {
                        previewAdapter.images = it
                        indeterminateProgress.dismiss()
                    }
            )
        })

        // Unlike the order task, this progress value is truncated without scaling, so it must
        // already be on the 0..100 scale: for example, 37.8 becomes 37.
        viewModel.publishLocalAlbumTask.observe(this, Observer {
            it?.resolve(
                    pending = {
                        determinateProgress.show()
                        determinateProgress.setProgress(0)
                    },
                    success = {
                        determinateProgress.dismiss()
                    },
                    failure = {
                        toast(context, it)
                        determinateProgress.dismiss()
                    },
                    progress = {
                        determinateProgress.setProgress(it.toInt())
                    },
                    result = {
                        serverShareUUID = it
                        view!!.findViewById<Button>(R.id.vShareButton).visibility = View.VISIBLE
                        view!!.findViewById<Button>(R.id.vPublishButton).visibility = View.INVISIBLE
                        toast(context, getString(R.string.toast_share_success))
                    }
            )
        })

    }

    /**
     * Built in onViewCreated and shown in the bottom sheet only after products have loaded.
     */
    private lateinit var productListView: View
    private val productListAdapter = ProductListAdapter()

    /**
     * A published album has no page info or privacy setting here, so those views are removed from
     * the layout with GONE.
     */
    private fun initRemoteAlbumPreview() {
        view!!.findViewById<TextView>(R.id.vSubTitle).visibility = View.GONE
        view!!.findViewById<ToggleButton>(R.id.vPrivacyButton).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.vPrivacyTips).visibility = View.GONE

        // Only the result case is handled, so a load failure leaves the title and pages empty
        // without a message.
        viewModel.publishedAlbumContentData.observe(this, Observer {
            it?.resolve(
                    result = {
                        view!!.findViewById<TextView>(R.id.vTitle).text = it.title
                        previewAdapter.images = it.pages
                    }
            )
        })

        // Each product result refills the list and opens the sheet, so every Order tap that
        // triggers a load shows the sheet again.
        viewModel.productsData.observe(this, Observer {
            it?.resolve(
                    result = {
                        productListAdapter.products = it
                        view!!.findViewById<BottomSheetLayout>(R.id.vBottomSheetLayout).showWithSheetView(productListView)
                    }
            )
        })

        viewModel.orderPublishedAlbumTask.observe(this, Observer {
            it?.resolve(
                    failure = {
                        toast(context, it)
                    },
                    result = {
                        startActivity(TBIntents.activityShoppingCart(context!!))
                    }
            )
        })

        // Tapping Order here loads products instead of placing an order; the order itself is
        // placed by onPickProduct.
        view!!.findViewById<Button>(R.id.vOrderButton).setOnClickListener {
            amp().sdk_preview_addtocart()
            viewModel.loadProducts()
        }
        view!!.findViewById<Button>(R.id.vPublishButton).setOnClickListener {
            amp().sdk_preview_publish()
            toast(context, "not implement")
        }

        // The observers are registered before this load starts.
        viewModel.loadServerAlbumData(serverShareUUID)
    }

    /**
     * Builds a web-link share from the current UUID and the shown title, and opens the share panel
     * limited to the four listed platforms; an empty UUID yields just the base address.
     */
    private fun shareAlbum() {
        val url = "http://share.example/a/" + serverShareUUID
        val umWeb = UMWeb(url)
        umWeb.title = view!!.findViewById<TextView>(R.id.vTitle).text.toString()
        umWeb.description = "分享自【Snapbook】- 把手机照片变成大片"
        ShareAction(activity!!)
                .withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA)
                .open()
    }


    /**
     * Needs at least 10 pages: with 9 it logs both analytics events, shows the not-enough-pages
     * toast and returns false; with 10 it returns true.
     */
    private fun isSatisfiedWithOrderConditions(): Boolean {
        // page number.
        if (pageCount < 10) {
            amp().sdk_product_print_need_pages_error()
            amp().sdk_product_print_need_pages_add_page()
            val message = getString(R.string.toast_page_not_enough)
            toast(context, message)
            return false
        }

        return true
    }

}
