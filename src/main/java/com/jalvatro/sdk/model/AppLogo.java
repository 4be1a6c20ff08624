/*
 * Holds the display, thumbnail and print image paths of a logo item placed in a slot, along with
 * text fields and a public partner name. Each availability check passes one path to
 * Utils.isFileAvailable. The String overload of equals compares the argument with the display
 * path.
 */
package com.jalvatro.sdk.model;

import com.jalvatro.sdk.utils.Utils;

import java.io.Serializable;

public class AppLogo extends Content implements Serializable {
    String identifier;
    String imageDisplayPath;
    String imageThumbPath;
    String imagePrintPath;
    String title;
    String desc;
    public String partnerName;

    public String getDisplayPath() {
        return imageDisplayPath;
    }

    public String getImagePrintPath() {
        return imagePrintPath;
    }

    public void setDisplayPath(String imageDisplayPath) {
        this.imageDisplayPath = imageDisplayPath;
    }

    public void setPrintPath(String imagePrintPath) {
        this.imagePrintPath = imagePrintPath;
    }

    public boolean equals(String v) {
        return this.imageDisplayPath.equals(v);
    }

    /**
     * True only when the display, thumbnail and print paths all pass Utils.isFileAvailable; &&
     * stops at the first path that fails.
     */
    public boolean isAllPathAvailable() {
        return isDisplayPathAvailable() && imageThumbPathAvailable() && imagePrintPathAvailable();
    }

    public boolean isDisplayPathAvailable() {
        return Utils.isFileAvailable(imageDisplayPath);
    }

    public boolean imageThumbPathAvailable() {
        return Utils.isFileAvailable(imageThumbPath);
    }

    public boolean imagePrintPathAvailable() {
        return Utils.isFileAvailable(imagePrintPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        if (o instanceof Image) {
            return equals(((Image) o).getDisplayPath());
        }
        return false;
    }
}
