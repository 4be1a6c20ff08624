/*
 * Activity extensions that set up Amplitude analytics from the SDK config, show a loading
 * ProgressFragment that cannot be cancelled, and show a popup window inflated from a layout
 * resource.
 */
package com.jalvatro.sdk.ext

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.amplitude.api.Amplitude
import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.progress.ProgressFragment

fun Activity.setupAmplitude() {
    Amplitude
            .getInstance()
            .initialize(this, JalvatroSDK.getInstance().sdkConfig.appConfig().amplitudeKey())
            .enableForegroundTracking(application)
            .enableLogging(JalvatroSDK.getInstance().sdkConfig.debug())
}

/**
 * The optional callback runs before show, so it can adjust the fragment first; callers keep the
 * returned fragment to dismiss it.
 */
fun Activity.showLoadingDialog(custimized: ((ProgressFragment) -> Unit)? = null): ProgressFragment {
    val fragment = ProgressFragment()
    fragment.isCancelable = false

    if (custimized != null) {
        custimized(fragment)
    }

    fragment.show(fragmentManager, "loading dialog")

    return fragment
}

fun Activity.showPopupWindow(view: View, layoutRes: Int, setupView: (View) -> Unit) {
    val window = PopupWindow()
    window.contentView = layoutInflater.inflate(layoutRes, null)

    val contentView = window.contentView
    setupView(contentView)

    window.width = ViewGroup.LayoutParams.WRAP_CONTENT
    window.height = ViewGroup.LayoutParams.WRAP_CONTENT
    window.isOutsideTouchable = true
    // A background drawable is set so that touches outside the popup can dismiss it.
    window.setBackgroundDrawable(ColorDrawable(0))
    window.showAsDropDown(view, 0, 0)
}
