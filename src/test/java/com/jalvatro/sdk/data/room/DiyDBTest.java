/*
 * Exercises the album and image tables of an in-memory DiyDB: which albums count as drafts, how
 * pages are ordered and carry their own decorations, and how image records are shared by path.
 * setUp builds a fresh database and DAOs before every test and tearDown closes it, so no rows leak
 * from one test into the next.
 */
package com.jalvatro.sdk.data.room;

import static org.junit.Assert.assertEquals;

import android.arch.persistence.room.Room;
import com.jalvatro.sdk.data.model.constants.AlbumType;
import com.jalvatro.sdk.data.model.constants.DecorType;
import com.jalvatro.sdk.data.model.constants.DiyImageFitType;
import com.jalvatro.sdk.data.model.constants.PrivacyType;
import com.jalvatro.sdk.data.room.dao.AlbumDAO;
import com.jalvatro.sdk.data.room.dao.ImageDAO;
import com.jalvatro.sdk.data.room.entity.DiyAlbum;
import com.jalvatro.sdk.data.room.entity.DiyDecor;
import com.jalvatro.sdk.data.room.entity.DiyPage;
import java.util.Date;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiyDBTest {
    private DiyDB db;
    private AlbumDAO albums;
    private ImageDAO images;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DiyDB.class).allowMainThreadQueries().build();
        albums = db.albumDao();
        images = db.imageDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Inserts an album whose only varying fields are title, creation time and the ordered flag,
     * and returns its row id.
     */
    private long album(String title, long createdAt, boolean ordered) {
        return albums.addAlbum(new DiyAlbum(1, 2, title, 3, AlbumType.values()[0], false, PrivacyType.public_, true, false,
                new Date(createdAt), 0, 0, "", ordered, -1, 0));
    }

    /**
     * Adds a page with the given number to the album and returns the page's row id, which the
     * decor helper and the assertions use.
     */
    private long page(long albumId, int number) {
        return albums.addDiyPage(new DiyPage(albumId, 5, number, -1, -1, -1, false, 0));
    }

    private void decor(DecorType type, long slot, long pageId, long imageId) {
        albums.addDiyDecor(new DiyDecor(type, slot, pageId, imageId, "", DiyImageFitType.CENTER_CROP, 0f, 0));
    }

    @Test
    public void draftsAreTheUnorderedAlbumsNewestFirst() {
        // Creation times 1000 and 3000 around an ordered album let one test check both the filter,
        // which drops the ordered album, and the newest-first order.
        album("old", 1000, false);
        album("ordered", 2000, true);
        album("new", 3000, false);
        List<DiyAlbum> drafts = albums.getDrafts();
        assertEquals(2, drafts.size());
        assertEquals("new", drafts.get(0).getTitle());
        assertEquals("old", drafts.get(1).getTitle());
    }

    @Test
    public void pagesComeInPageOrderWithTheirOwnDecors() {
        long albumId = album("book", 1000, false);
        // Page 2 is inserted before page 1, so the order read back must come from the page number,
        // not from insertion order.
        long second = page(albumId, 2);
        long first = page(albumId, 1);
        // Only the first page gets an image decoration; the second gets a text decoration in slot
        // 12 with image id -1, so each page's decor query must return only its own rows.
        decor(DecorType.IMAGE, 11, first, images.getImage("/a.jpg").getId());
        decor(DecorType.TEXT, 12, second, -1);
        List<DiyPage> pages = albums.getDiyPages(albumId);
        assertEquals(first, pages.get(0).getId());
        assertEquals(second, pages.get(1).getId());
        assertEquals(1, albums.getDecorsForPage(first).size());
        assertEquals(12, albums.getDiyDecor(second, 12).getTemplateSlotId());
    }

    @Test
    public void anImageIsRecordedOncePerPath() {
        long id = images.getImage("/a.jpg").getId();
        assertEquals(id, images.getImage("/a.jpg").getId());
        assertEquals("/a.jpg", images.get(id).getOriginPath());
    }
}
