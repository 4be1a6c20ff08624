package com.jalvatro.app.vendor;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalvatro.app.App;
import com.jalvatro.app.R;
import com.jalvatro.app.account.AccountUtil;
import com.jalvatro.sdk.services.domain.PromotionDetail;
import com.jalvatro.sdk.widget.CustomTypefaceTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the user's promotions; tapping one stores its code and hands control to the host activity.
 */
public class PromotionFragment extends Fragment
        implements AdapterView.OnItemClickListener {
    @Bind(R.id.list)
    ListView listview;

    @Bind(R.id.no_connect)
    CustomTypefaceTextView noPromotion;

    List<PromotionDetail> promotions = new ArrayList<>();

    private PromotionFragment$PromotionListAdapter adapter;
    private EventBus eventBus = EventBus.getDefault();

    final String getCurrencySymbol(String currency) {
        // Any currency other than "USD" is shown as "¥"; a null currency throws.
        return currency.equals("USD") ? "$" : "¥";
    }

    private void loadPromotions() {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage(getString(R.string.loading_promotions));
        dialog.show();

        AccountUtil util = new AccountUtil(getContext());
        // Items arrive one at a time through onPromotionAdded, not as one list.
        App.getInstance().getService().getPromoList(new PromoListCallback(this, dialog)).showLoading(false).start(getContext());
    }

    /**
     * Creates the adapter on the first promotion, so the list stays without one until data
     * arrives.
     */
    final void ensureAdapter() {
        if (adapter == null) {
            adapter = new PromotionFragment$PromotionListAdapter(this);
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
        String promo_code = promotions.get(i).getPromo_code();

        // An empty code keeps whatever promo code was stored before.
        if (!TextUtils.isEmpty(promo_code)) {
            App.getInstance().promoCode = promo_code;
        }

        if (getActivity() instanceof OnUsePromoCodeClickListener) {
            final OnUsePromoCodeClickListener activity = (OnUsePromoCodeClickListener) getActivity();
            activity.onUsePromoCodeClick();
        } else {
            // The host activity must implement OnUsePromoCodeClickListener or every tap crashes.
            throw new IllegalStateException("Activity must implement OnUsePromoCodeClickListener!");
        }
    }

    @Subscribe
    public void onPromotionAdded(PromotionDetail promotion) {
        if (promotion != null) {
            // Adds without checking for duplicates.
            promotions.add(promotion);

            ensureAdapter();

            noPromotion.setVisibility(View.GONE);

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        promotions.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Runs on every resume.
        loadPromotions();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        noPromotion.setText(R.string.no_promotions_yet);

        listview.setOnItemClickListener(this);
    }
}
