package com.jalvatro.app.vendor;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalvatro.app.R;

/**
 * Holds one row's views, kept in the row's tag so recycled rows skip the view lookups.
 */
class PromotionFragment$PromotionListAdapter$ViewHolder {
    @Bind(R.id.desc)
    TextView mDesc;

    @Bind(R.id.detail)
    TextView mDetail;

    @Bind(R.id.text_number)
    TextView mNumber;

    @Bind(R.id.date)
    TextView mDate;

    public PromotionFragment$PromotionListAdapter$ViewHolder(final PromotionFragment$PromotionListAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    /**
     * Set only in the constructor; the holder keeps a link to the adapter that made it.
     */
    final PromotionFragment$PromotionListAdapter adapter;
}
