/*
 * Forwards a tap on send_code to ResetPwdActivity.sendCode through ButterKnife's
 * DebouncingOnClickListener, which ignores clicks that follow one it just handled until its
 * re-enable runs, so a double tap requests one code.
 */
package com.jalvatro.app.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener ResetPwdActivity$$ViewBinder sets on the send_code button, as ButterKnife 7
 * generates it (an anonymous DebouncingOnClickListener there): calls sendCode.
 */
final class SendCodeClickListener extends DebouncingOnClickListener {
  final ResetPwdActivity$$ViewBinder binder;
  final ResetPwdActivity target;

  SendCodeClickListener(ResetPwdActivity$$ViewBinder binder, ResetPwdActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.sendCode();
  }
}
