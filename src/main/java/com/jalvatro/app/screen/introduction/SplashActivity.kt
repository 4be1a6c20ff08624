/*
 * Shows a splash layout, then after a fixed delay opens HomeActivity (imported as MyIntro) and
 * finishes itself. onCreate schedules that launch and calls setupAmplitude, and onStart logs an
 * app-launch event each time the screen starts.
 */
package com.jalvatro.app.screen.introduction

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.Window
import com.jalvatro.app.R
import com.jalvatro.app.cleen_app_launch
import com.jalvatro.app.ui.home.HomeActivity as MyIntro
import com.jalvatro.sdk.amplitude.amp
import com.jalvatro.sdk.ext.setupAmplitude

class SplashActivity : AppCompatActivity() {
    /**
     * The launch runs 1500 ms after onCreate.
     */
    private val delayMillis = 1500.toLong()
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to run before any content is set, so it comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        scheduleMyIntroLaunch()

        setupAmplitude()
    }

    override fun onStart() {
        super.onStart()
        amp().cleen_app_launch()
    }

    private fun scheduleMyIntroLaunch() {
        val runnable = Runnable {
            val myIntroIntent = Intent(this@SplashActivity, MyIntro::class.java)
            startActivity(myIntroIntent)
            // finish removes the splash so that Back from the home screen does not return to it.
            finish()
        }
        handler.postDelayed(runnable, delayMillis)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent) =
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
}
