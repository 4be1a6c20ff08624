/*
 * Finds the two clickable views in the source and attaches PickupPhotos1Listener and
 * PickupPhotos2Listener as their click listeners. No field of the target is set, so unbind has
 * nothing to clear.
 */
package com.jalvatro.app.vendor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class NewBookFragment$$ViewBinder<T extends NewBookFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689920, "method 'pickupPhotos1'");
    view.setOnClickListener(new PickupPhotos1Listener(this, target));
    view = finder.findRequiredView(source, 2131689923, "method 'pickupPhotos2'");
    view.setOnClickListener(new PickupPhotos2Listener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
