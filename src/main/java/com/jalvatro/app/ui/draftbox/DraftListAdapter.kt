/*
 * Binds a list of DraftInfo to DraftViewHolder cells; replacing the list redraws every cell.
 */
package com.jalvatro.app.ui.draftbox

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jalvatro.sdk.data.model.DraftInfo

class DraftListAdapter : RecyclerView.Adapter<DraftViewHolder>() {

    /**
     * Setting this calls notifyDataSetChanged, so every visible cell is rebound, even if only one
     * draft changed.
     */
    var albums: List<DraftInfo> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftViewHolder = DraftViewHolder.create(parent)

    override fun getItemCount(): Int = albums.size

    override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
        holder.bind(albums[position])
    }

}
