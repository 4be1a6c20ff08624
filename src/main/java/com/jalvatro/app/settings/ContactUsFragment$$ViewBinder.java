/*
 * Binds ContactUsFragment's webView field to the view with the given numeric id in the source,
 * throwing with the field name if absent, and clears it on unbind.
 */
package com.jalvatro.app.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ContactUsFragment$$ViewBinder<T extends ContactUsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689907, "field 'webView'");
    target.webView = finder.castView(view, 2131689907, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
