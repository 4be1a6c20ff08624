/*
 * Drives the phone-case editor under Robolectric from a one-photo product to the cart. The test
 * waits until the crop view paints the photo, taps add-to-cart, then checks that the cart screen
 * was the next activity started and that the DAO holds an item with the product's title.
 * showsPhoto is shared with PickerAndCropTest.
 */
package com.jalvatro.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.jalvatro.app.ui.product.Making;
import com.jalvatro.sdk.R;
import com.jalvatro.sdk.di.TBInjector;
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartActivity;
import com.jalvatro.start.Start;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneCaseTest {
    @BeforeClass
    public static void serve() throws Exception { Start.serve(); }

    /** The photo on the case: once it shows, the print image is produced and the case goes to the cart. */
    @Test
    public void aPhoneCaseIsProducedAndAddedToTheCart() throws Exception {
        Activity editor = Start.start(Making.make("Phone case", "Phone Case", Making.photos(1)));
        View crop = editor.findViewById(R.id.vPhoneCaseCrop);
        // await returns false once its rounds run out, so a photo that never paints fails here
        // rather than hanging.
        assertTrue(Start.await(() -> showsPhoto(crop)));
        Start.tap(editor.findViewById(R.id.vAddToShoppingCart));
        Start.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The DAO is read through Making.db and polled each round until some item carries the
        // title "Phone Case" or await gives up.
        assertTrue(Start.await(() -> Making.db(() -> TBInjector.shoppingDAO.getAllItems()).stream().anyMatch(i -> "Phone Case".equals(i.getTitle()))));
    }

    /** What the user sees in the middle of the crop view: the photo, once it is loaded. */
    static boolean showsPhoto(View crop) {
        // A fresh ARGB_8888 bitmap starts with every pixel 0, so a center pixel other than 0 means
        // the view drew something there; the view must already be laid out, as its width and
        // height size the bitmap.
        Bitmap seen = Bitmap.createBitmap(crop.getWidth(), crop.getHeight(), Bitmap.Config.ARGB_8888);
        crop.draw(new Canvas(seen));
        return seen.getPixel(crop.getWidth() / 2, crop.getHeight() / 2) != 0;
    }
}
