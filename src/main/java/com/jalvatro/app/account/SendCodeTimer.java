/*
 * Drives the send-code button while a code is pending. Each tick disables it and writes the whole
 * seconds left, and onFinish, reached by time or called from SendCodeCallback, restores it.
 */
package com.jalvatro.app.account;

import android.os.CountDownTimer;

import com.jalvatro.app.R;

/**
 * The send-code countdown of ResetPwdActivity: the button stays disabled and shows the seconds
 * left (e.g. "59Retry") until the countdown ends or is reset by onFinish after a failed send.
 */
final class SendCodeTimer extends CountDownTimer {
    private final ResetPwdActivity activity;

    SendCodeTimer(ResetPwdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The countdown can outlive the screen; once it is finishing the timer stops itself.
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        activity.sendCode.setEnabled(false);
        // Integer division truncates, so 59,999 ms left shows 59, and the number and the retry
        // string are joined without a space.
        activity.sendCode.setText((millisUntilFinished / 1000) + activity.getString(R.string.retry));
    }

    @Override
    public void onFinish() {
        activity.sendCode.setEnabled(true);
        activity.sendCode.setText(R.string.send_pass_code);
    }
}
