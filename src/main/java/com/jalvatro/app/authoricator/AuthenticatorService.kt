/*
 * Hands the account framework the binder of a new CleenAuthenticator on each bind.
 */
package com.jalvatro.app.authoricator

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AuthenticatorService : Service() {
    override fun onBind(intent: Intent?): IBinder {
        return CleenAuthenticator(this).iBinder
    }
}
