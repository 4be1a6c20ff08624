/*
 * Image item carrying display, thumbnail, URL and print paths, plus an identifier, title and
 * description. Availability checks pass each path to Utils.isFileAvailable. Two images count as
 * equal when their display paths match, so equals-based list lookups go by display path rather
 * than by identifier.
 */
package com.jalvatro.sdk.model;

import com.jalvatro.sdk.utils.Utils;

import java.io.Serializable;

public class Image extends Content implements Serializable {
    String identifier;
    String imageDisplayPath;
    String imageThumbPath;
    String imageUrlPath;
    String imagePrintPath;
    String title;
    String desc;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getImageUrlPath() {
        return imageUrlPath;
    }

    public void setImageUrlPath(String imageUrlPath) {
        this.imageUrlPath = imageUrlPath;
    }

    public String getDisplayPath() {
        return imageDisplayPath;
    }

    public void setDisplayPath(String imageDisplayPath) {
        this.imageDisplayPath = imageDisplayPath;
    }

    public String getImageThumbPath() {
        return imageThumbPath;
    }

    public void setImageThumbPath(String imageThumbPath) {
        this.imageThumbPath = imageThumbPath;
    }

    public boolean equals(String v) {
        return this.imageDisplayPath.equals(v);
    }

    /**
     * True only when the display, thumbnail and print paths all pass Utils.isFileAvailable; the
     * URL path is not checked.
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
        
        // Compares display paths through the String overload, so two distinct Image objects with
        // the same display path are equal.
        if (o instanceof Image) {
            return equals(((Image) o).getDisplayPath());
        }
        return false;
    }
}
