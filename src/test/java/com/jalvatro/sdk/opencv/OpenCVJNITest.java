/*
 * Checks two native helpers on a three-pixel four-channel image: handlePngText flattens
 * transparency onto white while keeping the alpha byte, and getMaskByAlpha then marks each pixel
 * whose alpha is not zero.
 */
package com.jalvatro.sdk.opencv;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenCVJNITest {
    @Test
    public void transparentPixelsTurnWhiteAndLeaveTheMask() {
        System.loadLibrary("opencv_java3");
        // transparent, opaque black, half transparent black
        Mat png = new Mat(1, 3, CvType.CV_8UC4);
        png.put(0, 0, new byte[]{0, 0, 0, 0, 0, 0, 0, (byte) 255, 0, 0, 0, (byte) 128});
        OpenCVJNI.handlePngText(png);
        byte[] pixels = new byte[12];
        png.get(0, 0, pixels);
        // Java bytes are signed, so -1 here is 255.
        assertArrayEquals(new byte[]{-1, -1, -1, 0, 0, 0, 0, -1, 127, 127, 127, (byte) 128}, pixels);

        Mat mask = new Mat();
        OpenCVJNI.getMaskByAlpha(png, mask);
        byte[] m = new byte[3];
        mask.get(0, 0, m);
        assertArrayEquals(new byte[]{0, -1, -1}, m);
    }
}
