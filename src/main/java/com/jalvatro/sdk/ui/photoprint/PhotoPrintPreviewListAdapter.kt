/*
 * Binds the preview list to rows and reports which preview was tapped; replacing the list redraws
 * all rows.
 */
package com.jalvatro.sdk.ui.photoprint

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jalvatro.sdk.ui.photoprint.PhotoPrintsPreviewViewModel.PhotoPrintPreview

class PhotoPrintPreviewListAdapter : RecyclerView.Adapter<PhotoPrintPreviewViewHolder>() {
    var photos: List<PhotoPrintPreview> = listOf()
        set(value) {
            field = value
            // The whole list is redrawn because no per-item diff is computed.
            notifyDataSetChanged()
        }

    var itemClickCallback: ((PhotoPrintPreview) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoPrintPreviewViewHolder {
        val holder = PhotoPrintPreviewViewHolder.create(parent)
        holder.itemView.setOnClickListener {
            // The position is read at click time, not when the holder is created, because holders
            // are reused for other rows; clicks while no position is assigned are skipped.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                itemClickCallback?.invoke(photos[position])
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(holder: PhotoPrintPreviewViewHolder, position: Int) {
        holder.bind(photos[position])
    }
}
