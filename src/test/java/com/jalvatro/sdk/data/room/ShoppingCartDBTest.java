/*
 * Stores cart items in an in-memory ShoppingCartDB and checks lookup by extraId and by id,
 * newest-first listing by added time, in-place update of a stored item, and that the list of page
 * image ids survives the round trip.
 */
package com.jalvatro.sdk.data.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.arch.persistence.room.Room;
import com.jalvatro.sdk.data.model.constants.PrivacyType;
import com.jalvatro.sdk.data.model.constants.ProductType;
import com.jalvatro.sdk.data.room.dao.ShoppingDAO;
import com.jalvatro.sdk.data.room.entity.ShoppingCartItem;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartDBTest {
    /**
     * Items differ only in extraId and added time; everything else, including page image ids 4 and
     * 5, is fixed.
     */
    private static ShoppingCartItem item(long extraId, long addedAt) {
        return new ShoppingCartItem(extraId, 3, ProductType.Album, 1, 2, 3, Arrays.asList(4L, 5L), 1,
                new Date(addedAt), 9.5f, "book " + extraId, PrivacyType.public_, 0);
    }

    @Test
    public void itemsAreFoundByTheirAlbumListedNewestFirstAndUpdatedInPlace() {
        ShoppingCartDB db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ShoppingCartDB.class)
                .allowMainThreadQueries().build();
        ShoppingDAO dao = db.shoppingDao();
        dao.addItem(item(11, 1000));
        dao.addItem(item(12, 2000));

        ShoppingCartItem stored = dao.getItemByExtraId(11);
        assertEquals(Arrays.asList(4L, 5L), stored.getPageImageIds());
        // The update goes through the copy read back, which carries the generated id used to match
        // the row.
        stored.setQuantity(3);
        dao.updateItem(stored);

        List<ShoppingCartItem> all = dao.getAllItems();
        assertEquals(2, all.size());
        assertEquals(12, all.get(0).getExtraId());
        assertEquals(3, dao.getItemById(stored.getId()).getQuantity());
        // No item has extraId 13, so the lookup yields null rather than throwing.
        assertNull(dao.getItemByExtraId(13));
        db.close();
    }
}
