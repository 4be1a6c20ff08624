/*
 * Exercises the promotions screen against the stub server. One test opens it from the user menu,
 * sees the empty list, adds an unknown code and then a known one, and checks the toast and the
 * listed descriptions. The other applies SHIP20 at checkout, places the order and checks that the
 * order list shows the same total. Both enter codes through add, which opens the add dialog from
 * the menu.
 */
package com.jalvatro.sdk.ui.promotion;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import com.jalvatro.app.R;
import com.jalvatro.app.ui.home.HomeActivity;
import com.jalvatro.app.ui.order.OrderActivity;
import com.jalvatro.sdk.ui.Shop;
import com.jalvatro.sdk.ui.checkout.CheckoutActivity;
import com.jalvatro.start.Start;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** UserProfile "my welfare": my coupons are listed; one is added by its code; a wrong code shows the server's reason. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    @BeforeClass
    public static void serve() throws Exception { Start.serve(); }

    @Test
    public void listAndAddByCode() {
        HomeActivity home = Shop.signedIn();
        Start.tap(home.findViewById(R.id.vUserButton));
        Start.tap(home.findViewById(R.id.vMyWelfare));
        PromotionActivity promotions = Start.start(shadowOf(home).getNextStartedActivity());
        assertTrue(Start.await(() -> Start.visibleTexts(promotions).contains("No promotions yet")));

        add(promotions, "NOPE");
        // The toast carries the server's reason for refusing the code.
        assertTrue(Start.await(() -> "unknown promo code".equals(ShadowToast.getTextOfLatestToast())));
        add(promotions, "SHIP20");
        // SHIP20's row shows its two rules as separate texts.
        assertTrue(Start.await(() -> Start.visibleTexts(promotions).containsAll(Arrays.asList("Free shipping", "0.2 of the total off"))));
    }

    /** SHIP20 (free shipping, 0.2 of the total off) takes the same off at the checkout and in the server's order. */
    @Test
    public void percentPromotionGivesTheSameTotalAtCheckoutAndInTheOrder() throws Exception {
        HomeActivity home = Shop.signedIn();
        Shop.addToCart("Blue case", 30f);
        CheckoutActivity checkout = Shop.checkout(home);
        Shop.address(checkout, "Wei Hua");
        Start.tap(checkout.findViewById(R.id.vPromotion));
        Intent intent = shadowOf(checkout).getNextStartedActivity();
        PromotionActivity promotions = Start.start(intent);
        add(promotions, "SHIP20");
        RecyclerView list = promotions.findViewById(R.id.vPromotionList);
        assertTrue(Start.await(() -> list.getChildCount() == 1));
        Start.tap(list.getChildAt(0));
        shadowOf(checkout).receiveResult(intent, shadowOf(promotions).getResultCode(), shadowOf(promotions).getResultIntent());
        // One 30 case with free shipping and 0.2 off: 30 x 0.8 = 24, with no postage added.
        assertTrue(Start.await(() -> Start.visibleTexts(checkout).contains("Total: ¥24.00")));

        Start.tap(checkout.findViewById(R.id.vPlaceOrder));
        // Placing the order finishes checkout; the test then looks for the order under My orders.
        assertTrue(Start.await(checkout::isFinishing));
        Start.tap(home.findViewById(R.id.vUserButton));
        Start.tap(home.findViewById(R.id.vMyOrder));
        OrderActivity orders = Start.start(shadowOf(home).getNextStartedActivity());
        // The order list formats the total with one decimal, 24.0, where checkout showed 24.00.
        assertTrue(Start.await(() -> Start.visibleTexts(orders).contains("1 items, total ¥24.0")));
    }

    private static void add(PromotionActivity promotions, String code) {
        shadowOf(promotions).clickMenuItem(R.id.menuAddPromotion);
        // The menu click shows the dialog at once, so it is the latest; assertNotNull stops here
        // if it did not open.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((TextInputLayout) dialog.findViewById(R.id.vInputPromoCodeLayout)).getEditText().setText(code);
        // The positive button sends the code; the caller awaits the outcome.
        Start.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
