/*
 * Looks up two required views in the source and stores them in the fragment's listview and
 * noPromotion fields. unbind sets both fields back to null, so the fragment holds no view
 * references after unbinding.
 */
package com.jalvatro.app.vendor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class PromotionFragment$$ViewBinder<T extends PromotionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689909, "field 'listview'");
    target.listview = finder.castView(view, 2131689909, "field 'listview'");
    view = finder.findRequiredView(source, 2131689910, "field 'noPromotion'");
    target.noPromotion = finder.castView(view, 2131689910, "field 'noPromotion'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.noPromotion = null;
  }
}
