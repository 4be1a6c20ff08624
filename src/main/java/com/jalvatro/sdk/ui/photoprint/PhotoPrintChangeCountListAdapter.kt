/*
 * Feeds a list of photo print entries to a RecyclerView and turns row taps into entry-level
 * callbacks. Assigning photoPrintList redraws every row. Each holder looks up its entry by adapter
 * position at tap time, so the callback receives the entry currently shown in that row.
 */
package com.jalvatro.sdk.ui.photoprint

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

class PhotoPrintChangeCountListAdapter : RecyclerView.Adapter<PhotoPrintChangeCountItemViewHolder>()
{
    var onPlus: ((PhotoPrintChangeCountViewModel.PhotoPrintUI) -> Unit)? = null
    var onMinus: ((PhotoPrintChangeCountViewModel.PhotoPrintUI) -> Unit)? = null
    var photoPrintList: List<PhotoPrintChangeCountViewModel.PhotoPrintUI> = mutableListOf()
        set(value)
        {
            field = value
            this.notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoPrintChangeCountItemViewHolder
    {
        val viewHolder = PhotoPrintChangeCountItemViewHolder.create(parent)
        // getOrNull drops a tap whose position is NO_POSITION (-1) or past the end of the list,
        // rather than throwing.
        viewHolder.onPlus = {
            photoPrintList.getOrNull(viewHolder.adapterPosition)?.let { onPlus?.invoke(it) }
        }
        viewHolder.onMinus = {
            photoPrintList.getOrNull(viewHolder.adapterPosition)?.let { onMinus?.invoke(it) }
        }
        return viewHolder
    }

    override fun getItemCount(): Int = photoPrintList.size

    override fun onBindViewHolder(holder: PhotoPrintChangeCountItemViewHolder, position: Int)
    {
        holder.bind(photoPrintList[position])
    }
}
