/*
 * Cart screen: sets its title and places ShoppingCartListFragment in the container. Its module
 * contributes that fragment's injector as well.
 */
package com.jalvatro.sdk.ui.shoppingcart

import android.os.Bundle
import com.jalvatro.sdk.R
import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerAppCompatActivity

class ShoppingCartActivity : DaggerAppCompatActivity() {

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(modules = [ShoppingCartListFragment.Module::class])
        fun activity(): ShoppingCartActivity
    }

    lateinit var viewModel: ShoppingCartViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_shopping_cart)
        setContentView(R.layout.activity_container)
        // Only on first creation; after recreation the fragment manager's restored fragment stays
        // in place.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.vContainer, ShoppingCartListFragment()).commit()
        }
    }
}
