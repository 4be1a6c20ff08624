package com.jalvatro.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.jalvatro.app.ui.product.Making;
import com.jalvatro.sdk.R;
import com.jalvatro.sdk.di.TBInjector;
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartActivity;
import com.jalvatro.start.Start;
import java.util.ArrayList;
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

    /** The photo on the case: the print image is produced and the case goes to the cart. */
    @Test
    public void aPhoneCaseIsProducedAndAddedToTheCart() throws Exception {
        ArrayList<String> photo = Making.photos(1);
        Activity editor = Start.start(Making.make("Phone case", "Phone Case", photo));
        Making.await(() -> false);
        editor.findViewById(R.id.vAddToShoppingCart).performClick();
        Making.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Phone Case", Making.db(() -> TBInjector.shoppingDAO.getAllItems().get(0).getTitle()));
    }
}
