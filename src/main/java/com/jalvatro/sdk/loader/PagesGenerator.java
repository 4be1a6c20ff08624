/*
 * Bridges page layouts to a native page generator. It loads the theme's standard and spread
 * layouts through PageLoader, converts them into TBCPPPage vectors, and calls
 * TBThemePageGenerator_Wrapper.generatePages with the public configuration fields. Each page the
 * generator chooses is then reloaded from the database by id. Callers set the fields, especially
 * themeId and the image and page limits, before calling either generate method; the fields are not
 * validated here. The spread preference comes from the current album in AlbumManager, so an album
 * must be current.
 */
package com.jalvatro.sdk.loader;

import com.jalvatro.sdk.AlbumManager;
import com.jalvatro.sdk.SDKLogger;
import com.jalvatro.sdk.cpppagegenerator.TBCPPPage;
import com.jalvatro.sdk.cpppagegenerator.TBCPPPageVector;
import com.jalvatro.sdk.cpppagegenerator.TBCPPThemeSpreadPreference;
import com.jalvatro.sdk.cpppagegenerator.TBThemePageGenerator_Wrapper;
import com.jalvatro.sdk.model.Page;

import java.util.ArrayList;
import java.util.List;

public class PagesGenerator {
    /**
     * These limits and flags are passed to the native generator unchanged; unset fields keep
     * Java's defaults of 0 and false.
     */
    public int maxImagesPerSpread;
    public int minImagesPerSpread;
    public int maxNumberOfPages;
    public int minNumberOfPages;
    public int numberOfImages;
    public int startIndex;
    public int maxImagesPerPage;
    public int minImagesPerPage;
    public boolean isStartPageOnLeft;
    public boolean expectEvenNumberOfPages;
    public boolean needAutoFilledPage;
    /**
     * Theme whose layouts are loaded as the generator's candidate pages.
     */
    public long themeId;

    //Converts a Page to a TBCPPPage
    private TBCPPPage toCppPage(Page ormPage) {
        TBCPPPage page = new TBCPPPage();
        page.setID(ormPage.getId());
        page.setIsFrontPageLayout(ormPage.isFrontPageLayout());
        page.setIsSpread(ormPage.isSpread());
        // Only the image slot count and the spread and front-page flags describe a layout to the
        // generator.
        page.setNumberOfUserImageSlots(ormPage.getImageSlotCount());
        // Text slots are always reported as zero, whatever the page actually holds.
        page.setNumberOfUserTextSlots(0);
        return page;
    }

    //Loads the Page matching a TBCPPPage
    private Page toPage(TBCPPPage cppPage) {
        // Runs a fresh query by id, so the returned page also gets its slots attached by
        // PageLoader.
        return PageLoader.getPage(cppPage.getID());
    }

    private List<Page> toPageList(TBCPPPageVector cppPages) {
        // An empty vector gives null rather than an empty list.
        if (cppPages.isEmpty()) {
            return null;
        }

        List<Page> ormPages = new ArrayList<>();
        // Indexes run from 0 to size - 1, so the output keeps the generator's page order.
        long size = cppPages.size();
        for(int i = 0; i < size; i++) {
            Page page = toPage(cppPages.get(i));
            ormPages.add(page);
            SDKLogger.INSTANCE.i("add page : " + page + ", isSpread=" + page.isSpread() +
                    ", isGutterSafe=" + page.isGutterSafe() + ", isOverlayMode=" + page.isOverlayMode() +
                    ", isFirstPage=" + page.isFirstPage());
        }
        return ormPages;
    }

    private TBCPPPageVector toCppPageVector(List<Page> ormPages) {
        // A null list, which PageLoader returns when it finds no layouts, becomes null and is
        // passed to the generator as is.
        if (ormPages == null) {
            return null;
        }
        TBCPPPageVector cppPages = new TBCPPPageVector();
        for(Page page : ormPages) {
            cppPages.add(toCppPage(page));
        }
        return cppPages;
    }

    private TBCPPThemeSpreadPreference getSpreadPreference() {
        boolean preferSpread = AlbumManager.Companion.getInstance().getCurrentAlbum().getPreferSpread();
        // The album's boolean maps to either all-spread or all-standard; no mixed preference is
        // produced here.
        return preferSpread ? TBCPPThemeSpreadPreference.TBCPP_THEME_SPREAD_PERFERENCE___ALL_SPREAD : TBCPPThemeSpreadPreference.TBCPP_THEME_SPREAD_PREFERENCE___ALL_STD;
    }

    /**
     * Both candidate lists contain only gutter-safe, non-front-page layouts of the theme.
     */
    public List<Page> generatePagesWithGutterSafe() {
        List<Page> stdPages = PageLoader.getPages(false, themeId, true);
        List<Page> spreadPages = PageLoader.getPages(true, themeId, true);

        SDKLogger.INSTANCE.i("generatePagesWithGutterSafe with : numberOfImages = " + numberOfImages +
                ", startIndex = " + startIndex +
                ", isStartPageOnLeft = " + isStartPageOnLeft +
                ", maxImagesPerPage = " + maxImagesPerPage +
                ", minImagesPerPage = " + minImagesPerPage +
                ", maxImagesPerSpread = " + maxImagesPerSpread +
                ", minImagesPerSpread = " + minImagesPerSpread +
                ", maxNumberOfPages = " + maxNumberOfPages +
                ", minNumberOfPages = " + minNumberOfPages +
                ", expectEvenNumbeOfPages = " + expectEvenNumberOfPages +
                ", needAutoFilledPage = " + needAutoFilledPage +
                ", preference = " + getSpreadPreference());

        // new int[1] is a fresh one-element array on each call, and its contents are not read
        // afterwards here.
        TBCPPPageVector cppPages = TBThemePageGenerator_Wrapper.generatePages(numberOfImages,
                startIndex,
                isStartPageOnLeft,
                maxImagesPerPage,
                minImagesPerPage,
                maxImagesPerSpread,
                minImagesPerSpread,
                maxNumberOfPages,
                minNumberOfPages,
                expectEvenNumberOfPages,
                needAutoFilledPage,
                new int[1],
                toCppPageVector(stdPages),
                toCppPageVector(spreadPages),
                getSpreadPreference());

        // No generated pages gives null; otherwise each native page is mapped back to a loaded
        // Page.
        return cppPages.isEmpty() ? null : toPageList(cppPages);
    }

    /**
     * Same flow as generatePagesWithGutterSafe, but the candidates are all of the theme's template
     * layouts of each kind, whatever their gutter-safe and front-page flags.
     */
    public List<Page> generatePages() {
        SDKLogger.INSTANCE.i("generatePages with : numberOfImages = " + numberOfImages +
                ", startIndex = " + startIndex +
                ", isStartPageOnLeft = " + isStartPageOnLeft +
                ", maxImagesPerPage = " + maxImagesPerPage +
                ", minImagesPerPage = " + minImagesPerPage +
                ", maxImagesPerSpread = " + maxImagesPerSpread +
                ", minImagesPerSpread = " + minImagesPerSpread +
                ", maxNumberOfPages = " + maxNumberOfPages +
                ", minNumberOfPages = " + minNumberOfPages +
                ", expectEvenNumbeOfPages = " + expectEvenNumberOfPages +
                ", needAutoFilledPage = " + needAutoFilledPage +
                ", preference = " + getSpreadPreference());

        TBCPPPageVector cppPages = TBThemePageGenerator_Wrapper.generatePages(numberOfImages,
                startIndex,
                isStartPageOnLeft,
                maxImagesPerPage,
                minImagesPerPage,
                maxImagesPerSpread,
                minImagesPerSpread,
                maxNumberOfPages,
                minNumberOfPages,
                expectEvenNumberOfPages,
                needAutoFilledPage,
                new int[1],
                toCppPageVector(PageLoader.getPages(false, themeId)),
                toCppPageVector(PageLoader.getPages(true, themeId)),
                getSpreadPreference());

        return cppPages.isEmpty() ? null : toPageList(cppPages);
    }
}
