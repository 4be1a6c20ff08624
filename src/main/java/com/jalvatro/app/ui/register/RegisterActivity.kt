/*
 * Sets the register title and, on a fresh start only, places RegisterFragment in the container;
 * after recreation the fragment manager restores it. Module lets Dagger inject the activity and
 * the fragment.
 */
package com.jalvatro.app.ui.register

import android.os.Bundle

import com.jalvatro.app.R
import com.jalvatro.app.ui.BaseActivity

import dagger.android.ContributesAndroidInjector

class RegisterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        supportActionBar?.setTitle(R.string.activity_title_register)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.vFragmentContainer, RegisterFragment()).commit()
        }
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(modules = [RegisterFragment.Module::class])
        fun activity(): RegisterActivity
    }
}
