/*
 * Shows one preview spread in a RecyclerView: the page image plus the page numbers for its left
 * and right sides. bind loads the image through Glide into a custom target, skipping both the
 * memory and disk caches. When the image arrives, the card's aspect ratio is set from the image's
 * own size. create inflates the item layout for the adapter.
 */
package com.jalvatro.sdk.ui.album.preview

import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalvatro.sdk.R
import com.jalvatro.sdk.data.model.PreviewPageImage

class SinglePageImagePreviewItemViewHolder(itemView: View) : RecyclerView.ViewHolder(
    itemView) {
  /**
   * Holds the last load so that a recycled holder can cancel it before binding again, and a slow
   * earlier image cannot land on the new item.
   */
  private var pageTarget: SimpleTarget<Drawable>? = null

  fun bind(previewPageImage: PreviewPageImage) {
    pageTarget?.let { Glide.with(itemView).clear(it) }
    pageTarget = Glide.with(itemView)
        .load(previewPageImage.singlePage)
        .apply(RequestOptions.centerCropTransform()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE))
        .into(object : SimpleTarget<Drawable>() {
          override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            itemView.findViewById<ImageView>(R.id.vPreviewImage).setImageDrawable(resource)
            val card = itemView.findViewById<CardView>(R.id.vCoverCard)
            card.layoutParams = (itemView.findViewById<CardView>(
                R.id.vCoverCard)
                .layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                  // For example, an 800×600 drawable gives "w, 800:600", so the card's width is
                  // worked out from its height at 4:3. Assigning layoutParams again requests a new
                  // layout.
                  dimensionRatio = "w, ${resource.intrinsicWidth}:${resource.intrinsicHeight}"
                }
          }

          override fun onLoadCleared(placeholder: Drawable?) {
            // A cleared load's drawable is released, so it must not stay on the view.
            itemView.findViewById<ImageView>(R.id.vPreviewImage).setImageDrawable(placeholder)
          }
        })

    // handle page num
    val num = previewPageImage.pageNumber
    val backPageNumText: String
    val frontPageNumText:String
    // Number 0 is the cover spread and gets the cover labels. Any other n gets 2n−1 on the left
    // and 2n on the right, so n=3 shows 5 and 6.
    if (num == 0) {
      backPageNumText = itemView.context.getString(R.string.backend_cover_indicator)
      frontPageNumText = itemView.getContext()
          .getString(R.string.frontend_cover_indicator)
    } else {
      val pageNum = num
      backPageNumText = "" + (pageNum * 2 - 1)
      frontPageNumText = "" + pageNum * 2
    }
    itemView.findViewById<TextView>(R.id.vRightPageIndex).text = frontPageNumText
    itemView.findViewById<TextView>(R.id.vLeftPageIndex).text = backPageNumText
  }

  companion object {
    fun create(parent: ViewGroup): SinglePageImagePreviewItemViewHolder {
      // attachToRoot is false because RecyclerView adds the view itself; the parent only supplies
      // the layout params.
      val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_single_page_preview, parent, false)
      return SinglePageImagePreviewItemViewHolder(
          view)
    }
  }
}
