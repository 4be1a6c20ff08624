/*
 * Displays a bundled contact page in a WebView, choosing the Chinese page when the device locale's
 * country is CN and the English page for every other country.
 */
package com.jalvatro.app.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalvatro.app.R;

import java.util.Locale;

public class ContactUsFragment extends Fragment {
    private final String chineseUrl = "file:///android_asset/Archive/ContactUs_zh.html";
    private final String englishUrl = "file:///android_asset/Archive/ContactUs_en.html";

    @Bind(R.id.contact_us)
    WebView webView;

    public ContactUsFragment() {
        // Required empty public constructor
    }

    /**
     * Settings are applied before loadUrl so the page loads with JavaScript and the app cache
     * enabled. Only the country is checked: zh with region TW gets English, en with region CN gets
     * Chinese.
     */
    private void loadContactPage() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);

        Locale locale = getResources().getConfiguration().locale;
        String country = locale.getCountry();

        if(country.equals("CN")){
            webView.loadUrl(chineseUrl);
        }else{
            webView.loadUrl(englishUrl);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        // Binding must come before loadContactPage, which dereferences webView.
        ButterKnife.bind(this, view);
        loadContactPage();
        return view;
    }
}
