/*
 * Mutable holder for one image in an OpenCV render: source file path, size, position, the source
 * rectangle cropped from the file and the destination rectangle it is drawn into, plus rotation in
 * degrees and a scale type code. Setters keep the references they are given, so a Rect set here
 * can later change through whoever else holds it, as OpenCVRender does when it clamps destination
 * rectangles in place.
 */
package com.jalvatro.sdk.render;

import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;

public class OpenCVBaseImage {

    protected String path;
    protected Size size;
    protected Point position;
    protected Rect destRect;
    protected Rect srcRect;
    protected float rotateDegree;
    protected int scaleType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public Point getPosition() {
        return position;
    }

    public void setPosition(Point position) {
        this.position = position;
    }

    public Rect getSrcRect() {
        return srcRect;
    }

    public void setSrcRect(Rect srcRect) {
        this.srcRect = srcRect;
    }

    public Rect getDestRect() {
        return destRect;
    }

    public void setDestRect(Rect destRect) {
        this.destRect = destRect;
    }

    public float getRotateDegree() {
        return rotateDegree;
    }

    public void setRotateDegree(float rotateDegree) {
        this.rotateDegree = rotateDegree;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }
}
