/*
 * Fills album rows for a RecyclerView from one inflated item layout, which must contain the cover
 * and title views looked up here. create inflates a row and wraps it, then one of the two bind
 * overloads fills it, depending on which album type the list holds.
 */
package com.jalvatro.app.ui.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalvatro.app.R
import com.jalvatro.sdk.data.model.PublishedAlbumInfo
import com.jalvatro.sdk.data.model.ServerRecommendedSharedAlbumInfo

class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(albumBasicInfo: PublishedAlbumInfo) {
        // Glide loads the cover thumbnail into the cover view and shows the ic_album drawable
        // until it arrives.
        Glide.with(itemView).load(albumBasicInfo.frontCoverThumbnailUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.ic_album))
                .into(itemView.findViewById<ImageView>(R.id.vAlbumCover))
        itemView.findViewById<TextView>(R.id.vAlbumTitle).text = albumBasicInfo.title
    }

    fun bind(albumBasicInfo: ServerRecommendedSharedAlbumInfo) {
        // This overload sets only the title, to the album id as text, and never touches the cover
        // view.
        itemView.findViewById<TextView>(R.id.vAlbumTitle).text = "${albumBasicInfo.albumId}"
    }

    companion object {
        fun create(parent: ViewGroup): AlbumViewHolder {
            val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_album, parent, false)
            return AlbumViewHolder(view)
        }
    }
}
