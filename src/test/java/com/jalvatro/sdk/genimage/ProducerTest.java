/*
 * Checks the page renderer by writing small inputs with OpenCV, building a ProducePage, running
 * Producer.produce and reading the written page back as a BGR Mat. The first test places a JPEG
 * photo and a half-transparent PNG side by side on a 100x50 page and samples single pixels. The
 * second draws red text and looks for any strongly coloured pixel. Both load the OpenCV native
 * library first, since Mat and Imgcodecs need it.
 */
package com.jalvatro.sdk.genimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.RectF;
import com.jalvatro.sdk.commonutils.SizeF;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ProducerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pageHoldsBothImagesCroppedAndMaskedOnWhite() throws Exception {
        System.loadLibrary("opencv_java3");
        // a red photo, 40x20 (BGR); a PNG 20x20 whose left half is opaque blue, right half transparent
        String photo = new File(tmp.getRoot(), "photo.jpg").getPath();
        Mat red = new Mat(20, 40, CvType.CV_8UC3, new Scalar(0, 0, 255));
        // With center crop into the 50x50 slot, the 40x20 photo is scaled by 2.5 to 100x50 and
        // only source columns 10 to 30 remain, so these columns 0 to 10 never reach the page.
        red.submat(new Rect(0, 0, 10, 20)).setTo(new Scalar(0, 255, 0)); // green edge, cut off by center crop
        Imgcodecs.imwrite(photo, red);
        String png = new File(tmp.getRoot(), "sticker.png").getPath();
        Mat sticker = new Mat(20, 20, CvType.CV_8UC4, Scalar.all(0));
        sticker.submat(new Rect(0, 0, 10, 20)).setTo(new Scalar(255, 0, 0, 255));
        Imgcodecs.imwrite(png, sticker);

        String out = new File(tmp.getRoot(), "out/page.png").getPath();
        ProducePage page = ProducePage.Builder.Companion.create(1, new SizeF(100f, 50f), out)
                .addImage(ProduceImage.Companion.create(photo).renderTo(new RectF(0, 0, 50, 50)))
                .addImage(ProduceImage.Companion.create(png).renderTo(new RectF(50, 0, 100, 50)).scaleType(ProduceImage.NONE))
                .build();
        Producer.Companion.produce(page, null);

        Mat result = Imgcodecs.imread(out);
        // Mat.get takes row then column, so these sample row 25 at columns 5, 45, 60 and 90. A
        // tolerance of 8 absorbs JPEG colour loss, while the white is checked exactly.
        assertArrayEquals(new double[]{0, 0, 255}, result.get(25, 5), 8);     // red; the green edge is cropped away
        assertArrayEquals(new double[]{0, 0, 255}, result.get(25, 45), 8);
        assertArrayEquals(new double[]{255, 0, 0}, result.get(25, 60), 8);    // blue half of the PNG
        assertArrayEquals(new double[]{255, 255, 255}, result.get(25, 90), 0); // its transparent half keeps the white page
    }

    /** A text item is drawn in its own colour, not in black. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textIsDrawnInItsColour() throws Exception {
        System.loadLibrary("opencv_java3");
        String out = new File(tmp.getRoot(), "text.png").getPath();
        Producer.Companion.produce(ProducePage.Builder.Companion.create(1, new SizeF(200f, 100f), out)
                .addText(new ProduceText("HH", new RectF(0, 0, 200, 100), 60f, TextAlignment.Start, Color.RED)).build(), null);
        Mat result = Imgcodecs.imread(out);
        boolean coloured = false;
        for (int y = 0; y < result.rows(); y++) {
            for (int x = 0; x < result.cols(); x++) {
                double[] p = result.get(y, x);
                // A channel spread above 128 means a saturated colour. Black, white and grey
                // antialiasing give a spread near 0, while pure red in BGR, (0, 0, 255), gives
                // 255.
                coloured |= Math.max(p[0], Math.max(p[1], p[2])) - Math.min(p[0], Math.min(p[1], p[2])) > 128;
            }
        }
        assertTrue(coloured);
    }
}
