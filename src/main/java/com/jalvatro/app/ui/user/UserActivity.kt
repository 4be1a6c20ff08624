/*
 * Hosts a single UserFragment and hands on the "user.id" extra of its intent as the fragment's
 * argument.
 */
package com.jalvatro.app.ui.user

import android.os.Bundle

import com.jalvatro.app.R
import com.jalvatro.app.ui.BaseActivity

import dagger.android.ContributesAndroidInjector

class UserActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // After recreation the fragment manager restores the fragment with its arguments, so
        // adding it again would stack a copy.
        if (savedInstanceState == null) {
            val fragment = UserFragment()
            // A missing extra reads as -1, which is passed on as it is.
            fragment.arguments = Bundle().apply { putLong("user.id", intent.getLongExtra("user.id", -1)) }
            supportFragmentManager.beginTransaction().add(R.id.vFragmentContainer, fragment).commit()
        }
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(modules = [UserFragment.Module::class])
        fun activity(): UserActivity
    }
}
