/*
 * Holds a slot's text and its styling: font face and size, alignment, background, text and stroke
 * colors, stroke width, and the path of a rendered image. Because it extends Content and is
 * Serializable, every field added here is written along with it and must itself be serializable.
 * The fields are package-private, so other classes in this package can read them without the
 * accessors.
 */
package com.jalvatro.sdk.model;

import java.io.Serializable;

/**
 * Text content placed in a slot; for printing the text is drawn to the bitmap at imagePath.
 */
public class Label extends Content implements Serializable {
    String text;
    String faceName;
    /**
     * text, faceName and imagePath stay null until they are set.
     */
    String imagePath;
    /**
     * These ints have no range checks, and each is 0 until set.
     */
    int alignment;
    int backgroundColor;
    int foregroundColor;
    int strokeColor;
    int strokeWidth;
    int fontSize;

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    public String getFaceName() { return faceName; }

    public void setFaceName(String faceName) { this.faceName = faceName; }

    public String getImagePath() { return imagePath; }

    public void setImagePath(String imagePath) { this.imagePath = imagePath; }

    public int getAlignment() { return alignment; }

    public void setAlignment(int alignment) { this.alignment = alignment; }

    public int getBackgroundColor() { return backgroundColor; }

    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }

    public int getForegroundColor() { return foregroundColor; }

    public void setForegroundColor(int foregroundColor) { this.foregroundColor = foregroundColor; }

    public int getStrokeColor() { return strokeColor; }

    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }

    public int getStrokeWidth() { return strokeWidth; }

    public void setStrokeWidth(int strokeWidth) { this.strokeWidth = strokeWidth; }

    public int getFontSize() { return fontSize; }

    public void setFontSize(int fontSize) { this.fontSize = fontSize; }
}
