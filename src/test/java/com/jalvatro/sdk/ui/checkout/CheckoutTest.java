/*
 * Walks one order end to end against the stub server. A 30 case is put in the cart and doubled,
 * checkout is opened and a shipping method picked, and placing without an address is refused. An
 * address is then added and renamed, a promo code added and chosen, and the order placed with
 * WeChat Pay. The on-screen total is checked after each step, and the server's stored order is
 * read back through the app's own API stack.
 */
package com.jalvatro.sdk.ui.checkout;

import static com.jalvatro.start.Start.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import com.google.gson.Gson;
import com.jalvatro.app.R;
import com.jalvatro.app.di.NetModule;
import com.jalvatro.app.ui.home.HomeActivity;
import com.jalvatro.sdk.data.net.model.ApiUserOrder;
import com.jalvatro.sdk.ui.Shop;
import com.jalvatro.sdk.ui.promotion.PromotionActivity;
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartActivity;
import com.jalvatro.start.Start;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Checkout of two of a case: postage from the server, shipping, an address added and edited, promo code, the order placed (images uploaded) with WeChat Pay, which leaves it unpaid; the server's order follows the quantity. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @BeforeClass
    public static void serve() throws Exception { Start.serve(); }

    @Test
    public void order() throws Exception {
        HomeActivity home = Shop.signedIn();
        Shop.addToCart("Green case", 30f);
        ShoppingCartActivity cart = Shop.cart(home);
        RecyclerView rows = cart.findViewById(R.id.vShoppingCartList);
        assertTrue(Start.await(() -> rows.getChildCount() == 1));
        tap(rows.getChildAt(0).findViewById(R.id.vPlus));
        // One plus doubles the quantity: 2 x 30 = 60.
        assertTrue(Start.await(() -> Start.visibleTexts(cart).contains("Total: ¥60.00")));
        CheckoutActivity checkout = Shop.checkout(cart);
        // Checkout adds postage: 60 + 17 = 77.
        assertTrue(Start.await(() -> Start.visibleTexts(checkout).contains("Total: ¥77.00")));
        tap(checkout.findViewById(R.id.vShippingMethod));
        Shop.pick(1);
        // The shipping method at position 1 lowers the postage to 8: 60 + 8 = 68.
        assertTrue(Start.await(() -> Start.visibleTexts(checkout).contains("Total: ¥68.00")));

        tap(checkout.findViewById(R.id.vPlaceOrder));
        assertTrue(Start.await(() -> "Please enter the address".equals(ShadowToast.getTextOfLatestToast())));

        Shop.address(checkout, "Li Lei", "Han Meimei");
        tap(checkout.findViewById(R.id.vPromotion));
        Intent intent = shadowOf(checkout).getNextStartedActivity();
        PromotionActivity promotions = Start.start(intent);
        shadowOf(promotions).clickMenuItem(R.id.menuAddPromotion);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.vInputPromoCodeLayout)).getEditText().setText("WELCOME10");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        RecyclerView list = promotions.findViewById(R.id.vPromotionList);
        assertTrue(Start.await(() -> list.getChildCount() == 1));
        tap(list.getChildAt(0));
        // The activities are built separately, so the chosen promotion is handed to checkout by
        // hand.
        shadowOf(checkout).receiveResult(intent, shadowOf(promotions).getResultCode(), shadowOf(promotions).getResultIntent());
        // WELCOME10 takes 10 off: 68 - 10 = 58.
        assertTrue(Start.await(() -> Start.visibleTexts(checkout).contains("Total: ¥58.00")));

        tap(checkout.findViewById(R.id.vWechatPay));
        tap(checkout.findViewById(R.id.vPlaceOrder));
        // String.valueOf turns a missing toast into "null", which fails the match instead of
        // throwing; R\d+ accepts any order number.
        assertTrue(Start.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("Order R\\d+ placed, not paid yet")));
        assertTrue(checkout.isFinishing());

        // Builds the API client from NetModule's own providers and asks the server for the
        // signed-in user's orders with the account's token.
        NetModule net = new NetModule();
        ApiUserOrder placed = net.tbApi(net.retrofit(new Gson(), net.okhttpClient()))
                .retrieveUserOrders(home.cleenAm.getAuthToken(), "", "", "", "k").blockingFirst().getOrders().get(0);
        // A subtotal of 60 shows the server received quantity 2; its total of 58 matches the
        // screen.
        assertEquals(60f, placed.getOrderSubTotal(), 0.001f);
        assertEquals(58f, placed.getOrderTotal(), 0.001f);
    }
}
