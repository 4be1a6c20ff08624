/*
 * Pages through an album's images one per screen. The shared AlbumImagesViewModel feeds page lists
 * to ImagesAdapter, which makes an AlbumImageFragment per page with its image url. The intent's
 * start index is applied once the list is long enough.
 */
package com.jalvatro.app.ui.albumimages.viewpager

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.jalvatro.app.R
import com.jalvatro.app.ui.BaseActivity
import com.jalvatro.app.ui.albumimages.AlbumImagesViewModel
import com.jalvatro.sdk.data.room.entity.server.PublishedPage

import dagger.android.ContributesAndroidInjector

import kotlinx.android.synthetic.main.activity_album_images_view_pager.*

class AlbumImagesViewPagerActivity : BaseActivity() {
    lateinit var viewModel: AlbumImagesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album_images_view_pager)
        val adapter = ImagesAdapter(supportFragmentManager)
        vPager.adapter = adapter
        // Applied once, when the pages it points at have arrived.
        var startIndex: Int? = intent.getIntExtra("view pager current item index", 0)
        viewModel.pages.observe(this, Observer {
            adapter.pages = it ?: emptyList()
            // With index 5, a first list of 3 pages leaves it pending; a later list of 10 moves
            // the pager to page 5 and clears it, so later updates keep the user's page.
            startIndex?.let { i -> if (i < adapter.count) { vPager.currentItem = i; startIndex = null } }
        })
        viewModel.setAlbumId(intent.getLongExtra("published album id", -1))
    }

    class ImagesAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        var pages: List<PublishedPage> = emptyList()
            set(value) {
                field = value
                // FragmentStatePagerAdapter keeps the fragments it already made, since
                // getItemPosition is not overridden; only positions not yet shown get new
                // fragments.
                notifyDataSetChanged()
            }

        override fun getItem(position: Int): Fragment = AlbumImageFragment().apply {
            arguments = Bundle().apply { putString("image url", pages[position].imageUrl) }
        }

        override fun getCount() = pages.size
    }

    @dagger.Module
    interface Module {
        /**
         * Including AlbumImageFragment.Module gives the fragments in this activity their own
         * injector, so their view models are filled in.
         */
        @ContributesAndroidInjector(modules = [AlbumImageFragment.Module::class])
        fun activity(): AlbumImagesViewPagerActivity
    }
}
