/*
 * Shows an indefinite snackbar with the error and a retry action that dismisses the snackbar and
 * then runs the given block.
 */
package com.jalvatro.sdk.commonutils

import android.support.design.widget.BaseTransientBottomBar
import android.support.design.widget.Snackbar
import android.view.View

/**
 * crossinline lets the block be called from inside the listener object.
 */
inline fun retry(view: View, error:String, crossinline retry:() -> Unit): Unit {
    val snackbar:Snackbar = Snackbar.make(view, error, BaseTransientBottomBar.LENGTH_INDEFINITE)
    snackbar.setAction(R.string.btn_retry, object:View.OnClickListener{
        override fun onClick(v: View?) {
            snackbar.dismiss()
            retry()
        }

    }).show()
}
