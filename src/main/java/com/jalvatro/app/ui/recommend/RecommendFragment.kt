/*
 * Shows recommended albums in a two-column paged grid with swipe-to-refresh. The view model's
 * paged LiveData drives the loading indicator, error toasts and the adapter's list, while swipes
 * and each view creation call refresh().
 */
package com.jalvatro.app.ui.recommend

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import com.jalvatro.app.AppIntents
import com.jalvatro.app.R
import com.jalvatro.app.ui.home.PagedAlbumAdapter
import com.jalvatro.sdk.commonutils.ext.toast

import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment

import kotlinx.android.synthetic.main.fragment_recommend.*

class RecommendFragment : DaggerFragment() {

    lateinit var viewModel : RecommendViewModel

    // ContributesAndroidInjector makes Dagger generate the injector that DaggerFragment uses for
    // this fragment.
    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): RecommendFragment
    }

    private lateinit var adapter: PagedAlbumAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the system never calls onCreateOptionsMenu, and the discovery menu would
        // not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recommend, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vSwipeToRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        adapter = PagedAlbumAdapter {
            // context!! throws if a click arrives after the fragment is detached.
            startActivity(AppIntents.activityAlbumInfo(context!!, it.shareUUID))
        }

        vRecommendAlbumList.layoutManager = GridLayoutManager(context, 2)
        vRecommendAlbumList.adapter = adapter

        // Observing with the fragment as owner, on each onViewCreated; the observer is removed
        // in onDestroyView so a recreated view does not add a second one.
        viewModel.pagedRecommendAlbum.observe(this, Observer {
            // In order, the lambdas show the loading view, hide it and stop the swipe spinner,
            // toast the error value, and hand the loaded page list to the adapter.
            it?.resolve(
                    { vLoading.show() },
                    {
                        vLoading.hide()
                        vSwipeToRefresh.isRefreshing = false
                    },
                    { context.toast(it) },
                    onSuccess = { adapter.submitList(it) }
            )
        })

        // Each new view starts a reload, so returning from the back stack also fetches the first
        // data again.
        viewModel.refresh()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater) {
        inflater.inflate(R.menu.discovery, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        viewModel.pagedRecommendAlbum.removeObservers(this)
        super.onDestroyView()
    }
}
