/*
 * Shows the installed version and a logout entry that is enabled only when CleenAccountManager
 * reports a signed-in user. Logging out asks for confirmation, then closes the screen.
 */
package com.jalvatro.app.ui.settings

import android.os.Bundle
import android.support.v7.app.AlertDialog

import com.jalvatro.app.R
import com.jalvatro.app.authoricator.CleenAccountManager
import com.jalvatro.app.ui.BaseActivity

import dagger.android.ContributesAndroidInjector

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : BaseActivity() {
    @Inject lateinit var cleenAm: CleenAccountManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        vVersion.text = "${getString(R.string.version)} ${packageManager.getPackageInfo(packageName, 0).versionName}"
        // This is read once at creation, so the entry's state isn't refreshed while the activity
        // stays alive.
        vLogout.isEnabled = cleenAm.isSignedIn()
        vLogout.setOnClickListener {
            // Only the positive button logs out. Cancel has no listener and just dismisses the
            // dialog.
            AlertDialog.Builder(this)
                    .setMessage(R.string.log_out_msg)
                    .setPositiveButton(R.string.log_out) { _, _ ->
                        cleenAm.logout()
                        finish()
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
        }
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun activity(): SettingsActivity
    }
}
