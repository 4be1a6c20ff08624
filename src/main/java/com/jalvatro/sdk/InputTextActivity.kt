/*
 * A full-screen editor for the current album's title that writes each change straight into the
 * album. Done only closes the screen, because the title is already updated. Cancel restores the
 * title captured at start. A counter formats the current length with the number 10 through
 * count_in_count and refreshes on every change.
 */
package com.jalvatro.sdk

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import com.jalvatro.sdk.model.Album

class InputTextActivity : AppCompatActivity() {

    /**
     * Captured before any edit. If there is no album or title it holds the fallback, so Cancel
     * writes that fallback rather than null.
     */
    private lateinit var originalTitle: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before setContentView, which comes later here.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_input_text)

        // May be null; then every title write is skipped but the editor still opens.
        val album = AlbumManager.getInstance().currentAlbum
        originalTitle = album?.album_title ?: ""
        findViewById<View>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                album?.album_title = originalTitle
                finish()
            }

        })

        findViewById<View>(R.id.done).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Saves nothing extra: keystrokes have already written the title.
                finish()
            }

        })

        (findViewById(R.id.input_box) as EditText).setText(album?.album_title)

        (findViewById(R.id.text_count_indicator) as TextView)
                .setText(getString(R.string.count_in_count, (findViewById(R.id.input_box) as EditText).text.length, 10))
        (findViewById(R.id.input_box) as EditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs per change, updating both the counter and the album title.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                (findViewById(R.id.text_count_indicator) as TextView)
                        .setText(getString(R.string.count_in_count, s?.length, 10))
                album?.let {
                    it.album_title = s?.toString()
                }
            }
        })
        // Gives the input box focus as soon as the screen opens.
        findViewById<View>(R.id.input_box).requestFocus()
    }
}
