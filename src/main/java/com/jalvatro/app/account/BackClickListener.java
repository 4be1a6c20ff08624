/*
 * Forwards a tap on the back icon to ResetPwdActivity.back through ButterKnife's
 * DebouncingOnClickListener, which ignores clicks that follow one it just handled until its
 * re-enable runs, so a double tap calls back once.
 */
package com.jalvatro.app.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener ResetPwdActivity$$ViewBinder sets on the back icon (iv_back), as ButterKnife 7
 * generates it (an anonymous DebouncingOnClickListener there): calls back.
 */
final class BackClickListener extends DebouncingOnClickListener {
  final ResetPwdActivity$$ViewBinder binder;
  final ResetPwdActivity target;

  BackClickListener(ResetPwdActivity$$ViewBinder binder, ResetPwdActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.back();
  }
}
