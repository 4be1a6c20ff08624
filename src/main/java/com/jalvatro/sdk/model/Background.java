/*
 * Holds the three resolutions of a page background image and whether it belongs to a cover. The
 * values are copied either from a stored ORMBackground row or set through the setters.
 */
package com.jalvatro.sdk.model;

import com.jalvatro.sdk.database.ORMBackground;

import java.io.Serializable;

/**
 * Background model class
 */
public class Background implements Serializable {

    private String thumbPath; //低分辨率
    private String displayPath;  //显示用，中分辨率
    private String printPath;    //打印用，高分辨率

    private boolean isCover;//是否为封面

    public Background() {
    }

    /**
     * Copies all four fields from the database row; a null row fails with NullPointerException on
     * the first getter.
     */
    public Background(ORMBackground background) {
        this.thumbPath = background.getThumbPath();
        this.displayPath = background.getDisplayPath();
        this.printPath = background.getPrintPath();
        this.isCover = background.isCover();
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getDisplayPath() {
        return displayPath;
    }

    public void setDisplayPath(String displayPath) {
        this.displayPath = displayPath;
    }

    public String getPrintPath() {
        return printPath;
    }

    public void setPrintPath(String printPath) {
        this.printPath = printPath;
    }

    public boolean isCover() {
        return isCover;
    }

    /**
     * Page.applyTemplate sets this to true for front and back covers and to false for normal
     * pages.
     */
    public void setCover(boolean isCover) {
        this.isCover = isCover;
    }
}
