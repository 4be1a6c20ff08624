/*
 * Shows the saved drafts from Jalvatro in a two-column grid, or an empty-box message when there
 * are none. Drafts are loaded again on every onStart and handed to DraftListAdapter, which rebinds
 * the whole grid.
 */
package com.jalvatro.app.ui.draftbox

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvatro.app.R
import com.jalvatro.sdk.Jalvatro
import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment
import kotlinx.android.synthetic.main.fragment_draft_box.*
import kotlinx.android.synthetic.main.fragment_draft_box.view.*

class DraftBoxFragment : DaggerFragment() {

    // Created once per fragment instance, so it and its album list outlive view recreation.
    private val adapter = DraftListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_draft_box, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.vDraftList.adapter = adapter
        view.vDraftList.layoutManager = GridLayoutManager(view.context, 2)
    }

    override fun onStart() {
        super.onStart()
        // Registered on each onStart and tied to the fragment lifecycle, so returning to the
        // screen fetches the drafts again.
        Jalvatro.getDrafts().observe(this, Observer { r ->
            r?.resolve(
                    onSuccess = { drafts ->
                        if (drafts.isEmpty()) {
                            vLoadingLayout.showEmpty(getString(R.string.empty_draft_box))
                        } else {
                            // The list is assigned before showContent so the grid is already
                            // filled when it becomes visible.
                            adapter.albums = drafts
                            vLoadingLayout.showContent()
                        }
                    }
                    )
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): DraftBoxFragment
    }
}
