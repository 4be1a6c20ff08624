/*
 * Fills a promotion row holder's four text fields from the row view that is passed as the source.
 * The promotion adapter's getView writes text into all four fields, so they must all be set first.
 * A row layout that lacks any of the ids fails here, at bind time, with the quoted field name,
 * rather than later with a null field.
 */
package com.jalvatro.app.vendor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class PromotionFragment$PromotionListAdapter$ViewHolder$$ViewBinder<T extends PromotionFragment.PromotionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689957, "field 'mDesc'");
    target.mDesc = finder.castView(view, 2131689957, "field 'mDesc'");
    view = finder.findRequiredView(source, 2131689956, "field 'mDetail'");
    target.mDetail = finder.castView(view, 2131689956, "field 'mDetail'");
    view = finder.findRequiredView(source, 2131689958, "field 'mNumber'");
    target.mNumber = finder.castView(view, 2131689958, "field 'mNumber'");
    view = finder.findRequiredView(source, 2131689959, "field 'mDate'");
    target.mDate = finder.castView(view, 2131689959, "field 'mDate'");
  }

  @Override public void unbind(T target) {
    target.mDesc = null;
    target.mDetail = null;
    target.mNumber = null;
    target.mDate = null;
  }
}
