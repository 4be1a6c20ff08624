/*
 * Holds one editable page: its size, slots, background, type and flags. A page is built empty,
 * from an ORMPage row, or by applyTemplate pairing template slots with assets. Identity is a
 * generated uid rather than the database id, so equals follows the uid, clone keeps it and
 * applyTemplate replaces it. Front and back covers are treated as the two halves of one spread
 * template.
 */
package com.jalvatro.sdk.model;

import android.graphics.RectF;

import com.jalvatro.sdk.SDKLogger;
import com.jalvatro.sdk.database.ORMPage;
import com.jalvatro.sdk.photos.Asset;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Page Class, stored user layout settings during editing. All the slots, theme info and background info.
 */
public class Page implements Serializable, Cloneable {
    public enum PageType{
        NORMAL,//普通页
        FRONT_COVER,//封面
        BACK_COVER//封底
    }

    protected Size size;
    protected List<Slot> slots = new ArrayList<>();
    protected Background background;
    boolean isGutterSafe;
    long id;
    long themeId;
    long stdRatioType;
    long backgroundId;
    long printInfoId;
    boolean isSpread;
    private String printPageUrl = "";
    private String previewPageUrl = "";
    boolean isFirstPage;
    String thumbPath;
    boolean isOverlayMode;
    long index;
    boolean isFrontPageLayout;
    PageType type = PageType.NORMAL;
    /**
     * Every new instance gets a random UUID joined to the current time in milliseconds by an
     * underscore; equals depends only on this value.
     */
    String uid = generateUID();

    public Page() {
        size = new Size();
    }

    /**
     * Fields not read from the row keep their initializers: type is NORMAL, the slot list is
     * empty, background is null and uid is newly generated.
     */
    public Page(ORMPage ormPage) {
        this.id = ormPage.getId();
        this.thumbPath = ormPage.getThumbPath();
        this.themeId = ormPage.getThemeId();
        this.stdRatioType = ormPage.getStdRatioType();
        this.printInfoId = ormPage.getPrintInfoId();
        this.backgroundId = ormPage.getBackgroundId();
        this.isSpread = ormPage.isSpread();

        this.size = new Size();
        this.size.set(ormPage.getWidth(), ormPage.getHeight());

        this.index = ormPage.getIndex();
        this.isGutterSafe = ormPage.isGutterSafe();
        this.isFrontPageLayout = ormPage.isFrontPageLayout();
        this.printPageUrl = "";
    }

    /**
     * A front cover occupies the right half of a double-width area. With width 500 and height 700
     * it spans 500 to 1000 horizontally and 0 to 700 vertically. Other types span 0 to width. With
     * no size, the rectangle stays at all zeros.
     */
    public RectF getRectF() {
        RectF res = new RectF();
        if (size != null) {
            res.left = type == PageType.FRONT_COVER ? (float)size.width : 0;
            res.top = 0;
            res.right = type == PageType.FRONT_COVER ? (float)size.width * 2 : (float)size.width;
            res.bottom = (float)size.height;
        }
        return res;
    }

    public long getThemeId() {
        return themeId;
    }

    public boolean isOverlayMode() {
        return isOverlayMode;
    }

    public void setOverlayMode(boolean overlayMode) {
        isOverlayMode = overlayMode;
    }

    public long getStdRatioType() {
        return stdRatioType;
    }

    public String getPrintPageUrl() {
        return printPageUrl;
    }

    public void setPrintPageUrl(String printPageUrl) {
        this.printPageUrl = printPageUrl;
    }

    public String getPreviewPageUrl() {
        return previewPageUrl;
    }

    public void setPreviewPageUrl(String previewPageUrl) {
        this.previewPageUrl = previewPageUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isGutterSafe() {
        return isGutterSafe;
    }

    public void setGutterSafe(boolean isGutterSafe) {
        this.isGutterSafe = isGutterSafe;
    }

    public boolean isSpread() {
        return isSpread;
    }

    public void setSpread(boolean isSpread) {
        this.isSpread = isSpread;
    }

    public Size getSize() {
        return this.size;
    }

    /**
     * Passes the argument to set on the existing Size object instead of replacing the field, so
     * the object returned by getSize stays the same instance.
     */
    public void setSize(Size size) {
        this.size.set(size);
    }

    public boolean isFrontPageLayout() {
        return isFrontPageLayout;
    }

    public void setIsFrontPageLayout(boolean isFrontPageLayout) {
        this.isFrontPageLayout = isFrontPageLayout;
    }

    public int getSlotCount() {
        return slots.size();
    }

    /**
     * Counts only slots whose content-type code equals Image's value, 1, so labels (2) and app
     * logos (100) are skipped.
     */
    public int getImageSlotCount() {
        int imgSlotCount = 0;

        for (Slot s : slots) {
            if (s.getContentType() == Content.ContentType.Image.getValue()) {
                ++imgSlotCount;
            }
        }
        return imgSlotCount;
    }

    /**
     * Returns a new list holding the same Slot objects: adding or removing entries leaves the page
     * unchanged, but edits to a slot reach it.
     */
    public List<Slot> getImageSlots() {
        ArrayList<Slot> imgSlotCount = new ArrayList<Slot>();

        for (Slot s : slots) {
            if (s.getContentType() == Content.ContentType.Image.getValue()) {
                imgSlotCount.add(s);
            }
        }
        return imgSlotCount;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    public void setSlots(List<Slot> slots) {
        this.slots.clear();
        this.slots.addAll(slots);
    }

    public Background getBackground() {
        return background;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public void setStdRatioType(long stdRatioType) {
        this.stdRatioType = stdRatioType;
    }

    public void setPrintInfoId(long printInfoId) {
        this.printInfoId = printInfoId;
    }

    @Override
    public boolean equals(Object o) {
        // Two pages are equal only when they carry the same non-null uid, regardless of id or
        // content. A clone therefore equals its source until setUid or applyTemplate changes one
        // of them.
        if (o instanceof Page) {
            Page page = (Page) o;
            return uid != null && uid.equals(page.uid);
        }
        return false;
    }

    @Override
    public Page clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so size and slots are then replaced by new copies
        // holding each slot's clone. Background stays the same object in both pages, and when size
        // is null the slot list does too.
        Page copy = (Page) super.clone();
        if (size != null) {
            copy.size = new Size(size.width, size.height);
            copy.slots = new ArrayList<>();
            for (Slot s : slots) {
                copy.slots.add(s.clone());
            }
        }
        return copy;
    }

    public long getPrintInfoId() {
        return printInfoId;
    }

    /**
     * The very first page of the book.
     */
    public boolean isFirstPage() {
        // A spread never counts as the first page, whatever the flag says.
        return !isSpread() && isFirstPage;
    }

    public void setFirstPage(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public void setType(PageType type) {
        this.type = type;
    }

    public PageType getType() {
        return type;
    }

    public boolean isFrontCover() {
        return type == PageType.FRONT_COVER;
    }

    public boolean isBackCover() {
        return type == PageType.BACK_COVER;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "(" + id + ")";
    }

    public static String generateUID(){
        return UUID.randomUUID() + "_" + System.currentTimeMillis();
    }

    /**
     * Resets the page from a template page. It assigns a new uid and copies the overlay flag,
     * spread flag and size. It sets the type and points the background at files under the
     * template's folder. It then rebuilds the slots from the template slots, taking assets from
     * the front of the list.
     */
    public void applyTemplate(String tName, TemplatePage tPage, PageType type, List<Asset> assets) {
        setUid(Page.generateUID());
        isOverlayMode = tPage.isOverlayMode();
        isSpread = tPage.isSpread();
        size.set(tPage.getWidth(), tPage.getHeight());

        this.type = type;
        if (background == null) {
            background = new Background();
        }
        switch (type) {
            case NORMAL:
                background.setCover(false);
                break;
            // Cover templates describe the whole spread, so the width is halved and the spread
            // flag is cleared: a template 1000 wide gives a cover page 500 wide.
            case FRONT_COVER:
            case BACK_COVER:
                background.setCover(true);
                size.width = size.width / 2.0;
                isSpread = false;
                break;
        }
        // For a template named "Spring" with display path "bg.jpg", this gives
        // "Jalvatro/Template/Spring/bg.jpg".
        String folder = "Jalvatro/Template/"+tName+"/";
        background.setDisplayPath(folder+tPage.getDisplayPath());
        background.setPrintPath(folder+tPage.getPrintPath());
        background.setThumbPath(folder+tPage.getThumbPath());

        slots.clear();
        for (TemplateSlot tSlot : tPage.getSlots()) {
            // Slots stop being created once the asset list is empty, so a page can end up with
            // fewer slots than its template.
            if (assets.isEmpty()) {
                break; // 已经没有图片填了。
            }
            Asset asset = assets.get(0);
            Slot slot = tSlot.toSlot(asset);
            if (type == PageType.FRONT_COVER) {
                // Keeps a slot only if its right edge passes the half width, then moves its center
                // left by that half width. With a half width of 500, a slot 200 wide centered at
                // 700 has its right edge at 800, so it is kept and moved to 200.
                if (slot.getCenter().x + slot.getSize().width / 2.0 > size.width) {
                    SDKLogger.INSTANCE.i("add slot to frontend cover");
                    Point center = slot.getCenter();
                    center.x = (int)(center.x - size.width);
                    slots.add(slot);
                }
            } else if (type == PageType.BACK_COVER) {
                // Keeps a slot only if its right edge lies before the half width; its coordinates
                // are left unchanged.
                if (slot.getCenter().x + slot.getSize().width / 2.0 < size.width) { // 转换后的slot未加pageSize到x。
                    SDKLogger.INSTANCE.i("add slot to backend cover");
                    slots.add(slot);
                }
            } else {
                SDKLogger.INSTANCE.i("add slot normal page");
                slots.add(slot);
            }
            // Only normal pages remove the used asset; on covers, assets.get(0) returns the same
            // asset for each template slot.
            if (type == PageType.NORMAL) {
                assets.remove(asset);
            }
        }
    }
}
