/*
 * A screen titled with the promo string that shows PromotionListFragment in its container. Its
 * Dagger module also contributes that fragment's injector.
 */
package com.jalvatro.sdk.ui.promotion

import android.os.Bundle
import com.jalvatro.sdk.R
import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerAppCompatActivity

class PromotionActivity : DaggerAppCompatActivity() {

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(modules = [PromotionListFragment.Module::class])
        fun activity(): PromotionActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.checkout_promo)
        setContentView(R.layout.activity_container)
        // Only on a fresh start, so a recreated activity keeps the restored fragment instead of
        // replacing it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.vContainer, PromotionListFragment()).commit()
        }
    }
}
