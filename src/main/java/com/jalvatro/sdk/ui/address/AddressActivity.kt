/*
 * Hosts the address screens in one container: the list shows first, and the editor replaces it on
 * request.
 */
package com.jalvatro.sdk.ui.address

import android.os.Bundle
import com.jalvatro.sdk.R
import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerAppCompatActivity

class AddressActivity : DaggerAppCompatActivity() {

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(modules = [AddressListFragment.Module::class, AddressEditorFragment.Module::class])
        fun activity(): AddressActivity
    }

    lateinit var viewModule: AddressViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.chose_address)
        setContentView(R.layout.activity_container)
        // Only on a fresh start: after recreation the fragment manager restores the shown fragment
        // itself, and adding another would place a second list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.vContainer, AddressListFragment()).commit()
        }
    }

    /** Opens the editor, on the given address or on a new one. */
    fun showEditor(editor: AddressEditorFragment) {
        // Added to the back stack, so Back returns from the editor to the list.
        supportFragmentManager.beginTransaction().replace(R.id.vContainer, editor).addToBackStack(null).commit()
    }
}
