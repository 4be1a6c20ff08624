/*
 * Receives the SDK's reply to a password reset and decides from its "message" entry whether the
 * reset worked. Both a reply and a failed request first dismiss ResetPwdActivity's progress
 * dialog.
 */
package com.jalvatro.app.account;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.jalvatro.sdk.services.NetResultReceiver;

import java.util.Map;

/**
 * The answer to ResetPwdActivity's reset request: the dialog shown for it is dismissed; a reply
 * whose "message" is "success" closes the screen, any other reply is shown and the screen stays.
 */
final class ResetPwdCallback extends NetResultReceiver<Object> {
    private final ResetPwdActivity activity;
    private final ProgressDialog progressDialog;

    ResetPwdCallback(ResetPwdActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onReceive(Object data) {
        progressDialog.dismiss();
        // A reply that is null or not a Map has no message, so it falls to the failure toast with
        // the default text.
        Object message = data instanceof Map ? ((Map<?, ?>) data).get("message") : null;
        if ("success".equals(message)) {
            Toast.makeText(activity, "密码已重置", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, message != null ? message.toString() : "重置失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure() {
        // A failed request only closes the dialog: there is no toast, and the screen stays for
        // another try.
        progressDialog.dismiss();
    }
}
