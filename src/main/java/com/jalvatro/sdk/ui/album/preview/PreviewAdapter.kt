/*
 * Feeds the album preview list. Each PreviewPageImage becomes either a single-image row or a
 * two-page spread row, depending on whether its singlePage value is empty. The view type picks the
 * holder class, and onBindViewHolder passes the item to whichever holder it receives.
 */
package com.jalvatro.sdk.ui.album.preview

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.jalvatro.sdk.data.model.PreviewPageImage

class PreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var images : List<PreviewPageImage> = listOf()
        /**
         * Replacing the list redraws every row at once, with no diff.
         */
        set (value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType){
            TypeSingleImage -> SinglePageImagePreviewItemViewHolder.create(parent)
            TypeCompoundTwoSinglePage -> Compound2SinglePageImagePreviewItemViewHolder.create(parent)
            else -> throw IllegalStateException("Unknown type")
        }


    override fun getItemViewType(position: Int): Int =
        if (images[position].singlePage.isEmpty()) TypeCompoundTwoSinglePage
        else TypeSingleImage

    override fun getItemCount(): Int = images.size

    /**
     * A holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SinglePageImagePreviewItemViewHolder){
            holder.bind(images[position])
        }else if(holder is Compound2SinglePageImagePreviewItemViewHolder){
            holder.bind(images[position])
        }
    }

    companion object {
        private const val TypeSingleImage = 0
        private const val TypeCompoundTwoSinglePage = 1
    }
}
