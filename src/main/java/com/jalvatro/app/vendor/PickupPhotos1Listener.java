/*
 * Keeps the binder and fragment it was made with and sends each accepted click to the fragment.
 */
package com.jalvatro.app.vendor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener NewBookFragment$$ViewBinder sets on its book button 1, as ButterKnife 7
 * generates it (an anonymous DebouncingOnClickListener there): calls pickupPhotos1.
 */
final class PickupPhotos1Listener extends DebouncingOnClickListener {
  final NewBookFragment$$ViewBinder binder;
  final NewBookFragment target;

  PickupPhotos1Listener(NewBookFragment$$ViewBinder binder, NewBookFragment target) {
    this.binder = binder;
    this.target = target;
  }

  /**
   * DebouncingOnClickListener calls doClick only for clicks its debounce lets through. The clicked
   * view is not passed on.
   */
  @Override public void doClick(View p0) {
    target.pickupPhotos1();
  }
}
