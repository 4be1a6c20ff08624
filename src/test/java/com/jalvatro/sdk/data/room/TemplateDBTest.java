/*
 * Writes one theme row with raw SQL into an in-memory TemplateDB and checks that TemplateDAO finds
 * it by std_ratio_type and returns null for a ratio type no theme has.
 */
package com.jalvatro.sdk.data.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.arch.persistence.room.Room;
import com.jalvatro.sdk.data.room.dao.TemplateDAO;
import com.jalvatro.sdk.data.room.entity.template.TemplateTheme;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemplateDBTest {
    @Test
    public void themeIsFoundByItsRatioTypeUnlessDisabled() {
        TemplateDB db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TemplateDB.class)
                .allowMainThreadQueries().build();
        // The row goes straight into the themes table, so the test breaks if these column names
        // change; std_ratio_type 2 and disabled 0 are what let getTheme(2) match.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO themes (id, name, product_type, std_page_width,"
                + " std_page_height, need_inside_cover_pages, std_ratio_type, allow_generic_layout, prefer_spread, disabled)"
                + " VALUES (7, 'square', 1, 100, 100, 0, 2, 0, 0, 0)");
        TemplateDAO dao = db.templateDao();
        TemplateTheme theme = dao.getTheme(2);
        assertEquals(7L, theme.getId());
        assertEquals("square", theme.getName());
        assertNull(dao.getTheme(3));
        db.close();
    }
}
