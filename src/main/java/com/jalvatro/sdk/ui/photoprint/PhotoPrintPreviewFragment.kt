/*
 * Shows a scrollable list of print previews for one product's photos and lets the user re-crop any
 * of them. The product id and photo paths come from the fragment arguments and go to the view
 * model's init. Only once init resolves is the preview load invalidated, so the list loads after
 * that setup. A tapped row opens the cropper, and the returned rectangle and rotation go back to
 * the view model for the remembered photo. The menu item hands the print id to the hosting
 * activity to change the photo count.
 */
package com.jalvatro.sdk.ui.photoprint

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.jalvatro.sdk.R
import com.jalvatro.sdk.TBFragment
import com.jalvatro.sdk.ui.TBIntents
import dagger.android.ContributesAndroidInjector
import kotlinx.android.synthetic.main.fragment_photo_print_preview.*
import java.io.File
import kotlin.math.roundToInt

class PhotoPrintPreviewFragment : TBFragment() {

    companion object {
        /**
         * Read with getLong, so a missing key yields 0 rather than an error.
         */
        const val In_ProductId = "variant id"
        const val In_Photos = "photos"
    }
    val adapter = PhotoPrintPreviewListAdapter()
    /**
     * Must be assigned before onViewCreated runs, or the first access throws.
     */
    lateinit var viewModel: PhotoPrintsPreviewViewModel
    /**
     * Path of the photo sent to the cropper, kept so onActivityResult knows which photo the result
     * belongs to; while it is null, any crop result is ignored.
     */
    private var editPhoto: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_photo_print_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vPhotoPrintPreviewList.adapter = adapter
        vPhotoPrintPreviewList.layoutManager = LinearLayoutManager(context)
        // The path is stored before the cropper starts because the result arrives later in a
        // separate callback that carries no photo path.
        adapter.itemClickCallback = {
            editPhoto = it.photo
            val uri = Uri.fromFile(File(it.photo))
            // Open the cropper for the tapped photo; the result comes back with request code 0
            startActivityForResult(TBIntents.activityCropImage(context!!, uri, 1797f.roundToInt(), 1200f.roundToInt()), 0)
        }

        // Both arguments are required: a missing bundle throws at the non-null assertion, and a
        // missing photo array fails when toList is called.
        val productId = arguments!!.getLong(In_ProductId)
        val photos = arguments!!.getStringArray(In_Photos)
        viewModel.init(productId, photos.toList()).observe(this, Observer {
            it?.resolve {
                viewModel.loadPhotoPrints.invalidate()
            }
        })
        // Each resolved load replaces the adapter's whole list, which redraws every row.
        viewModel.loadPhotoPrints.observe(this, Observer {
            it?.resolve {
                adapter.photos = it
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.change_photo_print_count, menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled crops, missing result data or a lost photo path all fall through, so nothing
        // is edited.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null && editPhoto != null) {
            val rect = data.getParcelableExtra<Rect>("crop image rect")
            val rotateDegree = data.getIntExtra("aspect rotate degree", 0)
            viewModel.editPhoto(editPhoto!!, rect, rotateDegree)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item makes the expression null, and the comparison with true turns that into
        // false.
        return item?.let {
            when (it.itemId) {
                R.id.menuChangePhotoCount -> {
                    // Assumes the host is PhotoPrintActivity; any other host throws a
                    // ClassCastException here.
                    val activity = this.activity as PhotoPrintActivity
                    activity.changePhotoCount(viewModel.photoPrintId)
                    true
                }
                else -> {
                    // This return leaves the function directly with the superclass result,
                    // bypassing the comparison with true.
                    return super.onOptionsItemSelected(it)
                }
            }
        } == true
    }

    /**
     * Lets Dagger generate an injector for this fragment.
     */
    @dagger.Module
    interface Module {

        @ContributesAndroidInjector
        fun fragment(): PhotoPrintPreviewFragment
    }
}
