/*
 * Gson fills the fields from the JSON keys named in the annotations and leaves absent keys at
 * zero; toSlot then combines this geometry with one photo to build a Slot whose content is an
 * Image.
 */
package com.jalvatro.sdk.model;

import com.google.gson.annotations.SerializedName;
import com.jalvatro.sdk.photos.Asset;

/**
 * One image slot of a TemplatePage, mapped from JSON by Gson.
 */
public class TemplateSlot {
    @SerializedName("center_x")
    private int centerX;

    @SerializedName("center_y")
    private int centerY;

    @SerializedName("width")
    private double width;

    @SerializedName("height")
    private double height;

    @SerializedName("rotation")
    private double rotation;

    @SerializedName("z_position")
    private long zPosition;

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /**
     * A slot of this geometry holding the asset's photo.
     */
    public Slot toSlot(Asset asset) {
        Slot slot = new Slot();
        // Center and size are written into the Slot's own objects rather than replaced.
        slot.getCenter().set(centerX, centerY);
        slot.getSize().set(width, height);
        slot.setRotation(rotation);
        slot.setZPosition(zPosition);
        slot.setContentType(Content.ContentType.Image.getValue());
        Image image = new Image();
        // The asset's originPath serves as both the url path and the display path; a null asset
        // throws NullPointerException here.
        image.setImageUrlPath(asset.originPath);
        image.setDisplayPath(asset.originPath);
        // The image is linked back to its slot before it becomes the slot's content.
        image.setParent(slot);
        slot.setContent(image);
        return slot;
    }
}
