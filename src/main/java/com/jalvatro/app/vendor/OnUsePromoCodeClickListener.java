/*
 * One no-argument callback, so the receiver reads the chosen code from shared application state.
 */
package com.jalvatro.app.vendor;

/**
 * Implemented by the activity hosting PromotionFragment: told when the user picked a promotion,
 * whose code is then in App.getInstance().promoCode.
 */
public interface OnUsePromoCodeClickListener {
    void onUsePromoCodeClick();
}
