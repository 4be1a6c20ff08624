/*
 * Helpers the selling tests share. signedIn launches the app and signs a user in, and addToCart
 * writes an image file and database rows as the making screens would. cart and checkout walk from
 * Home through the cart into checkout, and address drives AddressActivity to add, optionally
 * rename and pick an address. Each step starts the next activity itself from the intent the
 * previous one sent, and results are handed back with receiveResult, because Robolectric does
 * neither on its own.
 */
package com.jalvatro.sdk.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import com.jalvatro.app.R;
import com.jalvatro.app.ui.home.HomeActivity;
import com.jalvatro.app.ui.product.Making;
import com.jalvatro.app.ui.login.LoginRepo;
import com.jalvatro.sdk.data.model.constants.PrivacyType;
import com.jalvatro.sdk.data.model.constants.ProductType;
import com.jalvatro.sdk.data.room.entity.Image;
import com.jalvatro.sdk.data.room.entity.ShoppingCartItem;
import com.jalvatro.sdk.di.TBInjector;
import com.jalvatro.sdk.ui.address.AddressActivity;
import com.jalvatro.sdk.ui.checkout.CheckoutActivity;
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartActivity;
import com.jalvatro.start.Start;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Date;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the selling jobs share: a signed-in user on Home, cart rows as the making screens leave them, dialog picks. */
public class Shop {
    /** Starts the app and registers and signs in a new user, as LoginRepo and CleenAccountManager do. */
    public static HomeActivity signedIn() {
        HomeActivity home = (HomeActivity) Start.launch();
        Making.signIn(home);
        return home;
    }

    /** A rendered phone case in the cart: its images on the device, a ShoppingDAO row. */
    public static void addToCart(String title, float price) throws Exception {
        // The file is named after the title, so two items with the same title share one file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), title + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 32x48 JPEG at quality 90; the rows below refer to it only by path.
            Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The DAO calls run on a separate thread and join waits for them, so both rows exist
        // before the caller opens the cart; the image's generated id links the item to its file.
        Thread thread = new Thread(() -> {
            long image = TBInjector.INSTANCE.imageDAO.add(new Image(file.getPath(), title + ".jpg", 0));
            // System.nanoTime() gives each call a different first argument.
            TBInjector.INSTANCE.shoppingDAO.addItem(new ShoppingCartItem(System.nanoTime(), 2, ProductType.PhoneCase, image, image, image,
                    Collections.singletonList(image), 1, new Date(), price, title, PrivacyType.private_, 0));
        });
        thread.start();
        thread.join();
    }

    /** Home's menu "Cart", as a tap on it. */
    public static ShoppingCartActivity cart(HomeActivity home) {
        shadowOf(home).clickMenuItem(R.id.menuShoppingCart);
        // The click only records the started intent; Start.start builds and shows that activity.
        return Start.start(shadowOf(home).getNextStartedActivity());
    }

    /** From Home's "Cart" on to checkout, with the items in the cart. */
    public static CheckoutActivity checkout(HomeActivity home) {
        return checkout(cart(home));
    }

    /** The cart's "Checkout", once the cart lists its items. */
    public static CheckoutActivity checkout(ShoppingCartActivity cart) {
        // The await's result is ignored; the tap that follows produces the intent the next line
        // starts.
        Start.await(() -> cart.findViewById(R.id.vCheckout).isEnabled());
        Start.tap(cart.findViewById(R.id.vCheckout));
        return Start.start(shadowOf(cart).getNextStartedActivity());
    }

    public static void address(CheckoutActivity checkout, String name) {
        address(checkout, name, null);
    }

    /** Adds an address through AddressActivity (the city from the picker), edits its name to the rename if one is given (a long tap on it), and picks it for the checkout. */
    public static void address(CheckoutActivity checkout, String name, String rename) {
        Start.tap(checkout.findViewById(R.id.vAddress));
        // The intent is kept so the address result can later be handed back to checkout as the
        // answer to it.
        Intent intent = shadowOf(checkout).getNextStartedActivity();
        AddressActivity address = Start.start(intent);
        Start.tap(address.findViewById(R.id.vAddAddress));
        // Lets the add form open before its fields are filled.
        Start.idle();
        ((TextView) address.findViewById(R.id.vNameInputText)).setText(name);
        ((TextView) address.findViewById(R.id.vPhoneInputText)).setText("13800001111");
        ((TextView) address.findViewById(R.id.vSubAddressInputText)).setText("1 Long Street");
        // The city comes from dialogs: three picks, at positions 1, 0 and 2, each on whichever
        // dialog is latest after the previous pick.
        Start.tap(address.findViewById(R.id.vAddressText));
        pick(1);
        pick(0);
        pick(2);
        Start.tap(address.findViewById(R.id.vSaveAddress));
        assertTrue(Start.await(() -> "Address added".equals(ShadowToast.getTextOfLatestToast())));
        // Back closes the form and returns to the address list, where row() looks for the saved
        // address.
        address.onBackPressed();
        if (rename != null) {
            View row = row(address);
            // A long click on the shown row opens the form for editing; performLongClick returns
            // true only if the click was handled.
            assertTrue(row.isShown() && row.performLongClick());
            Start.idle();
            ((TextView) address.findViewById(R.id.vNameInputText)).setText(rename);
            Start.tap(address.findViewById(R.id.vSaveAddress));
            assertTrue(Start.await(() -> "Address updated".equals(ShadowToast.getTextOfLatestToast())));
            address.onBackPressed();
        }
        Start.tap(row(address));
        // Hands AddressActivity's result code and intent to checkout as the answer to the intent
        // kept above.
        shadowOf(checkout).receiveResult(intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        String shown = rename == null ? name : rename;
        // Checkout shows the picked address as a text that begins with the final name.
        assertTrue(Start.await(() -> Start.visibleTexts(checkout).stream().anyMatch(t -> t.startsWith(shown))));
    }

    /** The address list's only row, once listed. */
    private static View row(AddressActivity address) {
        // Waits for exactly one row but ignores whether that happened, so with no row listed
        // getChildAt(0) returns null.
        RecyclerView list = address.findViewById(R.id.vAddressList);
        Start.await(() -> list.getChildCount() == 1);
        return list.getChildAt(0);
    }

    /** Picks an item of the latest dialog, as a tap on it. */
    public static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Handles both the support AlertDialog and the platform one; any other dialog fails the
        // cast. The item is clicked with no view and with its position as its id.
        if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getListView().performItemClick(null, position, position);
        else ((android.app.AlertDialog) dialog).getListView().performItemClick(null, position, position);
        // Runs what the click posted, such as the next dialog.
        Start.idle();
    }
}
