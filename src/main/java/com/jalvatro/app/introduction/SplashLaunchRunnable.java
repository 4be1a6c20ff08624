/*
 * Runs when the splash delay is over and starts HomeActivity, then finishes the splash. It does
 * nothing if the splash is already finishing, as when the user left it during the delay.
 */
package com.jalvatro.app.introduction;

import android.content.Intent;

import com.jalvatro.app.ui.home.HomeActivity;

/**
 * Leaves the splash for the home screen, once the splash delay has passed; the splash is finished
 * so back does not return to it.
 */
final class SplashLaunchRunnable implements Runnable {
    private final SplashActivity activity;

    SplashLaunchRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
