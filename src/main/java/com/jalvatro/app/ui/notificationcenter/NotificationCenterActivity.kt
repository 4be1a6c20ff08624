/*
 * Places a new NotificationCenterFragment in the container on a fresh start only. After recreation
 * the fragment manager restores the existing one, so adding again would duplicate it.
 */
package com.jalvatro.app.ui.notificationcenter

import android.os.Bundle

import com.jalvatro.app.R
import com.jalvatro.app.ui.BaseActivity

import dagger.android.ContributesAndroidInjector

class NotificationCenterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.vFragmentContainer, NotificationCenterFragment()).commit()
        }
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(modules = [NotificationCenterFragment.Module::class])
        fun activity(): NotificationCenterActivity
    }
}
