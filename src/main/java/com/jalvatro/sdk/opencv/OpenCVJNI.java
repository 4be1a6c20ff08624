/*
 * Both methods read channel 3 of a four-channel Mat as alpha. handlePngText rewrites the first
 * three channels in place. getMaskByAlpha writes a single-channel mask into the Mat it is given.
 */
package com.jalvatro.sdk.opencv;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.List;

/**
 * Operations on four-channel (PNG) images for the page renderers.
 */
public class OpenCVJNI {

    /**
     * Lays the colour of a four-channel image over white by its alpha, so the transparent
     * background of rendered text becomes white and the image can be copied without a mask.
     * The alpha channel is kept; other images are left as they are.
     */
    public static void handlePngText(Mat mat) {
        if (mat.channels() != 4) return;
        List<Mat> channels = new ArrayList<>();
        Core.split(mat, channels);
        Mat alpha = channels.get(3);
        for (int i = 0; i < 3; i++) {
            Mat c = channels.get(i);
            Core.bitwise_not(c, c);
            // Each colour becomes 255 - (255 - c) * alpha / 255: black text at alpha 128 turns
            // 127, alpha 0 gives white, and alpha 255 keeps c.
            Core.multiply(c, alpha, c, 1 / 255.0);
            Core.bitwise_not(c, c);
        }
        Core.merge(channels, mat);
    }

    /**
     * mask = 255 where the image is not fully transparent, 0 elsewhere (all 255 without alpha).
     */
    public static void getMaskByAlpha(Mat src, Mat mask) {
        if (src.channels() != 4) {
            mask.create(src.size(), CvType.CV_8UC1);
            mask.setTo(Scalar.all(255));
            return;
        }
        Core.extractChannel(src, mask, 3);
        // Any alpha above 0 becomes 255, so alpha 1 counts as visible.
        Imgproc.threshold(mask, mask, 0, 255, Imgproc.THRESH_BINARY);
    }
}
