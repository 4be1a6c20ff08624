/*
 * Splits the user screen into a profile panel and an albums area. Both are child fragments fed the
 * same "user.id" this fragment received.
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
        if (savedInstanceState == null) {
            // These are added only on first creation, since restored child fragments come back on
            // their own. The profile gets the id by a direct call, or -1 without arguments. The
            // albums fragment gets this fragment's own Bundle as its arguments.
            childFragmentManager.beginTransaction()
                    .add(R.id.vPanel, UserProfileFragment().apply { showUserProfile(this@UserFragment.arguments?.getLong("user.id") ?: -1) })
                    .add(R.id.vFragmentContainer, UserAlbumsFragment().apply { arguments = this@UserFragment.arguments })
                    .commit()
        }
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(modules = [UserProfileFragment.Module::class, UserAlbumsFragment.Module::class])
        fun fragment(): UserFragment
    }
}
