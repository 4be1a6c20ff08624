// Stands in for OpenCV's Android Utils: copies an ARGB_8888 Bitmap's pixels into an RGBA (8UC4) Mat.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {
    /** Fills mat (made w x h, 8UC4) with the bitmap's pixels as R, G, B, A bytes. */
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        // getPixels yields unpremultiplied colours, while OpenCV by default keeps the bitmap's
        // premultiplied ones.
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        byte[] data = new byte[px.length * 4];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            data[4 * i] = (byte) (c >> 16);
            data[4 * i + 1] = (byte) (c >> 8);
            data[4 * i + 2] = (byte) c;
            data[4 * i + 3] = (byte) (c >>> 24);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }
}
