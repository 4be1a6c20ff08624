/*
 * Places an order for a signed-in user through Shop's helpers, then checks it from the user's
 * side. The order number is taken from the latest toast once checkout finishes. Home's user panel
 * must show the user and a whole "My orders" button, and the order list must show exactly that
 * order with a visible Pay button. A payment attempt through the first option must then leave it
 * unpaid and still payable.
 */
package com.jalvatro.app.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.jalvatro.app.R;
import com.jalvatro.app.ui.home.HomeActivity;
import com.jalvatro.sdk.ui.Shop;
import com.jalvatro.sdk.ui.checkout.CheckoutActivity;
import com.jalvatro.start.Start;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Mine shows the signed-in user; "My orders": the placed order is listed with its Pay button; paying again through Alipay leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Once for the class, before the test.
     */
    @BeforeClass
    public static void serve() throws Exception { Start.serve(); }

    @Test
    public void listAndPay() throws Exception {
        HomeActivity home = Shop.signedIn();
        Shop.addToCart("Pink case", 30f);
        CheckoutActivity checkout = Shop.checkout(home);
        Shop.address(checkout, "Han Meimei");
        Start.tap(checkout.findViewById(R.id.vPlaceOrder));
        assertTrue(Start.await(checkout::isFinishing));
        // The second space-separated word of the latest toast; the later "Order N is not paid yet"
        // toast is matched with the same number.
        String number = ShadowToast.getTextOfLatestToast().split(" ")[1];

        Start.tap(home.findViewById(R.id.vUserButton));
        assertTrue(Start.await(() -> Start.visibleTexts(home).contains(home.cleenAm.getLoginUser().getUsername())));
        View myOrders = home.findViewById(R.id.vMyOrder);
        Rect shown = new Rect(); // the whole button, neither squeezed nor cut off by Home's panel
        // Visible at all, its visible height equal to its full height, and at least its minimum
        // height.
        assertTrue(myOrders.getGlobalVisibleRect(shown) && shown.height() == myOrders.getHeight() && myOrders.getHeight() >= myOrders.getMinimumHeight());
        Start.tap(myOrders);
        OrderActivity orders = Start.start(shadowOf(home).getNextStartedActivity());
        RecyclerView list = orders.findViewById(R.id.vOrderList);
        assertTrue(Start.await(() -> list.getChildCount() == 1));
        // Some text on the order screen contains the order's number.
        assertTrue(Start.visibleTexts(orders).stream().anyMatch(t -> t.contains(number)));
        View pay = list.getChildAt(0).findViewById(R.id.btnPay);
        assertEquals(View.VISIBLE, pay.getVisibility());

        Start.tap(pay);
        // Shop.pick(0) takes the first option offered after Pay.
        Shop.pick(0);
        assertTrue(Start.await(() -> ("Order " + number + " is not paid yet").equals(ShadowToast.getTextOfLatestToast())));
        // The row stays and its Pay button is still shown after the failed payment.
        assertTrue(Start.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.btnPay).isShown()));
    }
}
