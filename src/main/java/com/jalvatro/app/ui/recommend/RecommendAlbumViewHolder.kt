/*
 * Binds one grid cell of a recommended album list to either of two album models, loading the cover
 * with Glide and setting the title. Both overloads write to the same cover and title views, so a
 * recycled holder can switch model types between binds.
 */
package com.jalvatro.app.ui.recommend

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalvatro.app.R
import com.jalvatro.sdk.data.model.PublishedAlbumInfo
import com.jalvatro.sdk.data.model.RecommendAlbumInfo

import kotlinx.android.synthetic.main.item_recommend_album.view.*

class RecommendAlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(albumBasicInfo: PublishedAlbumInfo) {
        // Glide tied to itemView drops the previous request on the same ImageView, so a recycled
        // cell does not show a stale cover.
        Glide.with(itemView)
            .load(albumBasicInfo.frontCoverThumbnailUrl)
            .apply(RequestOptions.placeholderOf(R.drawable.ic_album))
            .into(itemView.vPublishedAlbumCover)
        itemView.vAlbumTitle.text = albumBasicInfo.title
    }

    fun bind(album: RecommendAlbumInfo) {
        // Uses the full cover image and centre-crops it, unlike the thumbnail path above.
        Glide.with(itemView)
            .load(album.originCoverImage)
            .apply(RequestOptions.placeholderOf(R.drawable.ic_album).centerCrop())
            .into(itemView.vPublishedAlbumCover)
        itemView.vAlbumTitle.text = album.title
    }

    companion object {
        fun create(parent: ViewGroup): RecommendAlbumViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself; parent only
            // supplies layout params.
            return RecommendAlbumViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_album, parent, false))
        }
    }
}
