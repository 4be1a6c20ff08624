/*
 * Shows an album's pages as a three-column grid of square thumbnails. The injected view model's
 * pages feed a fresh adapter on each change, Glide loads each cell at the column width, and a tap
 * opens the view pager at that position.
 */
package com.jalvatro.app.ui.albumimages.grid

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalvatro.app.AppIntents
import com.jalvatro.app.R
import com.jalvatro.app.ui.BaseActivity
import com.jalvatro.app.ui.albumimages.AlbumImagesViewModel
import com.jalvatro.sdk.data.room.entity.server.PublishedPage

import dagger.android.ContributesAndroidInjector
import javax.inject.Inject

class AlbumImagesGridActivity : BaseActivity() {
    @Inject
    lateinit var viewModel: AlbumImagesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is -1 when the extra is missing, and it is still passed on to the view model and to
        // the pager intent.
        val albumId = intent.getLongExtra("published album id", -1)
        val grid = GridView(this).apply { numColumns = 3 }
        setContentView(grid)
        grid.setOnItemClickListener { _, _, position, _ ->
            startActivity(AppIntents.activityAlbumImagesViewPager(this, albumId, position))
        }
        // Each emission builds a new adapter over that list, and a null list shows an empty grid.
        viewModel.pages.observe(this, Observer { pages ->
            val list = pages ?: emptyList<PublishedPage>()
            grid.adapter = object : BaseAdapter() {
                override fun getCount() = list.size
                override fun getItem(position: Int) = list[position]
                override fun getItemId(position: Int) = position.toLong()
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    // Recycled cells are reused, and Glide's into on a reused ImageView cancels
                    // that view's previous load, so a scrolled cell drops the image it was loading
                    // before.
                    val image = convertView as ImageView? ?: ImageView(this@AlbumImagesGridActivity).apply {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        setBackgroundResource(R.color.placeholder)
                    }
                    // Square cells: the grid knows its column width from its first measure on, before it has a width of its own.
                    // Glide is told that size: a cell first made while the grid measures never reports one to it.
                    image.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, grid.columnWidth)
                    Glide.with(this@AlbumImagesGridActivity).load(list[position].imageUrl).apply(RequestOptions().override(grid.columnWidth)).into(image)
                    return image
                }
            }
        })
        // Set last, after the observer is attached, and this starts the page query.
        viewModel.setAlbumId(albumId)
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun activity(): AlbumImagesGridActivity
    }
}
