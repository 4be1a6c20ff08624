/*
 * Shows a picture from a file path in a fixed-aspect crop view, lets the user rotate it in
 * 90-degree steps, and returns the crop rectangle and rotation to the caller. onCreate reads the
 * path and aspect ratio from the launching intent and configures the view; the crop button starts
 * an asynchronous crop whose completion callback converts the crop rectangle into the coordinates
 * of the rotated image. Aspect ratio and rotation are saved and restored across recreation, and
 * analytics session tracking follows onResume and onPause.
 */
package com.jalvatro.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * Edit Activity
 */
public class EditActivity extends Activity implements CropImageView.OnCropImageCompleteListener {

    private String imagePath;
    private int aspectRatioX;
    private int aspectRatioY;
    /**
     * Total rotation in degrees, kept to 0, 90, 180 or 270 by the rotate handler.
     */
    private float rotation = 0;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // save instance data
        outState.putInt("ASPECT_RATIO_X", aspectRatioX);
        outState.putInt("ASPECT_RATIO_Y", aspectRatioY);
        outState.putFloat("ROTATION", rotation);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so the values restored below replace the ones read from the intent
        // there.
        super.onRestoreInstanceState(savedInstanceState);

        // restore instance data
        aspectRatioX = savedInstanceState.getInt("ASPECT_RATIO_X");
        aspectRatioY = savedInstanceState.getInt("ASPECT_RATIO_Y");
        rotation = savedInstanceState.getFloat("ROTATION");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        imagePath = getIntent().getStringExtra("path");
        // Missing extras fall back to 10 by 10, a square crop.
        aspectRatioX = getIntent().getIntExtra("ASPECT_RATIO_X", 10);
        aspectRatioY = getIntent().getIntExtra("ASPECT_RATIO_Y", 10);

        Log.d("PrintTask", "photo_path:" + imagePath);

        initCropView();

    }

    private void initCropView() {
        final CropImageView cropView = (CropImageView) findViewById(R.id.crop_view);
        cropView.setAutoZoomEnabled(false);
        cropView.setFixedAspectRatio(true);
        cropView.setGuidelines(CropImageView.Guidelines.ON_TOUCH);
        // The image loads from the file path on a background task; a null path makes the File
        // constructor throw here.
        cropView.setImageUriAsync(Uri.fromFile(new File(imagePath)));
        cropView.setScaleType(CropImageView.ScaleType.CENTER);
        cropView.setShowCropOverlay(true);
        cropView.setOnCropImageCompleteListener(this);
        cropView.setMinCropResultSize(100, 100);
        Button rotate_button = (Button) findViewById(R.id.Button_rotate);
        rotate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropView.rotateImage(90);
                // The view and this field turn together so the returned rotation matches what the
                // user sees.
                rotation += 90;

                // Folds the running total back into one turn, e.g. 270 + 90 = 360, and 360 % 360 =
                // 0, so it resets to 0.
                switch ((int) (rotation % 360)) {
                    case 0:
                    case 1:
                        rotation = 0;
                        break;
                    case 90:
                        rotation = 90;
                        break;
                    case 180:
                        rotation = 180;
                        break;
                    case 270:
                        rotation = 270;
                        break;
                    default:
                        rotation = 0;
                        break;
                }
            }
        });
        cropView.setAspectRatio(aspectRatioX, aspectRatioY);
        Button crop_button = (Button) findViewById(R.id.Button_crop);
        crop_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Completion arrives in onCropImageComplete because this activity was registered
                // as the listener.
                cropView.getCroppedImageAsync();
            }
        });
    }

    /**
     * Called when image crop completed; maps the crop rectangle into the rotated image
     * and returns it with the path and rotation.
     *
     * @param view   the crop image view that completed the crop.
     * @param result the crop image result data.
     */
    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        Intent intent = new Intent();
        intent.putExtra("path", imagePath);
        Rect rect = new Rect();

        RectF wholeImageRect = new RectF(result.getWholeImageRect());
        RectF wholeImageMappedRect = new RectF();
        RectF cropRect = new RectF(result.getCropRect());
        RectF cropMappedRect = new RectF();
        Matrix mapMatrix = new Matrix();
        // Rotating about the origin moves the image partly into negative coordinates; e.g. a
        // 400x300 image at 90 degrees maps to left -300, top 0, right 0, bottom 400.
        mapMatrix.setRotate(rotation, 0, 0);
        mapMatrix.mapRect(wholeImageMappedRect, wholeImageRect);
        mapMatrix.mapRect(cropMappedRect, cropRect);

        // Shifts by the rotated image's width or height on whichever axis went negative, putting
        // it back at the origin; in that example a crop of (100,50,200,150) rotates to
        // (-150,100,-50,200) and shifts by 300 to (150,100,250,200).
        mapMatrix.setTranslate(wholeImageMappedRect.left < 0 ? wholeImageMappedRect.width() : 0, wholeImageMappedRect.top < 0 ? wholeImageMappedRect.height() : 0);
        mapMatrix.mapRect(cropMappedRect);

        // Casting truncates toward zero, dropping fractional pixels.
        rect.left = (int) cropMappedRect.left;
        rect.top = (int) cropMappedRect.top;
        rect.right = (int) cropMappedRect.right;
        rect.bottom = (int) cropMappedRect.bottom;
        intent.putExtra("rectF", rect);
        intent.putExtra("rotation", rotation);
        SDKLogger.INSTANCE.i("Rotation:" + rotation + " CropRect:" + rect + " WholeImageRect:" + result.getWholeImageRect());

        setResult(RESULT_OK, intent);
        finish();
    }
}
