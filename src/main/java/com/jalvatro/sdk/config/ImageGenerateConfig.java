package com.jalvatro.sdk.config;

public final class ImageGenerateConfig {

    /**
     * Whether need to generate images with given sizes or not.
     */
    public final boolean isGenerateGivenSizeImages() {
        // Always false, so callers never take the given-size generation path.
        return false;
    }

}
