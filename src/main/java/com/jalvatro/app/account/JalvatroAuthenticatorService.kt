/*
 * Bound Android service that returns the binder of a newly created CleenAuthenticator on each
 * bind.
 */
package com.jalvatro.app.account

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.jalvatro.app.authoricator.CleenAuthenticator

class JalvatroAuthenticatorService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return CleenAuthenticator(this).iBinder
    }
}
