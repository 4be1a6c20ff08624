/*
 * Shows a contact page in a WebView that fills this fragment. The page is picked from two HTML
 * files in the app's assets by the device locale's country. Once the layout is inflated,
 * onViewCreated configures the WebView and loads the page.
 */
package com.jalvatro.app.screen.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvatro.app.R
import kotlinx.android.synthetic.main.fragment_contact_us.*

class ContactUsFragment : Fragment() {

    private val zhUrl = "file:///android_asset/Archive/ContactUs_zh.html"
    private val enUrl = "file:///android_asset/Archive/ContactUs_en.html"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_us, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only after onCreateView has returned the layout, because the synthetic
        // web_view lookup needs the fragment's view.
        loadPage()
    }

    // Shows the Chinese contact page in China and the English one elsewhere
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPage(){
        val settings = web_view.settings
        settings.javaScriptEnabled = true
        settings.setAppCacheEnabled(true)

        // Only the country part is compared, not the language: zh_CN gets the Chinese page, while
        // zh_TW (country TW) and en_US both get the English page.
        val locale = resources.configuration.locale
        val country = locale.country
        if ("CN" == country) {
            web_view.loadUrl(zhUrl)
        } else {
            web_view.loadUrl(enUrl)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        // param1 and param2 are not stored in the arguments
        fun newInstance(param1: String, param2: String): ContactUsFragment{
            val fragment = ContactUsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

}
