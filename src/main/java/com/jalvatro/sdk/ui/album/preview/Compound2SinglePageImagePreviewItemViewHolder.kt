/*
 * Shows one preview row as a two-page spread. bind puts placeholders in both page views, sets the
 * page labels and starts two Glide loads into custom targets that skip the memory and disk caches.
 * Each load callback stores its drawable in a field and calls showPage. showPage returns until
 * both fields are filled, then puts the drawables in the views and resizes the card so the pair
 * fits side by side. The stored targets and drawables carry state from one bind to the next,
 * because RecyclerView reuses the holder for other rows.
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

/**
 * The targets are kept so that the next bind on this recycled holder can cancel loads that are
 * still running for the previous row.
 */
class Compound2SinglePageImagePreviewItemViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
    private var leftDrawable: Drawable? = null
    private var rightDrawable: Drawable? = null
    private var leftTarget: SimpleTarget<Drawable>? = null
    private var rightTarget: SimpleTarget<Drawable>? = null

    fun bind (previewPageImage: PreviewPageImage) {
        itemView.findViewById<ImageView>(R.id.vLeftPage).setImageResource(R.drawable.ic_placeholder)
        itemView.findViewById<ImageView>(R.id.vRightPage).setImageResource(R.drawable.ic_placeholder)

        // Clearing the old targets cancels their requests, so a late callback from the previous
        // row cannot fill a drawable field for the new row.
        leftTarget?.let { Glide.with(itemView).clear(it) }
        rightTarget?.let { Glide.with(itemView).clear(it) }
        // Resetting both drawables makes showPage wait for two fresh images instead of pairing a
        // new page with an old one.
        leftDrawable = null
        rightDrawable = null
        // With both caches skipped, every bind loads the page again from its source.
        leftTarget = Glide.with(itemView).load(previewPageImage.leftPage).apply(RequestOptions.centerCropTransform()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(object : SimpleTarget<Drawable>(){
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        leftDrawable = resource
                        showPage()
                    }
                })

        rightTarget = Glide.with(itemView).load(previewPageImage.rightPage).apply(RequestOptions.centerCropTransform()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(object : SimpleTarget<Drawable>(){
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        rightDrawable = resource
                        showPage()
                    }
                })

        val pageNumber = previewPageImage.pageNumber

        // Spread 0 is labelled with the cover strings. Spread n shows pages 2n-1 and 2n, so
        // pageNumber 3 gives "5" and "6".
        val leftPageNumberStr = if(pageNumber == 0 )
            itemView.context.getString(R.string.backend_cover_indicator) else "${pageNumber*2-1}"
        val rightPageNumberStr = if(pageNumber == 0)
            itemView.context.getString(R.string.frontend_cover_indicator) else "${pageNumber*2}"

        itemView.findViewById<TextView>(R.id.vLeftPageIndex).text = leftPageNumberStr
        itemView.findViewById<TextView>(R.id.vRightPageIndex).text = rightPageNumberStr
    }

    /**
     * Both load callbacks call this. Only the call that finds both drawables set goes past the
     * null checks.
     */
    fun showPage(){
        // wait until both page images have been loaded
        val leftDrawable = leftDrawable ?: return
        val rightDrawable = rightDrawable ?: return

        // The taller page is scaled down to the shorter page's height, and its width shrinks in
        // the same proportion. For left 100x200 and right 150x300, the height is 200 and the width
        // is 100 + (200 * (150 / 300f)).toInt() = 200, giving a ratio of 200:200.
        val height = Math.min(leftDrawable.intrinsicHeight, rightDrawable.intrinsicHeight)
        val width =
                if (leftDrawable.intrinsicHeight == rightDrawable.intrinsicHeight)
                    leftDrawable.intrinsicWidth + rightDrawable.intrinsicWidth
                else if (leftDrawable.intrinsicHeight < rightDrawable.intrinsicHeight)
                    leftDrawable.intrinsicWidth + (leftDrawable.intrinsicHeight * (rightDrawable.intrinsicWidth / (1f * rightDrawable.intrinsicHeight))).toInt()
                else
                    rightDrawable.intrinsicWidth + (rightDrawable.intrinsicHeight * (leftDrawable.intrinsicWidth / (1f * leftDrawable.intrinsicHeight))).toInt()

        itemView.findViewById<ImageView>(R.id.vLeftPage).setImageDrawable(leftDrawable)
        itemView.findViewById<ImageView>(R.id.vRightPage).setImageDrawable(rightDrawable)

        val layoutParams = itemView.findViewById<CardView>(R.id.vCoverCard).layoutParams as ConstraintLayout.LayoutParams
        // dimension ratio of the card, width:height
        layoutParams.dimensionRatio = "w, $width:$height"

        // Setting the layout params again requests a new layout, so the new ratio takes effect.
        itemView.findViewById<CardView>(R.id.vCoverCard).layoutParams = layoutParams
    }

    companion object {
        /**
         * The view is inflated with attachToRoot false because RecyclerView attaches holder views
         * itself.
         */
        fun create(parent : ViewGroup): Compound2SinglePageImagePreviewItemViewHolder =
                Compound2SinglePageImagePreviewItemViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_compund_2_single_page_preview, parent, false))
    }
}
