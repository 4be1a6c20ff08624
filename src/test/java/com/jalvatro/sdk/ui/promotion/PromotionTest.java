package com.jalvatro.sdk.ui.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import com.jalvatro.app.R;
import com.jalvatro.app.ui.home.HomeActivity;
import com.jalvatro.sdk.ui.Shop;
import com.jalvatro.start.Start;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** UserProfile "my welfare": my coupons are listed; one is added by its code; an empty code is refused. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    @BeforeClass
    public static void serve() throws Exception { Start.serve(); }

    @Test
    public void listAndAddByCode() {
        HomeActivity home = Shop.signedIn();
        Start.tap(home.findViewById(R.id.vUserButton));
        Start.idle();
        Start.tap(home.findViewById(R.id.vMyWelfare));
        PromotionActivity promotions = Start.start(shadowOf(home).getNextStartedActivity());
        assertTrue(Start.await(() -> Start.visibleTexts(promotions).contains("No promotions yet")));

        add(promotions, "SHIP20");
        RecyclerView list = promotions.findViewById(R.id.vPromotionList);
        assertTrue(Start.await(() -> Start.visibleTexts(promotions).contains("Free shipping")));

        add(promotions, "");
        assertTrue(Start.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static void add(PromotionActivity promotions, String code) {
        shadowOf(promotions).clickMenuItem(R.id.menuAddPromotion);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((TextInputLayout) dialog.findViewById(R.id.vInputPromoCodeLayout)).getEditText().setText(code);
        Start.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
