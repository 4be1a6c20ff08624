/*
 * Gson-mapped description of one template page: its slots, its overlay and spread flags, its
 * thumbnail, print and display paths, its size and its index. The slot list is final and created
 * empty, so a page parsed without a slots key still has a usable list. getSlots returns that live
 * list for callers to read or fill.
 */
package com.jalvatro.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TemplatePage {
    @SerializedName("slots")
    private final List<TemplateSlot> slots = new ArrayList<>();

    @SerializedName("is_overlay_mode")
    private boolean isOverlayMode;

    @SerializedName("is_spread")
    private boolean isSpread;

    @SerializedName("thumb_path")
    private String thumbPath;

    @SerializedName("print_path")
    private String printPath;

    @SerializedName("display_path")
    private String displayPath;

    /**
     * Width and height are read from the JSON as doubles, unlike the long output print sizes in
     * TemplateType.
     */
    @SerializedName("width")
    private double width;

    @SerializedName("height")
    private double height;

    /**
     * Filled from the JSON key idx rather than a key named index.
     */
    @SerializedName("idx")
    private int index;

    public boolean isOverlayMode() {
        return isOverlayMode;
    }

    public void setOverlayMode(boolean overlayMode) {
        isOverlayMode = overlayMode;
    }

    public boolean isSpread() {
        return isSpread;
    }

    public void setSpread(boolean spread) {
        isSpread = spread;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getPrintPath() {
        return printPath;
    }

    public void setPrintPath(String printPath) {
        this.printPath = printPath;
    }

    public String getDisplayPath() {
        return displayPath;
    }

    public void setDisplayPath(String displayPath) {
        this.displayPath = displayPath;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<TemplateSlot> getSlots() {
        return slots;
    }
}
