/*
 * Hosts the checkout screen, CheckoutInfoFragment, in one container; the module adds the
 * fragment's injector to the activity's.
 */
package com.jalvatro.sdk.ui.checkout

import android.os.Bundle
import com.jalvatro.sdk.R
import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerAppCompatActivity

class CheckoutActivity : DaggerAppCompatActivity() {

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(modules = [CheckoutInfoFragment.Module::class])
        fun activity(): CheckoutActivity
    }

    lateinit var viewModel: CheckoutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_checkout)
        setContentView(R.layout.activity_container)
        // Only on a fresh start, so recreation does not add a second form over the one that is
        // restored.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.vContainer, CheckoutInfoFragment()).commit()
        }
    }
}
