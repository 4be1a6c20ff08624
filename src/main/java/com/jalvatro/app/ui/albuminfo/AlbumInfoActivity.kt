/*
 * Hosts AlbumInfoFragment in a single container and hands it the album's share UUID, read from the
 * launching intent's "album.shareUUID" extra.
 */
package com.jalvatro.app.ui.albuminfo

import android.os.Bundle

import com.jalvatro.app.R
import com.jalvatro.app.ui.BaseActivity

import dagger.android.ContributesAndroidInjector

class AlbumInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // A fragment restored under the "album info" tag is reused, otherwise a new one is built.
        // The UUID is assigned either way, because nothing here stores it in the fragment's saved
        // state.
        val fragment = supportFragmentManager.findFragmentByTag("album info") as AlbumInfoFragment? ?: AlbumInfoFragment()
        fragment.shareUUID = intent.getStringExtra("album.shareUUID") ?: ""
        // After recreation the fragment manager re-adds the restored fragment itself, so adding it
        // here again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.vFragmentContainer, fragment, "album info").commit()
        }
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(modules = [AlbumInfoFragment.Module::class])
        fun activity(): AlbumInfoActivity
    }
}
