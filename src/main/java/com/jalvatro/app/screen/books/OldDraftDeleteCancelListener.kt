/*
 * Only dismisses the dialog; used as the cancel button of OldDraftDeleteClickListener's prompt.
 */
package com.jalvatro.app.screen.books

import android.content.DialogInterface

internal object OldDraftDeleteCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
