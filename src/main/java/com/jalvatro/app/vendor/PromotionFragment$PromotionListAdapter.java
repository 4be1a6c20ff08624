package com.jalvatro.app.vendor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvatro.app.R;
import com.jalvatro.sdk.services.domain.Promotion;
import com.jalvatro.sdk.services.domain.PromotionDetail;

/**
 * Reads the fragment's promotions list directly, so changes show after notifyDataSetChanged.
 */
class PromotionFragment$PromotionListAdapter extends BaseAdapter {

    final PromotionFragment fragment;

    PromotionFragment$PromotionListAdapter(PromotionFragment fragment) {
        this.fragment = fragment;
    }

    public PromotionDetail getPromotionDetail(int i) {
        return fragment.promotions.get(i);
    }

    @Override
    public int getCount() {
        // Guards against a null list; the fragment itself always starts with an empty one.
        return fragment.promotions == null ? 0 : fragment.promotions.size();
    }

    @Override
    public Object getItem(int i) {
        return getPromotionDetail(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PromotionFragment$PromotionListAdapter$ViewHolder holder;
        if (view == null) {
            view = View.inflate(fragment.getContext(), R.layout.item_promotion_info, null);
            holder = new PromotionFragment$PromotionListAdapter$ViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (PromotionFragment$PromotionListAdapter$ViewHolder) view.getTag();
        }

        PromotionDetail detail = getPromotionDetail(i);

        holder.mDesc.setText(detail.getDescription() == null ? fragment.getString(R.string.promotion_default_desc) : detail.getDescription());
        holder.mNumber.setText(fragment.getString(R.string.number_tips) + detail.getPromo_code());
        // Shows the first ten characters of the expiry, e.g. "2020-01-31T00:00Z" gives
        // "2020-01-31"; shorter strings throw.
        holder.mDate.setText(fragment.getString(R.string.date_tips) + detail.getExpires_at().substring(0, 10));

        // Only the first detail entry is shown; an empty list throws.
        Promotion promotion = detail.getDetail().get(0);

        switch (promotion.getType()) {
            case "FlatPercentItemTotal":
                holder.mDetail.setTextSize(30);
                // Drops the fraction, e.g. "15.0" gives "15% off".
                holder.mDetail.setText(promotion.getPreferredFlatPercent().split("\\.")[0] + "% off");
                break;
            case "FlatRate":
                // Drops the fraction, e.g. "20.50" gives "20".
                String amount = promotion.getPreferredAmount().split("\\.")[0];
                String symbol = fragment.getCurrencySymbol(promotion.getPreferredCurrency());
                holder.mDetail.setText(symbol + amount);
                break;
            default:
                // Other types show no discount text.
                holder.mDetail.setText("");
                break;
        }
        return view;
    }
}
