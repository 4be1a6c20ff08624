package com.jalvatro.sdk.overview

import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalvatro.sdk.AlbumManager
import com.jalvatro.sdk.R
import com.jalvatro.sdk.model.Image
import com.jalvatro.sdk.presenter.impl.BookPresenterImpl

/**
 * The current album's inside spreads in a grid, to put them in another order: a spread dragged onto
 * another's place trades places with it in the album (BookPresenterImpl). The grid reads right to
 * left for an RTL book. The editor reloads its pages when this screen closes.
 */
class AlbumOverviewActivity : AppCompatActivity() {

    companion object {
        const val IS_RTL = "is_rtl"
        const val START_FROM_LEFT = "start_from_left"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val spreads = AlbumManager.instance.currentAlbum!!.spreadPageList
        val grid = RecyclerView(this)
        grid.layoutManager = GridLayoutManager(this, 3)
        grid.layoutDirection = if (intent.getBooleanExtra(IS_RTL, false)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        grid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = spreads.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_page, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.findViewById<TextView>(R.id.label_view).text =
                        getString(R.string.page_number, position * 2 + 1, position * 2 + 2)
                val photo = spreads[position].slots.map { it.content }.filterIsInstance<Image>().firstOrNull()
                Glide.with(holder.itemView).load(photo?.displayPath)
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder).centerCrop())
                        .into(holder.itemView.findViewById<ImageView>(R.id.page_image_view))
            }
        }
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
            override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                BookPresenterImpl.instance.swapSpreadPageViewList(from.adapterPosition, to.adapterPosition)
                recyclerView.adapter!!.notifyItemMoved(from.adapterPosition, to.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            // The page numbers follow the places, so they are written again after each drop.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                recyclerView.post { recyclerView.adapter!!.notifyDataSetChanged() }
            }
        }).attachToRecyclerView(grid)
        setContentView(grid)
        setResult(Activity.RESULT_OK)
    }
}
