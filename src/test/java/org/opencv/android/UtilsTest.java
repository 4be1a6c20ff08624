package org.opencv.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {
    @Test
    public void bitmapPixelsBecomeRgbaBytesAndComeBack() {
        nu.pattern.OpenCV.loadLocally();
        Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.argb(255, 10, 20, 30));
        bitmap.setPixel(1, 0, Color.argb(255, 200, 100, 0));
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        assertEquals(CvType.CV_8UC4, mat.type());
        byte[] rgba = new byte[8];
        mat.get(0, 0, rgba);
        assertArrayEquals(new byte[]{10, 20, 30, (byte) 255, (byte) 200, 100, 0, (byte) 255}, rgba);

        Mat gray = new Mat(1, 2, CvType.CV_8UC1);
        gray.put(0, 0, new byte[]{50, (byte) 250});
        Utils.matToBitmap(gray, bitmap);
        assertEquals(Color.rgb(50, 50, 50), bitmap.getPixel(0, 0));
        assertEquals(Color.rgb(250, 250, 250), bitmap.getPixel(1, 0));
    }
}
