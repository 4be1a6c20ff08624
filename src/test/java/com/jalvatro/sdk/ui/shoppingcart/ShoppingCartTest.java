/*
 * Adds two cases at 30 and 40, opens the cart from Home and checks the listed titles, prices and
 * the total of 70, then checks a quantity change and a deletion.
 */
package com.jalvatro.sdk.ui.shoppingcart;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import java.util.Arrays;
import com.jalvatro.app.R;
import com.jalvatro.app.ui.home.HomeActivity;
import com.jalvatro.sdk.ui.Shop;
import com.jalvatro.start.Start;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home menu "Cart": the cart lists its items at their prices, a quantity changes, an item is deleted. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    @BeforeClass
    public static void serve() throws Exception { Start.serve(); }

    @Test
    public void listChangeQuantityDelete() throws Exception {
        HomeActivity home = Shop.signedIn();
        Shop.addToCart("Blue case", 30f);
        Shop.addToCart("Red case", 40f);
        ShoppingCartActivity cart = Shop.cart(home);
        RecyclerView list = cart.findViewById(R.id.vShoppingCartList);
        assertTrue(Start.await(() -> Start.visibleTexts(cart).containsAll(Arrays.asList("Blue case", "¥30.0", "Red case", "¥40.0", "Total: ¥70.00"))));

        // Row 1 is Blue case, the first added: raising it to 2 gives 2 x 30 + 40 = 100.
        Start.tap(list.getChildAt(1).findViewById(R.id.vPlus));
        assertTrue(Start.await(() -> Start.visibleTexts(cart).contains("Total: ¥100.00")
                && "2".equals(((TextView) list.getChildAt(1).findViewById(R.id.vQuantity)).getText().toString())));

        // Row 0 is Red case: deleting it leaves 2 x 30 = 60 and removes its title.
        Start.tap(list.getChildAt(0).findViewById(R.id.vDelete));
        assertTrue(Start.await(() -> Start.visibleTexts(cart).contains("Total: ¥60.00") && !Start.visibleTexts(cart).contains("Red case")));
    }
}
