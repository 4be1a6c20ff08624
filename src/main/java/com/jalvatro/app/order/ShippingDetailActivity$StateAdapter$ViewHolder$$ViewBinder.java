/*
 * Fills a StateAdapter row holder with its text, time and state icon views plus the two connector
 * lines, looked up by R.id constants; unbind nulls all five fields so the holder stops referencing
 * the row.
 */
package com.jalvatro.app.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jalvatro.app.R;

public class ShippingDetailActivity$StateAdapter$ViewHolder$$ViewBinder<T extends ShippingDetailActivity.StateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the row layout lacks the id.
    view = finder.findRequiredView(source, R.id.item_context, "field 'mContext'");
    target.mContext = finder.castView(view, R.id.item_context, "field 'mContext'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.item_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.item_state, "field 'mStateBtn'");
    target.mStateBtn = finder.castView(view, R.id.item_state, "field 'mStateBtn'");
    // The line fields are declared as plain View, so these two are assigned without a cast.
    view = finder.findRequiredView(source, R.id.first__line, "field 'mFirstLine'");
    target.mFirstLine = view;
    view = finder.findRequiredView(source, R.id.second__line, "field 'mSecondLine'");
    target.mSecondLine = view;
  }

  @Override public void unbind(T target) {
    target.mContext = null;
    target.mTime = null;
    target.mStateBtn = null;
    target.mFirstLine = null;
    target.mSecondLine = null;
  }
}
