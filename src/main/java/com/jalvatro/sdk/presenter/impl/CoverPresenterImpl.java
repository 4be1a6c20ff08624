/*
 * Builds front-cover and back-cover pages from the current album's print-info pages and lets a
 * caller cycle through the alternatives for each side. init reads the print info from AlbumManager
 * and splits every loaded page into a half-width front copy and a half-width back copy. These
 * copies fill two lists that the getters and navigation methods read. One instance is shared
 * through getInstance, and init must run before any other method because printInfo and both lists
 * are assigned only there.
 */
package com.jalvatro.sdk.presenter.impl;

import com.jalvatro.sdk.AlbumManager;
import com.jalvatro.sdk.SDKLogger;
import com.jalvatro.sdk.loader.PageLoader;
import com.jalvatro.sdk.model.Page;
import com.jalvatro.sdk.model.PrintInfo;
import com.jalvatro.sdk.model.Slot;

import java.util.ArrayList;
import java.util.List;

public class CoverPresenterImpl extends BasePresenter {

    private static CoverPresenterImpl instance;

    /**
     * Creates the instance lazily on the first call and returns that same instance afterwards.
     */
    public static CoverPresenterImpl getInstance(){
        if(instance == null){
            instance = new CoverPresenterImpl();
        }
        return instance;
    }

    private CoverPresenterImpl(){

    }

    public void init(){
        printInfo = AlbumManager.Companion.getInstance().getCurrentAlbum().getPrintInfo();
        // Calling init again builds new lists, so navigation no longer finds pages handed out
        // earlier and falls back to its wrap-around case.
        splitCoverPages(PageLoader.getPrintInfoPages(printInfo.getId()));
        SDKLogger.INSTANCE.i("front pages : " + frontPages );
        SDKLogger.INSTANCE.i("back pages : " + backPages );

    }
    private List<Page> frontPages;
    private List<Page> backPages;
    private PrintInfo printInfo;

    public double getSpineWidth(double pageHeight){
        // Scales the spine width by the ratio of pageHeight to the cover's print height; for
        // example, spine 10, print height 300 and pageHeight 600 give 20.
        return printInfo.getSpineWidth() / printInfo.getCoverPrintSize().height * pageHeight;
    }

    private void splitCoverPages(List<Page> pages){
        frontPages = new ArrayList<>();
        backPages = new ArrayList<>();
        // Both lists are reset before the empty check, so with no pages the getters return null
        // instead of failing.
        if(pages == null || pages.isEmpty())
            return;
        for(Page page : pages){
            Page frontCover = createFrontCover(page);
            Page backCover = createBackCover(page);
            // A null cover comes only from a failed clone, and it is left out of the list.
            if(frontCover != null) {
                frontPages.add(frontCover);
            }
            if(backCover != null) {
                backPages.add(backCover);
            }
        }
    }

    private Page createFrontCover(Page page){
        Page frontCover = null;
        try {
            frontCover = page.clone();
            frontCover.setType(Page.PageType.FRONT_COVER);
            frontCover.getSize().width = (page.getSize().width /2);
            List<Slot> slots = new ArrayList<>();
            for(Slot slot : page.getSlots()){
                // Keeps only the slots whose rectangle lies inside the halved page's rectangle,
                // clones each one and moves its center left by the half width; for example, a page
                // width of 1000 becomes 500, and a center x of 700 becomes 200.
                if(frontCover.getRectF().contains(slot.getRectF())) {
                    Slot s = slot.clone();
                    s.getCenter().x = (int) (s.getCenter().x - frontCover.getSize().width) ;
                    slots.add(s);
                }
            }
            SDKLogger.INSTANCE.i(frontCover + " front cover size : " + frontCover.getSize());
            frontCover.setSlots(slots);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return frontCover;
    }

    private Page createBackCover(Page page) {
        Page backCover = null;
        try {
            backCover = page.clone();
            backCover.setType(Page.PageType.BACK_COVER);
            backCover.getSize().width = (page.getSize().width / 2);
            List<Slot> slots = new ArrayList<>();
            for (Slot slot : page.getSlots()) {
                // Matching slots are added as the source page's own Slot objects, not clones, and
                // keep their coordinates.
                if (backCover.getRectF().contains(slot.getRectF()))
                    slots.add(slot);
            }
            SDKLogger.INSTANCE.i(backCover + " back cover size : " + backCover.getSize());
            backCover.setSlots(slots);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return backCover;
    }


    public Page getFirstFrontCover() {
        if(!frontPages.isEmpty())
            return frontPages.get(0);
        else
            return null;
    }

    public Page getFirstBackCover() {
        if(!backPages.isEmpty())
            return backPages.get(0);
        else
            return null;
    }

    public Page getPreCoverPageLayout(Page page){
        switch (page.getType()){
            case FRONT_COVER:
                return getPreCoverPageLayout(page, frontPages);
            case BACK_COVER:
                return getPreCoverPageLayout(page, backPages);
            default:
                return null;
        }
    }

    public Page getNextCoverPageLayout(Page page){
        switch (page.getType()){
            case FRONT_COVER:
                return getNextCoverPageLayout(page, frontPages);
            case BACK_COVER:
                return getNextCoverPageLayout(page, backPages);
            default:
                return null;
        }
    }

    public Page getPreCoverPageLayout(Page target, List<Page> pages){
        SDKLogger.INSTANCE.i("get pre cover page layout for "+target + " from " + pages);
        if(pages == null || pages.isEmpty())
            return null;
        int index = pages.indexOf(target);
        // Index 0, or -1 when the target is not in the list, wraps around to the last page.
        if(index > 0){
            return pages.get(index - 1);
        }else
            return pages.get(pages.size()-1);
    }

    public Page getNextCoverPageLayout(Page target, List<Page> pages){
        SDKLogger.INSTANCE.i("get next cover page layout for "+target + " from " + pages);
        Page page = null;
        if(!pages.isEmpty()){
            int index = pages.indexOf(target);
            SDKLogger.INSTANCE.i("index is "+index);
            // The last page, or a target not in the list, wraps around to the first page; an empty
            // list gives null.
            if(index > -1 && index < pages.size() - 1){
                page = pages.get(index + 1);
            }else{
                page = pages.get(0);
            }
        }
        return page;
    }
}
