/*
 * Receives the reply to a send-code request made while SendCodeTimer counts down. A non-success
 * reply is routed into onFailure, so both kinds of failure end the countdown the same way.
 */
package com.jalvatro.app.account;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.jalvatro.sdk.services.NetResultReceiver;

import java.util.Map;

/**
 * The answer to ResetPwdActivity's send-code request. Only a reply whose "message" is "success"
 * counts as sent; otherwise the countdown is stopped and the button enabled again at once.
 */
final class SendCodeCallback extends NetResultReceiver<Object> {
    private final ResetPwdActivity activity;
    private final CountDownTimer timer;

    SendCodeCallback(ResetPwdActivity activity, CountDownTimer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void onReceive(Object data) {
        Object message = data instanceof Map ? ((Map<?, ?>) data).get("message") : null;
        if ("success".equals(message)) {
            Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
        } else {
            onFailure();
        }
    }

    @Override
    public void onFailure() {
        Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
        // CountDownTimer.cancel does not call onFinish, so onFinish is called by hand to enable
        // the button and restore its text at once.
        timer.cancel();
        timer.onFinish();
    }
}
