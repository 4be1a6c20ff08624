/*
 * Runs Making's whole path from Home "+" to the book editor and checks the intent it ends with:
 * the editor class, variant id 1 for the A4 Photo Book, and the same three photo paths in order.
 */
package com.jalvatro.app.ui.product;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.jalvatro.sdk.ui.album.editor.BookActivity;
import com.jalvatro.start.Start;
import java.util.ArrayList;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives the bitmaps that Making.photos draws and compresses real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductListTest {
    @BeforeClass
    public static void serve() throws Exception { Start.serve(); }

    /** Signed in, Home "+": the categories of the served products, a category's SKUs, the intro, the picker; the photos go to the book editor. */
    @Test
    public void aBookIsMadeFromTheChosenSkuAndPhotos() throws Exception {
        ArrayList<String> photos = Making.photos(3);
        Intent book = Making.make("Photo book", "A4 Photo Book", photos);
        assertEquals(BookActivity.class.getName(), book.getComponent().getClassName());
        // -1 as the default makes a missing extra fail instead of matching.
        assertEquals(1L, book.getLongExtra(BookActivity.In_VariantId, -1));
        assertEquals(photos, book.getStringArrayListExtra(BookActivity.In_Photos));
    }
}
