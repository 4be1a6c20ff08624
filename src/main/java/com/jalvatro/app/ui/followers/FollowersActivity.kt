/*
 * Opens FollowersFragment for the user identified by the "user.id" intent extra.
 */
package com.jalvatro.app.ui.followers

import android.os.Bundle

import com.jalvatro.app.R
import com.jalvatro.app.ui.BaseActivity

import dagger.android.ContributesAndroidInjector

class FollowersActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        if (savedInstanceState == null) {
            val fragment = FollowersFragment()
            // The id goes into the fragment's arguments, which the fragment manager keeps across
            // recreation, so it is only set when the fragment is created. A missing extra becomes
            // -1.
            fragment.arguments = Bundle().apply { putLong("user.id", intent.getLongExtra("user.id", -1)) }
            supportFragmentManager.beginTransaction().add(R.id.vFragmentContainer, fragment).commit()
        }
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(modules = [FollowersFragment.Module::class])
        fun activity(): FollowersActivity
    }
}
