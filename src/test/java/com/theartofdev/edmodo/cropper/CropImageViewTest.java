package com.theartofdev.edmodo.cropper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageViewTest {
    private CropImageView.CropResult result;

    @Test
    public void cropsTheSquareWindowOfTheRotatedImageAndGivesItsRectInTheSource() throws Exception {
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        canvas.drawColor(Color.BLUE);
        canvas.clipRect(0, 0, 200, 300);
        canvas.drawColor(Color.RED);
        File file = File.createTempFile("crop", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity activity = Robolectric.setupActivity(Activity.class);
        CropImageView view = new CropImageView(activity, null);
        activity.setContentView(view);
        view.setOnCropImageCompleteListener((v, r) -> result = r);
        view.setAspectRatio(1, 1);
        view.setImageUriAsync(Uri.fromFile(file));
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            view.getCroppedImageAsync();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(new Rect(50, 0, 350, 300), result.getCropRect());

        view.rotateImage(90);
        view.getCroppedImageAsync();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Rect(0, 0, 400, 300), result.getWholeImageRect());
        assertEquals(new Rect(50, 0, 350, 300), result.getCropRect());
        assertEquals(300, result.getBitmap().getWidth());
        assertEquals(Color.RED, result.getBitmap().getPixel(150, 10));
        assertEquals(Color.BLUE, result.getBitmap().getPixel(150, 290));
    }
}
