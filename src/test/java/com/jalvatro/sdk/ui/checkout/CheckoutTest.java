package com.jalvatro.sdk.ui.checkout;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import com.jalvatro.app.R;
import com.jalvatro.app.ui.home.HomeActivity;
import com.jalvatro.sdk.ui.Shop;
import com.jalvatro.sdk.ui.promotion.PromotionActivity;
import com.jalvatro.start.Start;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Checkout: postage from the server, shipping, address, promo code, the order placed (images uploaded), Alipay leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @BeforeClass
    public static void serve() throws Exception { Start.serve(); }

    @Test
    public void order() throws Exception {
        HomeActivity home = Shop.signedIn();
        Shop.addToCart("Green case", 30f);
        CheckoutActivity checkout = Shop.checkout(home);
        assertTrue(Start.await(() -> Start.visibleTexts(checkout).contains("Total: ¥42.00")));
        Start.tap(checkout.findViewById(R.id.vShippingMethod));
        Shop.pick(1);
        assertTrue(Start.await(() -> Start.visibleTexts(checkout).contains("Total: ¥36.00")));

        Start.tap(checkout.findViewById(R.id.vPlaceOrder));
        assertTrue(Start.await(() -> "Please enter the address".equals(ShadowToast.getTextOfLatestToast())));

        Shop.address(checkout, "Li Lei");
        Start.tap(checkout.findViewById(R.id.vPromotion));
        Intent intent = shadowOf(checkout).getNextStartedActivity();
        PromotionActivity promotions = Start.start(intent);
        shadowOf(promotions).clickMenuItem(R.id.menuAddPromotion);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.vInputPromoCodeLayout)).getEditText().setText("WELCOME10");
        Start.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        RecyclerView list = promotions.findViewById(R.id.vPromotionList);
        assertTrue(Start.await(() -> list.getChildCount() == 1));
        Start.tap(list.getChildAt(0));
        shadowOf(checkout).receiveResult(intent, shadowOf(promotions).getResultCode(), shadowOf(promotions).getResultIntent());
        assertTrue(Start.await(() -> Start.visibleTexts(checkout).contains("Total: ¥26.00")));

        Start.tap(checkout.findViewById(R.id.vPlaceOrder));
        assertTrue(Start.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("Order R\\d+ placed, not paid yet")));
        assertTrue(checkout.isFinishing());
    }
}
