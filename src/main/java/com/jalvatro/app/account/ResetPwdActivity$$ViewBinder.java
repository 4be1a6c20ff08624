/*
 * Looks up each required view of the reset-password screen by resource id, stores the two inputs,
 * code field and send-code view into the activity's fields, and attaches click listeners built
 * from the binder and target to the send-code, reset and back views; unbind clears the stored
 * fields again.
 */
package com.jalvatro.app.account;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvatro.app.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears in the finder's error if the view is missing or of the wrong
    // type; the email id fills the username field.
    view = finder.findRequiredView(source, R.id.email, "field 'username'");
    target.username = finder.castView(view, R.id.email, "field 'username'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verify_code, "field 'verifyCode'");
    view = finder.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'sendCode'");
    target.sendCode = finder.castView(view, R.id.send_code, "field 'sendCode'");
    // The send-code view is both stored and clicked, so the one lookup serves both.
    view.setOnClickListener(new SendCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'resetPwd'");
    view.setOnClickListener(new ResetPwdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  /**
   * Only the four fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.username = null;
    target.password = null;
    target.verifyCode = null;
    target.sendCode = null;
  }
}
