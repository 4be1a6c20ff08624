/*
 * Inflates and fills one draft grid cell with its thumbnail, title and formatted date; a tap on
 * the cell opens the draft.
 */
package com.jalvatro.app.ui.draftbox

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jalvatro.app.R
import com.jalvatro.sdk.Jalvatro
import com.jalvatro.sdk.commonutils.ext.asPattern
import com.jalvatro.sdk.data.model.DraftInfo
import kotlinx.android.synthetic.main.item_draft.view.*

class DraftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(draft: DraftInfo) {

        // The listener is set again on each bind, so a recycled cell opens the draft it currently
        // shows.
        itemView.setOnClickListener {
            Jalvatro.openAlbum(itemView.context, draft.id)
        }

        Glide.with(itemView)
                .load(draft.thumbnail)
                .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(itemView.vDraftImage)
        itemView.vDraftTitle.text = draft.title

        itemView.vDraftEditDate.text = draft.createdDate.asPattern("yyyy-MM-dd HH:mm:ss")

    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches the item view to the parent itself.
         */
        fun create(parent: ViewGroup) = DraftViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_draft, parent, false))
    }

}
