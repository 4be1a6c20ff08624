/*
 * Shows a page in a WebView under a toolbar, taking the toolbar title and the address from the
 * "title" and "url" intent extras. JavaScript is enabled, and the `loading` view is shown when
 * each page starts and hidden when it finishes. The toolbar's up arrow behaves like the back
 * button.
 */
package com.jalvatro.app.ui.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.jalvatro.app.R

import kotlinx.android.synthetic.main.activity_web.*

class WebActivity : AppCompatActivity() {

    companion object {

    }

    // The lint check is suppressed because javaScriptEnabled is switched on below.
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        setSupportActionBar(vToolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = intent.getStringExtra("title")
        }
        val url = intent.getStringExtra("url")

        val webSettings = vWebView.settings
        webSettings.javaScriptEnabled = true
        vWebView.webChromeClient = WebChromeClient()
        vWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // This also fires for links followed inside the WebView, so the loading view
                // reappears on each navigation.
                loading.show()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loading.hide()
            }
        }

        vWebView.loadUrl(url)
    }

    // The up arrow is routed to onBackPressed, so it behaves exactly like the back button, and
    // every other item falls through to the default handling.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item == null) {
            // Returning false reports that no item was handled.
            return false
        }
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
