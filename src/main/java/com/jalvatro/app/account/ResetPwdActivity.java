/*
 * Runs a password-reset screen where the user enters an 11-character phone number, requests an
 * auth code, then submits that code with a new password. ButterKnife.bind in onCreate must run
 * before any click handler, because every handler reads the bound fields. Both requests go through
 * the app-wide service, each with a callback that is handed the countdown timer or the progress
 * dialog shown for that request.
 */
package com.jalvatro.app.account;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvatro.app.App;
import com.jalvatro.app.R;
import com.jalvatro.sdk.services.domain.UserSign;

public class ResetPwdActivity extends android.support.v7.app.AppCompatActivity {

    @Bind(R.id.email)
    EditText          username;

    @Bind(R.id.password)
    EditText          password;

    @Bind(R.id.verify_code)
    EditText          verifyCode;

    @Bind(R.id.send_code)
    TextView          sendCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.send_code)
    void sendCode() {

        // 60000 ms with a 1000 ms interval gives about 60 ticks; the timer is built before
        // validation but only started once the number passes.
        final CountDownTimer timer = new SendCodeTimer(this, 60000L, 1000L);

        final String usernameValue = username.getText().toString();

        if (!isPhoneValid(usernameValue)) {
            Toast.makeText(this, "手机号码有误", Toast.LENGTH_SHORT).show();
            return;
        }

        // Started before the request is sent, so the countdown runs while the code request is
        // pending; the callback receives the same timer.
        timer.start();

        App.getInstance().getService().sendAuthCode(usernameValue, new SendCodeCallback(this, timer)).showLoading(false).start(this);

    }



    @OnClick(R.id.btn_reset)
    void resetPwd() {
        final String usernameValue = username.getText().toString();
        final String pwd = password.getText().toString();
        final String authCode = verifyCode.getText().toString();

        // Checks run in the order phone, code, password, and only the first failure shows a toast.
        if (!isPhoneValid(usernameValue)) {
            Toast.makeText(this, "号码有误", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isVerifyCodeValid(authCode)) {
            Toast.makeText(this, "请输入正确验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isPasswordValid(pwd)) {
            Toast.makeText(this, "密码格式错误", Toast.LENGTH_SHORT).show();
            return;
        }

        final UserSign userSign = new UserSign();
        userSign.setCellphone(usernameValue);
        userSign.setAuthCode(authCode);
        userSign.setPassword(pwd);

        // The dialog is passed to the callback, which receives the same instance that is shown
        // here.
        final ProgressDialog progressDialog = ProgressDialog.show(this, null, getString(R.string.loading));
        App.getInstance().getService().resetPwd(userSign, new ResetPwdCallback(this, progressDialog)).showLoading(false).start(this);

    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    private boolean isPhoneValid(String phone) {
        // Counts characters, not digits: "138 0013800" is 11 characters and passes; a null or
        // empty value fails.
        return !(TextUtils.isEmpty(phone)) && phone.length() == 11;
    }

    public boolean isPasswordValid(String password) {
        // Measures bytes in the default charset and needs more than 6, so a 6-letter ASCII
        // password fails while 7 passes; non-ASCII characters count as several bytes.
        return password.getBytes().length > 6;
    }

    private boolean isVerifyCodeValid(String authCode) {
        // Any 6 characters pass; their content is not checked.
        return authCode.length() == 6;
    }
}
