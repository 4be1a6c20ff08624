/*
 * Shows the published pages of an album identified by shareUUID as a set of pages in vBookView.
 * The fragment asks its view model for the pages and passes each page's image URL to a pager
 * adapter, which creates one child fragment per page. Each child loads its image with Glide, uses
 * it as the page background and sets the page's width-to-height ratio from it. shareUUID must be
 * set before onCreate runs or be present in the activity's intent, and viewModel must be assigned
 * before onStart.
 */
package com.jalvatro.app.ui.previewalbum

import android.arch.lifecycle.Observer
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalvatro.app.R

import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment

import kotlinx.android.synthetic.main.fragment_preview_album.*
import kotlinx.android.synthetic.main.fragment_preview_published_page.*

class PreviewAlbumFragment : DaggerFragment() {

    // An empty value means that no album id has been supplied yet, which onCreate checks.
    var shareUUID = ""
    // Must be assigned before onStart, which reads it to observe pages and request them.
    lateinit var viewModel: PreviewAlbumViewModel

    private lateinit var adapter: PreviewFragmentAdapter

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): PreviewAlbumFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter uses childFragmentManager, so the page fragments are nested in this
        // fragment. It is created here so that it already exists when onViewCreated attaches it.
        adapter = PreviewFragmentAdapter(childFragmentManager)
        // A fragment recreated by the system runs this before its activity sets the id again, so it
        // takes the id from the activity's intent; with none it closes the activity instead of
        // loading nothing.
        if (shareUUID.isEmpty()) shareUUID = activity?.intent?.getStringExtra("album.share_uuid") ?: ""
        if (shareUUID.isEmpty()) activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_preview_album, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter can still be empty at this point, which shows zero pages until the first
        // successful result arrives.
        vBookView.setAdapter(adapter)
    }

    override fun onStart() {
        super.onStart()
        // Only a success handler is given. On success, the adapter's pages are replaced with the
        // image URLs in the same order, and its setter then refreshes the pager.
        viewModel.publishPages.observe(this, Observer {
            it?.resolve(onSuccess = {
                adapter.pages = it.map { page -> page.imageUrl }
            })
        })
        // The request is made after the observer is registered, so the observer receives the
        // result.
        viewModel.getAlbumPages(shareUUID)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // FragmentPagerAdapter stores the fragments it creates in the given manager and reuses them by
    // position. It calls getItem only for positions that have no stored fragment yet.
    class PreviewFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        var pages : List<String> = emptyList()
            set(value) {
                field = value
                // Notifying the pager makes it read getCount again after the list is replaced.
                notifyDataSetChanged()
            }

        /**
         * Each page fragment gets its URL through its arguments, which a fragment the system
         * recreates keeps, so position must be within the current pages list.
         */
        override fun getItem(position: Int): Fragment {
            val f = PreviewFragment()
            f.publishedPageImageUrl = pages[position]
            return f
        }

        override fun getCount(): Int {
            // An empty list gives zero pages.
            return pages.size
        }
    }

    class PreviewFragment : Fragment() {

        /**
         * The value is kept only in the arguments bundle under a fixed key. Reading it before it
         * has been set throws, because both the bundle and the string are asserted to be non-null.
         */
        var publishedPageImageUrl: String
            get() = arguments!!.getString("published page image url")!!
            set(value) { arguments = Bundle().apply { putString("published page image url", value) } }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_preview_published_page, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Glide.with(view) ties the request to the lifecycle of this page's view.
            Glide.with(view)
                    .load(publishedPageImageUrl)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            vPageView.background = resource
                            // The ratio is width divided by height as floats, so an image 800 wide
                            // and 1200 high gives about 0.667.
                            vPageView.pageWHRatio = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight
                        }
                    })
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }

}
