/*
 * Shows ProductListFragment in the container, adding it only on a fresh start because the fragment
 * manager restores it after recreation. Module lets Dagger inject both the activity and that
 * fragment.
 */
package com.jalvatro.app.ui.product

import android.os.Bundle

import com.jalvatro.app.R
import com.jalvatro.app.ui.BaseActivity

import dagger.android.ContributesAndroidInjector

class ProductActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.vFragmentContainer, ProductListFragment()).commit()
        }
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(modules = [ProductListFragment.Module::class])
        fun activity(): ProductActivity
    }
}
