/*
 * Calls the native page generator through its wrapper with two small layout pools: standard
 * layouts 11, 12 and 13, and spread layouts 21 and 22. generate passes the photo count and page
 * limits, checks each returned layout against its id and the preference asked for, and sums pages
 * and image slots. placed receives the number of photos the generator placed.
 */
package com.jalvatro.sdk.cpppagegenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The generator as BookRepo.buildPages calls it: layouts with their image slot counts in, layout ids out. */
@RunWith(RobolectricTestRunner.class)
public class TBThemePageGeneratorTest {
    /**
     * The layout pools are rebuilt before each test; placed is the one-slot out-parameter the
     * wrapper writes.
     */
    private TBCPPPageVector std, spread;
    private final int[] placed = new int[1];

    @Before
    public void setUp() {
        // The wrapper's native methods need the library loaded before any call.
        System.loadLibrary("TBThemePageGenerator");
        std = new TBCPPPageVector();
        spread = new TBCPPPageVector();
        // Standard: 11 with 1 slot, 12 with 2, 13 with 2 and marked as front page. Spreads: 21
        // with 3, 22 with 4.
        add(std, 11, 1, false);
        add(std, 12, 2, false);
        add(std, 13, 2, true);
        add(spread, 21, 3, false);
        add(spread, 22, 4, false);
    }

    private static void add(TBCPPPageVector v, long id, int slots, boolean front) {
        TBCPPPage page = new TBCPPPage();
        page.setID(id);
        // Ids above 20 are spreads, which lets generate check the kind from the id alone.
        page.setIsSpread(id > 20);
        page.setIsFrontPageLayout(front);
        page.setNumberOfUserImageSlots(slots);
        v.add(page);
    }

    /** {pages, slots} of the generated book; asserts every layout is one of the kind asked for. */
    private int[] generate(int photos, int minPages, int maxPages, TBCPPThemeSpreadPreference preference) {
        // maxPages comes before minPages among the arguments.
        TBCPPPageVector pages = TBThemePageGenerator_Wrapper.generatePages(photos, 0, true, 2, 1, 4, 2,
                maxPages, minPages, false, true, placed, std, spread, preference);
        int count = 0, slots = 0;
        for (int i = 0; i < pages.size(); i++) {
            TBCPPPage page = pages.get(i);
            boolean isSpread = page.getID() > 20;
            assertEquals(isSpread, page.getIsSpread());
            // Under ALL_SPREAD every layout must be a spread; under any other preference none may
            // be.
            assertEquals(preference == TBCPPThemeSpreadPreference.TBCPP_THEME_SPREAD_PERFERENCE___ALL_SPREAD, isSpread);
            // A spread counts as two pages, so ten spreads make 20.
            count += isSpread ? 2 : 1;
            slots += page.getNumberOfUserImageSlots();
        }
        return new int[]{count, slots};
    }

    @Test
    public void photosFillSpreadsWithinThePageLimits() {
        TBCPPThemeSpreadPreference allSpread = TBCPPThemeSpreadPreference.TBCPP_THEME_SPREAD_PERFERENCE___ALL_SPREAD;
        // fill: the fewest pages whose slots take all 30 photos (10 spreads of 3)
        assertEquals("[20, 30]", java.util.Arrays.toString(generate(30, 20, 40, allSpread)));
        // Every photo is placed when the slots hold them all.
        assertEquals(30, placed[0]);
        // overflow: 40 pages of 4-photo spreads, the rest stays out
        assertEquals("[40, 80]", java.util.Arrays.toString(generate(200, 20, 40, allSpread)));
        // Only the 80 slots of 20 four-photo spreads are filled from the 200 photos.
        assertEquals(80, placed[0]);
        // underfill: the minimum pages with the fewest spare slots
        assertEquals("[20, 30]", java.util.Arrays.toString(generate(5, 20, 40, allSpread)));
        // All 5 photos are placed, leaving 25 slots empty.
        assertEquals(5, placed[0]);
    }

    @Test
    public void standardPagesShareThePhotosEvenlyAfterTheFrontPage() {
        // Unlike generate, this passes true as the tenth argument and limits of 10 and 4 pages,
        // and asks for standard pages only.
        TBCPPPageVector pages = TBThemePageGenerator_Wrapper.generatePages(7, 0, true, 2, 1, 4, 2, 10, 4, true,
                true, placed, std, spread, TBCPPThemeSpreadPreference.TBCPP_THEME_SPREAD_PREFERENCE___ALL_STD);
        assertEquals(4, pages.size());
        // The first page is layout 13, the only one marked as front page.
        assertEquals(13, pages.get(0).getID());
        int slots = 0;
        for (int i = 0; i < pages.size(); i++) {
            assertTrue(pages.get(i).getID() < 20);
            slots += pages.get(i).getNumberOfUserImageSlots();
        }
        // The slots add up to exactly the 7 photos over 4 pages, e.g. 2 + 2 + 2 + 1.
        assertEquals(7, slots);
    }
}
