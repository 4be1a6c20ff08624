/*
 * Shows the user's panels in a tabbed pager and rebuilds the pager whenever the account manager's
 * current user changes. A signed-out user sees the absent and draft pages. A signed-in user sees
 * their own albums and drafts. Dagger injects the account manager, and the nested module declares
 * the injectors for this fragment and its three child fragments.
 */
package com.jalvatro.app.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter
import com.jalvatro.app.R
import com.jalvatro.app.authoricator.CleenAccountManager
import com.jalvatro.app.ui.draftbox.DraftBoxFragment
import com.jalvatro.app.ui.userabsent.UserAbsentFragment
import com.jalvatro.app.ui.useralbums.UserAlbumsFragment
import com.jalvatro.sdk.data.model.CleenUser

import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_mine.*

import timber.log.Timber

class MineFragment : DaggerFragment() {

    @Inject
    lateinit var cleenAm: CleenAccountManager

    /**
     * Built once on first use and reused each time the user is signed out. The pages belong to
     * childFragmentManager, so this fragment owns them.
     */
    private val absentAdapter by lazy { FragmentStatePagerItemAdapter(childFragmentManager, FragmentPagerItems.with(context)
            .add(R.string.panel_title_qing_album, UserAbsentFragment::class.java)
            .add(R.string.panel_title_temp_box, DraftBoxFragment::class.java)
            .create()
    )}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu would not be invoked and the mine menu would
        // never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to the fragment's own lifecycle. Null users are ignored, so the
        // pager keeps whatever it last showed.
        cleenAm.currentUser.observe(this@MineFragment, android.arch.lifecycle.Observer<CleenUser> {
            it?.let { showUserInfo(it) }
        })
    }

    private fun showUserInfo(user: CleenUser) {

        Timber.i("show user $user")
        // Asks the host activity to rebuild the options menu on every user change.
        activity?.invalidateOptionsMenu()

        if (!cleenAm.isSignedIn()) {
            // The identity check skips reassigning the same adapter when repeated signed-out
            // updates arrive, which would otherwise reload its pages.
            if (vPanelViewPager.adapter != absentAdapter) {
                vPanelViewPager.adapter = absentAdapter
            }
        } else {

            // A new adapter is built on every signed-in update, so each user change reloads the
            // pages. The user's id goes into the albums page arguments under "user.id".
            vPanelViewPager.adapter = FragmentStatePagerItemAdapter(
                    childFragmentManager,
                    FragmentPagerItems.with(context)
                            .add(R.string.panel_title_qing_album,
                                    UserAlbumsFragment::class.java, Bundle().apply {
                                putLong("user.id", user.id)
                            })
                            .add(R.string.panel_title_temp_box,
                                    DraftBoxFragment::class.java)
                            .create()
            )
        }

        // Rebinds the tabs to the pager after its adapter may have changed, so the tab titles
        // match the current pages.
        vPanelTabLayout.setViewPager(vPanelViewPager)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater) {
        inflater.inflate(R.menu.mine, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @dagger.Module
    interface Module {
        /**
         * Listing the child modules makes injectors for the three child fragments available inside
         * this fragment's injector.
         */
        @ContributesAndroidInjector(modules = arrayOf(
                UserAbsentFragment.Module::class,
                UserAlbumsFragment.Module::class,
                DraftBoxFragment.Module::class
        ))
        fun fragment(): MineFragment
    }
}
