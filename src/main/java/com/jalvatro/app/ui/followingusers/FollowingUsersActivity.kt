/*
 * Starts FollowingUsersFragment for the user identified by the "user.id" extra.
 */
package com.jalvatro.app.ui.followingusers

import android.os.Bundle

import com.jalvatro.app.R
import com.jalvatro.app.ui.BaseActivity

import dagger.android.ContributesAndroidInjector

class FollowingUsersActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        if (savedInstanceState == null) {
            val fragment = FollowingUsersFragment()
            // Because the id travels in the fragment's arguments, a restored fragment still has it
            // after recreation. -1 is used when the extra is absent.
            fragment.arguments = Bundle().apply { putLong("user.id", intent.getLongExtra("user.id", -1)) }
            supportFragmentManager.beginTransaction().add(R.id.vFragmentContainer, fragment).commit()
        }
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(modules = [FollowingUsersFragment.Module::class])
        fun activity(): FollowingUsersActivity
    }
}
