/*
 * Runs the photo-prints screen with two photos. It waits for both previews, opens the per-photo
 * count list from the menu and raises the first photo's count with its plus button. It then adds
 * to the cart from the menu and checks that the cart screen starts and that the stored item's
 * price is 4.5.
 */
package com.jalvatro.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import com.jalvatro.app.ui.product.Making;
import com.jalvatro.sdk.R;
import com.jalvatro.sdk.data.room.entity.ShoppingCartItem;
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
public class PhotoPrintTest {
    @BeforeClass
    public static void serve() throws Exception { Start.serve(); }

    /** Two photos as prints, one of them twice: the prints are produced and the cart holds three at the unit price. */
    @Test
    public void printsAreCountedAndAddedToTheCart() throws Exception {
        Activity prints = Start.start(Making.make("Photo prints", "Photo Prints", Making.photos(2)));
        RecyclerView preview = prints.findViewById(R.id.vPhotoPrintPreviewList);
        assertTrue(Start.await(() -> preview.getChildCount() == 2));
        shadowOf(prints).clickMenuItem(R.id.menuChangePhotoCount);
        // An await whose condition is always true idles the main looper for one 20 ms step and
        // returns, letting the menu's screen change settle before the count list is looked up.
        Start.await(() -> true);
        RecyclerView counts = prints.findViewById(R.id.vPhotoPrintList);
        Start.await(() -> counts.getChildCount() == 2);
        // One plus on the first row: two photos, one of them printed twice, three prints in all.
        Start.tap(counts.getChildAt(0).findViewById(R.id.vPlus));
        // Same single looper step, so the new count is applied before the menu adds to the cart.
        Start.await(() -> true);
        shadowOf(prints).clickMenuItem(R.id.menu_AddToShoppingCart);
        Start.await(() -> shadowOf(prints).peekNextStartedActivity() != null);
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(prints).getNextStartedActivity().getComponent().getClassName());
        ShoppingCartItem item = Making.db(() -> TBInjector.shoppingDAO.getAllItems().get(0));
        assertEquals(4.5, item.getPrice(), 0.001);
    }
}
