/*
 * Shows one user's screen as two child fragments: a profile in the panel and that user's albums in
 * the main container. Both are driven by the "user.id" long in this fragment's arguments. The
 * children are added once, on first creation; after that, the restored profile is looked up and
 * handed the id again.
 */
package com.jalvatro.app.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvatro.app.R
import com.jalvatro.app.ui.useralbums.UserAlbumsFragment
import com.jalvatro.app.ui.userprofile.UserProfileFragment

import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment

class UserFragment : DaggerFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_user, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null saved state means first creation. On recreation the child fragment manager brings
        // the children back itself, so adding them here again would stack a second pair.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                    .add(R.id.vPanel, UserProfileFragment().apply { showUserProfile(this@UserFragment.arguments?.getLong("user.id") ?: -1) })
                    .add(R.id.vFragmentContainer, UserAlbumsFragment().apply { arguments = this@UserFragment.arguments })
                    .commit()
        } else {
            // The profile the system recreates has no id, so it is given the id again.
            (childFragmentManager.findFragmentById(R.id.vPanel) as UserProfileFragment).showUserProfile(arguments?.getLong("user.id") ?: -1)
        }
    }

    @dagger.Module
    interface Module {
        /**
         * The generated subcomponent injects this fragment and, through the listed modules, the
         * profile and album children placed inside it.
         */
        @ContributesAndroidInjector(modules = [UserProfileFragment.Module::class, UserAlbumsFragment.Module::class])
        fun fragment(): UserFragment
    }
}
