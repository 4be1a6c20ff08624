/*
 * Logs the success flag and message returned when the push service sets a user alias.
 */
package com.jalvatro.app.ui.login

import com.umeng.message.UTrack

import timber.log.Timber

internal object PushAliasCallback: UTrack.ICallBack {

    override fun onMessage(isSuccess: Boolean, message: String?) {
        Timber.i("pushAgent.setAlias return :$isSuccess, $message")
    }
}
