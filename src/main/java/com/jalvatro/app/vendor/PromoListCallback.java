/*
 * Closes the loading dialog on either outcome. For a reply, it forwards promotions one call each,
 * so the fragment's list grows step by step.
 */
package com.jalvatro.app.vendor;

import android.app.ProgressDialog;

import com.jalvatro.sdk.services.NetResultReceiver;
import com.jalvatro.sdk.services.domain.PromotionDetail;
import com.jalvatro.sdk.services.domain.PromotionListWrapper;

/**
 * The answer to PromotionFragment's promotion list request: the loading dialog is dismissed and
 * each promotion of a "success" reply is handed to the fragment one at a time (onPromotionAdded).
 */
final class PromoListCallback extends NetResultReceiver<PromotionListWrapper> {
    private final PromotionFragment fragment;
    private final ProgressDialog dialog;

    PromoListCallback(PromotionFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onReceive(PromotionListWrapper data) {
        dialog.dismiss();
        // The message must equal "success" exactly, case included. Calling equals on the literal
        // also copes with a null message, which then adds nothing.
        if ("success".equals(data.getMessage())) {
            for (PromotionDetail promotion : data.getPromotions()) {
                fragment.onPromotionAdded(promotion);
            }
        }
    }

    @Override
    public void onFailure() {
        // A failure leaves the fragment's list as it was.
        dialog.dismiss();
    }
}
