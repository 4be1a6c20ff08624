/*
 * Looks up the list view and the no-connection notice in the given source and stores them in the
 * HomeFragment's listview and noConnect fields. unbind sets both fields back to null.
 */
package com.jalvatro.app.vendor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689909, "field 'listview'");
    target.listview = finder.castView(view, 2131689909, "field 'listview'");
    view = finder.findRequiredView(source, 2131689910, "field 'noConnect'");
    target.noConnect = finder.castView(view, 2131689910, "field 'noConnect'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.noConnect = null;
  }
}
