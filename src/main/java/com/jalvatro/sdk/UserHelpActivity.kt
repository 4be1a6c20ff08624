/*
 * Builds a scrolling list of help rows, one for each string resource in topics. Exactly one row is
 * selected at a time: the first when the screen opens, and after that whichever row was tapped
 * last.
 */
package com.jalvatro.sdk

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.LinearLayout
import android.widget.ScrollView
import com.jalvatro.sdk.views.HelpItemView

/**
 * The book editor's help: one row for each thing the editor lets you do (the tips it shows while
 * editing); the row tapped is shown selected, with its picture.
 */
class UserHelpActivity : AppCompatActivity() {

    /**
     * Title resources in display order. Adding an id here adds a row, and the first id is the row
     * selected on open.
     */
    private val topics = intArrayOf(R.string.page_intro_1, R.string.page_intro_2, R.string.page_intro_3,
            R.string.page_intro_4, R.string.page_intro_5, R.string.page_intro_6)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val items = topics.map { title -> HelpItemView(this).apply { setTitle(title) } }
        items.forEachIndexed { index, item ->
            item.setSelect(index == 0)
            // Rows are compared by identity, so a tap selects the tapped row and clears every
            // other one. Tapping the row that is already selected leaves it selected.
            item.setOnClickListener { items.forEach { it.setSelect(it === item) } }
            list.addView(item, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        // A ScrollView holds only one child, so the rows sit in the vertical LinearLayout, which
        // then scrolls as a whole.
        setContentView(ScrollView(this).apply { addView(list) })
    }
}
