/*
 * Shows published albums in a RecyclerView and reports taps through an optional callback.
 * Assigning a new albums list redraws every row.
 */
package com.jalvatro.app.ui.useralbums

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.jalvatro.app.ui.home.AlbumViewHolder
import com.jalvatro.sdk.data.model.PublishedAlbumInfo

class UserAlbumListAdapter : RecyclerView.Adapter<AlbumViewHolder>() {

    var albums: List<PublishedAlbumInfo> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var itemClickCallback: ((PublishedAlbumInfo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        return AlbumViewHolder.create(parent).apply {
            // Reads the list at tap time by adapterPosition. getOrNull ignores a position outside
            // the list, such as -1 while a row is being removed.
            itemView.setOnClickListener { albums.getOrNull(adapterPosition)?.let { itemClickCallback?.invoke(it) } }
        }
    }

    override fun getItemCount(): Int = albums.size

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        holder.bind(albums[position])
    }

}
