/*
 * Looks up the fragment's edit-panel LinearLayout from its root view, only when that view exists.
 */
package com.jalvatro.sdk.feature

import android.widget.LinearLayout
import com.jalvatro.sdk.R
import com.jalvatro.sdk.editor.BookEditorFragment

fun BookEditorFragment.featureSimpleLightAlbum() {
    view?.apply {
        val editPanelLayout = findViewById<LinearLayout>(R.id.layout_edit_panel)
    }
}
