/*
 * Holds the base image of a render: besides the inherited geometry, it carries the overlays drawn
 * onto it and the path the result is written to.
 */
package com.jalvatro.sdk.render;

import java.util.List;

public class OpenCVBackgroundImage extends OpenCVBaseImage {

    private List<OpenCVOverlayImage> overlayImages;
    private String outputPath;

    public List<OpenCVOverlayImage> getOverlayImages() {
        return overlayImages;
    }

    public void setOverlayImages(List<OpenCVOverlayImage> overlayImages) {
        this.overlayImages = overlayImages;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }
}
