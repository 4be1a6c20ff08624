/*
 * Lists one user's published albums in a two-column grid. onCreate reads the user id,
 * onViewCreated wires the adapter and pull-to-refresh, and onStart observes the view model and
 * requests the albums. Each request comes back as start, done, success or error events that drive
 * the spinner, list, empty view or toast. Tapping an album opens its preview by share UUID.
 */
package com.jalvatro.app.ui.useralbums

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvatro.app.AppIntents
import com.jalvatro.app.R
import com.jalvatro.sdk.commonutils.ext.toast
import com.jalvatro.sdk.data.model.PublishedAlbumInfo

import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_user_albums.*

class UserAlbumsFragment : DaggerFragment() {

    companion object

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): UserAlbumsFragment
    }

    private val adapter = UserAlbumListAdapter()
    private var userId: Long = -1

    @Inject
    lateinit var viewModel: UserAlbumsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id stays -1 only when there are no arguments. A bundle without "user.id" yields 0,
        // since Bundle.getLong defaults to 0.
        userId = arguments?.getLong("user.id") ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_albums, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.itemClickCallback = {
            onClickOnServerSharedAlbum(it)
        }

        vUserAlbumList.adapter = adapter
        vUserAlbumList.layoutManager = GridLayoutManager(context, 2)

        // A pull sets the same id again, and the view model's switchMap turns that into a new
        // request.
        vSwipeToRefresh.setOnRefreshListener {
            viewModel.retrieveUserAlbums(userId)
        }
    }

    override fun onStart() {
        super.onStart()

        // Observing in onStart with this fragment as owner; earlier observers are removed first.
        viewModel.userPublishedAlbums.removeObservers(this)
        viewModel.userPublishedAlbums.observe(this, Observer { result ->
            result?.resolve(
                onStart = {
                    vSwipeToRefresh.isRefreshing = true
                },
                onDone = {
                    vSwipeToRefresh.isRefreshing = false
                },
                onSuccess = {
                    adapter.albums = it

                    if (adapter.itemCount == 0) {
                        // An empty list shows the empty message and keeps it up on outside
                        // touches. A later non-empty result switches back to content.
                        vLoadingLayout.showEmpty(getString(R.string.empty_user_albums))
                        vLoadingLayout.dismissOnTouchOutside = false
                    } else {
                        vLoadingLayout.showContent()
                    }
                },
                onError = {
                    context.toast(it)
                }
            )
        })


        // Runs after observe so this observer receives the result. Because onStart sets the id
        // each time, every return to the screen reloads.
        viewModel.retrieveUserAlbums(userId)
    }

    private fun onClickOnServerSharedAlbum(info: PublishedAlbumInfo) {
        startActivity(AppIntents.activityPreviewAlbum(context!!, info.shareUUID))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
