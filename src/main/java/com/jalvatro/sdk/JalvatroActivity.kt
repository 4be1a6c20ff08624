/*
 * Hosts the book editor full-screen with no title bar and the screen kept on. It creates the
 * editor fragment for the album currently selected in AlbumManager and tears down TipbarManager
 * when the activity stops.
 */
package com.jalvatro.sdk

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.crashlytics.android.Crashlytics
import com.jalvatro.sdk.achievement.TipbarManager
import com.jalvatro.sdk.editor.BookEditorFragment
import com.jalvatro.sdk.ext.SdkActivity
import io.fabric.sdk.android.Fabric

class JalvatroActivity: SdkActivity() {

    private var bookEditorFragment: BookEditorFragment? = null

    override fun onStop() {
        TipbarManager.destroy()
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features have to be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        setContentView(R.layout.activity_jalvatro)

        if (bookEditorFragment == null) {
            // The !! throws if no album is current, so an album must be selected before this
            // activity starts.
            bookEditorFragment = BookEditorFragment.Companion.newInstance(AlbumManager.getInstance().currentAlbum!!.id)
        }

        // On recreation the fragment manager restores the earlier fragment itself, so the fragment
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, bookEditorFragment)
                    .commit()
        }

        Fabric.with(this, Crashlytics())
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
