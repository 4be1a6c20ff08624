/*
 * Renders one preview row: it loads the photo file with Glide into the row's image and shows the
 * row's 1-based number. Edited photos are drawn through a transformation using the user's rotation
 * and a crop taken relative to the turned image size. Unedited photos are simply center-cropped.
 */
package com.jalvatro.sdk.ui.photoprint

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jalvatro.sdk.R
import com.jalvatro.sdk.JalvatroTransformation
import com.jalvatro.sdk.commonutils.BitmapUtil
import com.jalvatro.sdk.ui.photoprint.PhotoPrintsPreviewViewModel.PhotoPrintPreview
import kotlinx.android.synthetic.main.item_preview_photo.view.*
import timber.log.Timber

class PhotoPrintPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup): PhotoPrintPreviewViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_preview_photo, parent, false)
            return PhotoPrintPreviewViewHolder(view)
        }
    }

    fun bind(photoPrintPreview: PhotoPrintPreview) {
        // The size is taken from the file and corrected for both the user's rotation and the EXIF
        // rotation, wrapped into a single turn, so crop fractions match the displayed orientation.
        val size = BitmapUtil.getSize(photoPrintPreview.photo)
        // Example: a user rotation of 90 plus an EXIF rotation of 270 gives 360, which wraps to 0,
        // so width and height stay as stored. Only exact values of 90 and 270 cause a swap.
        val degrees = (photoPrintPreview.rotation + BitmapUtil.getEXIFRotation(photoPrintPreview.photo)) % 360.0
        // Swap width and height when the photo is turned sideways
        val width = if (degrees == 90.0 || degrees == 270.0)
            size.h
        else size.w
        val height = if (degrees == 90.0 || degrees == 270.0)
            size.w
        else size.h
        Timber.d("picture w: $width, h: $height")
        val builder = Glide.with(itemView)
                .load(photoPrintPreview.photo)
                .apply(if (photoPrintPreview.isEdited) {
                    // Crop edges and size are passed relative to the turned width and height
                    // computed above, not to the stored file size.
                    RequestOptions()
                            .transform(JalvatroTransformation(photoPrintPreview.rotation,
                                    photoPrintPreview.crop.left / width,
                                    photoPrintPreview.crop.top / height,
                                    photoPrintPreview.crop.width() / width,
                                    photoPrintPreview.crop.height() / height))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                } else {
                    RequestOptions().centerCrop()
                })
        builder.into(itemView.vPhoto)
        // The row label is one more than the adapter position, so the first row shows 1.
        itemView.vCount.text = (adapterPosition + 1).toString()
    }
}
