/*
 * Feeds a paged list of recommended albums into RecyclerView rows. The paging library diffs
 * incoming pages with POST_COMPARATOR, rows come from RecommendAlbumViewHolder, and a click passes
 * the clicked album to the constructor's callback.
 */
package com.jalvatro.app.ui.home

import android.arch.paging.PagedListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.jalvatro.app.ui.recommend.RecommendAlbumViewHolder
import com.jalvatro.sdk.data.model.RecommendAlbumInfo

class PagedAlbumAdapter(private val itemClickListener: (info: RecommendAlbumInfo) -> Unit) : PagedListAdapter<RecommendAlbumInfo, RecommendAlbumViewHolder>(POST_COMPARATOR) {

    override fun onBindViewHolder(holder: RecommendAlbumViewHolder, position: Int) {
        // getItem returns null for placeholder positions that are not loaded yet, and those rows
        // are left unbound.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendAlbumViewHolder {
        val holder = RecommendAlbumViewHolder.create(parent)
        holder.itemView.setOnClickListener {
            // The listener is set once per holder, so it reads the position at click time.
            // NO_POSITION means the row is being removed or is not yet laid out.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val info = getItem(position) ?: return@setOnClickListener
            itemClickListener.invoke(info)
        }
        return holder
    }

    companion object {
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<RecommendAlbumInfo>() {
            // Rows count as the same album when shareUUID matches. Content is compared with
            // equals, so any differing property rebinds the row.
            override fun areItemsTheSame(oldItem: RecommendAlbumInfo, newItem: RecommendAlbumInfo): Boolean =
                    oldItem.shareUUID == newItem.shareUUID

            override fun areContentsTheSame(oldItem: RecommendAlbumInfo, newItem: RecommendAlbumInfo): Boolean =
                    oldItem == newItem
        }
    }
}
