/*
 * Lists promotions, and a tap on one stores its promo code and calls the hosting activity. Each
 * onResume clears the list and asks the app service for promotions again. Rows are added one at a
 * time as PromotionDetail events arrive on the default EventBus. The fragment registers with the
 * bus when its view is created and unregisters in onDestroy. The adapter reads the fragment's
 * promotions list directly, so each change to that list is followed by notifyDataSetChanged.
 */
package com.jalvatro.app.vendor;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalvatro.app.App;
import com.jalvatro.app.R;
import com.jalvatro.app.account.AccountUtil;
import com.jalvatro.sdk.services.domain.Promotion;
import com.jalvatro.sdk.services.domain.PromotionDetail;
import com.jalvatro.sdk.widget.CustomTypefaceTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PromotionFragment extends Fragment
        implements AdapterView.OnItemClickListener {
    @Bind(R.id.list)
    ListView listview;

    @Bind(R.id.no_connect)
    CustomTypefaceTextView noPromotion;

    /**
     * Shared with the adapter, which reads it by position.
     */
    List<PromotionDetail> promotions = new ArrayList<>();

    private PromotionListAdapter adapter;
    private EventBus eventBus = EventBus.getDefault();

    /**
     * Every currency code other than exactly "USD" maps to the yen sign, and a null code throws.
     */
    final String getCurrencySymbol(String currency) {
        return currency.equals("USD") ? "$" : "¥";
    }

    private void loadPromotions() {
        // The dialog is handed to the callback rather than closed here, and the request's own
        // loading indicator is turned off.
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage(getString(R.string.loading_promotions));
        dialog.show();

        AccountUtil util = new AccountUtil(getContext());
        App.getInstance().getService().getPromoList(new PromoListCallback(this, dialog)).showLoading(false).start(getContext());
    }

    /**
     * Creates the adapter only once, and calls setAdapter only when the list holds a different
     * adapter, so repeated events do not attach it again.
     */
    final void ensureAdapter() {
        if (adapter == null) {
            adapter = new PromotionListAdapter(this);
        }
        if (listview.getAdapter() != adapter) {
            listview.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_card, container, false);
        ButterKnife.bind(this, v);
        // Registered on the first view creation only, since it is unregistered only in onDestroy.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The click position is used directly as an index into promotions, so this relies on the
        // list having no header views.
        String promo_code = promotions.get(i).getPromo_code();

        // An empty code leaves any earlier App.promoCode in place.
        if (!TextUtils.isEmpty(promo_code)) {
            App.getInstance().promoCode = promo_code;
        }

        // The hosting activity must implement OnUsePromoCodeClickListener, otherwise every click
        // throws.
        if (getActivity() instanceof OnUsePromoCodeClickListener) {
            final OnUsePromoCodeClickListener activity = (OnUsePromoCodeClickListener) getActivity();
            activity.onUsePromoCodeClick();
        } else {
            throw new IllegalStateException("Activity must implement OnUsePromoCodeClickListener!");
        }
    }

    /**
     * No threadMode is given, so this runs on the posting thread while it touches views. Events
     * must therefore be posted from the main thread.
     */
    @Subscribe
    public void onPromotionAdded(PromotionDetail promotion) {
        // Null events are ignored. Each non-null event adds one row and hides the empty notice.
        if (promotion != null) {
            promotions.add(promotion);

            ensureAdapter();

            noPromotion.setVisibility(View.GONE);

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first means the reload starts from an empty list instead of adding to old rows.
        // Notifying right away keeps the list from reading positions past the new size.
        promotions.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadPromotions();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The no_connect view is reused as this screen's empty-list notice by replacing its text.
        noPromotion.setText(R.string.no_promotions_yet);

        listview.setOnItemClickListener(this);
    }

    /**
     * Holds no data of its own. The count and the items come from fragment.promotions, and each
     * row's position is used as its id.
     */
    static class PromotionListAdapter extends BaseAdapter {

        final PromotionFragment fragment;

        PromotionListAdapter(PromotionFragment fragment) {
            this.fragment = fragment;
        }

        public PromotionDetail getPromotionDetail(int i) {
            return fragment.promotions.get(i);
        }

        @Override
        public int getCount() {
            return fragment.promotions == null ? 0 : fragment.promotions.size();
        }

        @Override
        public Object getItem(int i) {
            return getPromotionDetail(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                // A row is inflated only when no recycled view is given. Its holder is kept as the
                // tag, so recycled rows skip the view lookups.
                view = View.inflate(fragment.getContext(), R.layout.item_promotion_info, null);
                holder = new ViewHolder(this, view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            PromotionDetail detail = getPromotionDetail(i);

            holder.mDesc.setText(detail.getDescription() == null ? fragment.getString(R.string.promotion_default_desc) : detail.getDescription());
            holder.mNumber.setText(fragment.getString(R.string.number_tips) + detail.getPromo_code());
            // expires_at must have at least 10 characters, or substring throws. A value like
            // yyyy-MM-ddTHH:mm shows only its yyyy-MM-dd part.
            holder.mDate.setText(fragment.getString(R.string.date_tips) + detail.getExpires_at().substring(0, 10));

            // Only the first Promotion in the detail list is shown, and an empty list throws.
            Promotion promotion = detail.getDetail().get(0);

            // Switching on a null type throws a NullPointerException.
            switch (promotion.getType()) {
                case "FlatPercentItemTotal":
                    holder.mDetail.setTextSize(30);
                    // Drops the fraction, e.g. "15.0" gives "15% off".
                    holder.mDetail.setText(promotion.getPreferredFlatPercent().split("\\.")[0] + "% off");
                    break;
                case "FlatRate":
                    // The fraction is cut off, not rounded: "9.99" with "USD" shows "$9".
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

        static class ViewHolder {
            @Bind(R.id.desc)
            TextView mDesc;

            @Bind(R.id.detail)
            TextView mDetail;

            @Bind(R.id.text_number)
            TextView mNumber;

            @Bind(R.id.date)
            TextView mDate;

            /**
             * Binding here fills all four fields before getView writes to them.
             */
            public ViewHolder(final PromotionListAdapter adapter, View view) {
                this.adapter = adapter;
                ButterKnife.bind(this, view);
            }

            final PromotionListAdapter adapter;
        }
    }
}
