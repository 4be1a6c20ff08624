/*
 * Hosts one list fragment in a FrameLayout built in code, passing on the IS_RTL extra, which
 * defaults to false.
 */
package com.jalvatro.sdk.overview

import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.FrameLayout
import com.jalvatro.sdk.R
import com.jalvatro.sdk.fragments.JalvatroListFragment

/**
 * The current album's inside spreads in a grid (JalvatroListFragment), to put them in another order;
 * the grid reads right to left for an RTL book. The editor reloads its pages when this screen closes.
 */
class AlbumOverviewActivity : AppCompatActivity() {

    companion object {
        const val IS_RTL = "is_rtl"
        const val START_FROM_LEFT = "start_from_left"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fixed id lets the fragment manager put a restored fragment back into this container.
        val container = FrameLayout(this).apply { id = R.id.container }
        setContentView(container)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(container.id, JalvatroListFragment.newInstance(intent.getBooleanExtra(IS_RTL, false)))
                    .commit()
        }
        // Set at creation, so the caller receives RESULT_OK however the screen is left.
        setResult(Activity.RESULT_OK)
    }
}
