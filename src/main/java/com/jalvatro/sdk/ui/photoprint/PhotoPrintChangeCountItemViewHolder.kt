/*
 * Binds one photo print entry to a list row. It works out the photo's displayed width and height
 * after rotation, then loads the image with Glide, either through a crop-and-rotate transformation
 * or a plain center crop. It also shows the entry's quality value in the count field and forwards
 * plus and minus taps to the holder's callbacks. Instances come only from create, and the owning
 * adapter sets onPlus and onMinus.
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

import kotlinx.android.synthetic.main.item_photo_print.view.*

import timber.log.Timber

class PhotoPrintChangeCountItemViewHolder private constructor(itemView: View): RecyclerView.ViewHolder(itemView)
{
    var onPlus: (() -> Unit)? = null
    var onMinus: (() -> Unit)? = null

    fun bind(photoPrint: PhotoPrintChangeCountViewModel.PhotoPrintUI)
    {
        // normalize CropRect
        val size = BitmapUtil.getSize(photoPrint.photo)
        // The user rotation and the EXIF rotation are summed and wrapped into a single turn, so
        // the quarter-turn check matches when the wrapped sum is 90 or 270.
        val rotation = (photoPrint.rotation + BitmapUtil.getEXIFRotation(photoPrint.photo)) % 360.0
        // For a quarter turn the stored dimensions swap, so a 4000x3000 photo with a wrapped
        // rotation of 90 is treated as 3000 wide and 4000 tall, while 0 or 180 keeps 4000x3000.
        val photoWidth = if (rotation == 90.0 || rotation == 270.0) size.h else size.w
        val photoHeight = if (rotation == 90.0 || rotation == 270.0) size.w else size.h
        Timber.d("picture w: $photoWidth, h: $photoHeight")

        Glide.with(itemView)
            .load(photoPrint.photo)
            .apply(if (photoPrint.isEdited)
            {
                // Each crop edge is divided by the rotated size, so the transformation receives
                // fractions of the image: a left edge of 750 on a 3000-wide photo becomes 0.25.
                // Only the user rotation is passed here, not the EXIF one.
                RequestOptions()
                    .transform(JalvatroTransformation(photoPrint.rotation,
                        photoPrint.cropRect.left / photoWidth,
                        photoPrint.cropRect.top / photoHeight,
                        photoPrint.cropRect.width() / photoWidth,
                        photoPrint.cropRect.height() / photoHeight))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            } else {
                RequestOptions()
                    .centerCrop()
            }).into(itemView.vPhotoPreview)

        itemView.vPhotoCount.text = photoPrint.quality.toString()

        // The listeners read onMinus and onPlus only when tapped, so a tap before they are
        // assigned does nothing.
        itemView.vMinus.setOnClickListener {
            onMinus?.invoke()
        }
        itemView.vPlus.setOnClickListener {
            onPlus?.invoke()
        }
    }

    companion object {
        fun create(viewParent: ViewGroup): PhotoPrintChangeCountItemViewHolder
        {
            val view = LayoutInflater.from(viewParent.context)
                    .inflate(R.layout.item_photo_print, viewParent, false)
            return PhotoPrintChangeCountItemViewHolder(view)
        }
    }
}
