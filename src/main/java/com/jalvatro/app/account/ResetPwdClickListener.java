/*
 * Forwards a tap on btn_reset to ResetPwdActivity.resetPwd through ButterKnife's
 * DebouncingOnClickListener, which ignores clicks that follow one it just handled until its
 * re-enable runs, so a quick double tap sends one reset.
 */
package com.jalvatro.app.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener ResetPwdActivity$$ViewBinder sets on the btn_reset button, as ButterKnife 7
 * generates it (an anonymous DebouncingOnClickListener there): calls resetPwd.
 */
final class ResetPwdClickListener extends DebouncingOnClickListener {
  final ResetPwdActivity$$ViewBinder binder;
  final ResetPwdActivity target;

  ResetPwdClickListener(ResetPwdActivity$$ViewBinder binder, ResetPwdActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.resetPwd();
  }
}
