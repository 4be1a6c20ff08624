/*
 * Binds ShippingDetailActivity's tracking name, order name and state list fields to views found by
 * numeric id in the source, and clears the same three fields on unbind.
 */
package com.jalvatro.app.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ShippingDetailActivity$$ViewBinder<T extends ShippingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the field in its message; castView
    // then converts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131689691, "field 'trackingName'");
    target.trackingName = finder.castView(view, 2131689691, "field 'trackingName'");
    view = finder.findRequiredView(source, 2131689690, "field 'orderName'");
    target.orderName = finder.castView(view, 2131689690, "field 'orderName'");
    view = finder.findRequiredView(source, 2131689692, "field 'stateList'");
    target.stateList = finder.castView(view, 2131689692, "field 'stateList'");
  }

  @Override public void unbind(T target) {
    target.trackingName = null;
    target.orderName = null;
    target.stateList = null;
  }
}
