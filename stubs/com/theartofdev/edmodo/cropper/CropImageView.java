// Stands in for Android-Image-Cropper's CropImageView: shows an image with a crop window of a fixed aspect ratio that is dragged over it, rotates, and crops.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

/**
 * Unlike the library's CropImageView, a FrameLayout whose crop window can also be resized, this is
 * a plain View whose window keeps the largest size of its aspect ratio, is only dragged, and is
 * reset to the centre after each rotation or ratio change.
 */
public class CropImageView extends View {
    /**
     * No OFF value here, unlike the library's Guidelines.
     */
    public enum Guidelines { ON_TOUCH, ON }

    public enum ScaleType { FIT_CENTER, CENTER }

    private final Paint dim = new Paint(), frame = new Paint();
    private final RectF window = new RectF();
    private Bitmap source, rotated;
    private int rotation, aspectX = 1, aspectY = 1;
    private boolean fixedAspectRatio, showOverlay = true, touching;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private float lastX, lastY;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim.setColor(Color.argb(0x88, 0, 0, 0));
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3);
    }

    /** Zooming is not offered: the image is always shown whole. */
    public void setAutoZoomEnabled(boolean enabled) {}

    /** The crop window keeps its size (the largest of the aspect ratio) and is only moved. */
    public void setMinCropResultSize(int minWidth, int minHeight) {}

    public void setFixedAspectRatio(boolean fixed) { fixedAspectRatio = fixed; resetWindow(); }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        fixedAspectRatio = true;
        resetWindow();
    }

    public void setGuidelines(Guidelines guidelines) { this.guidelines = guidelines; invalidate(); }

    public void setScaleType(ScaleType scaleType) { this.scaleType = scaleType; invalidate(); }

    public void setShowCropOverlay(boolean show) { showOverlay = show; invalidate(); }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) { this.listener = listener; }

    public void setImageUriAsync(Uri uri) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                // Decoded at full size with no EXIF rotation applied, which the library does
                // apply; on failure only a log line is written and a null bitmap is set, with no
                // error listener.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("CropImageView", "can not load " + uri, e);
            }
            Bitmap loaded = bitmap;
            post(() -> setImageBitmap(loaded));
        }).start();
    }

    private void setImageBitmap(Bitmap bitmap) {
        source = rotated = bitmap;
        rotation = 0;
        resetWindow();
    }

    public void rotateImage(int degrees) {
        if (source == null) return;
        rotation = ((rotation + degrees) % 360 + 360) % 360;
        Matrix m = new Matrix();
        m.setRotate(rotation);
        rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
        resetWindow();
    }

    private void resetWindow() {
        if (rotated == null) return;
        float w = rotated.getWidth(), h = rotated.getHeight();
        if (fixedAspectRatio && aspectX > 0 && aspectY > 0) {
            float s = Math.min(w / aspectX, h / aspectY);
            window.set(0, 0, s * aspectX, s * aspectY);
            window.offset((w - window.width()) / 2, (h - window.height()) / 2);
        } else {
            window.set(0, 0, w, h);
        }
        invalidate();
    }

    /** The window in image pixels (of the image as rotated). */
    private Rect getCropWindowRect() {
        return new Rect(Math.round(window.left), Math.round(window.top), Math.round(window.right), Math.round(window.bottom));
    }

    /** Moves the crop window by (dx, dy) image pixels, keeping it inside the image. */
    private void moveCropWindow(float dx, float dy) {
        if (rotated == null) return;
        dx = Math.max(-window.left, Math.min(rotated.getWidth() - window.right, dx));
        dy = Math.max(-window.top, Math.min(rotated.getHeight() - window.bottom, dy));
        window.offset(dx, dy);
        invalidate();
    }

    /** Crops on the calling thread's next turn and hands the result to the listener. */
    public void getCroppedImageAsync() {
        if (rotated == null) return;
        Rect win = getCropWindowRect();
        // The crop runs right here on the calling thread, not in the background as in the library;
        // only the listener call is posted.
        Bitmap cropped = Bitmap.createBitmap(rotated, win.left, win.top, win.width(), win.height());
        Matrix toRotated = new Matrix();
        toRotated.setRotate(rotation);
        RectF bounds = new RectF(0, 0, source.getWidth(), source.getHeight());
        toRotated.mapRect(bounds);
        toRotated.postTranslate(-bounds.left, -bounds.top);
        Matrix toSource = new Matrix();
        toRotated.invert(toSource);
        RectF crop = new RectF(window);
        toSource.mapRect(crop);
        CropResult result = new CropResult(cropped,
                new Rect(Math.round(crop.left), Math.round(crop.top), Math.round(crop.right), Math.round(crop.bottom)),
                new Rect(0, 0, source.getWidth(), source.getHeight()));
        post(() -> { if (listener != null) listener.onCropImageComplete(this, result); });
    }

    private float scale() {
        float s = Math.min(getWidth() / (float) rotated.getWidth(), getHeight() / (float) rotated.getHeight());
        // CENTER here still shrinks an image larger than the view to fit, while the library's
        // CENTER does not scale it.
        return scaleType == ScaleType.CENTER ? Math.min(1, s) : s;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (rotated == null) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                moveCropWindow((e.getX() - lastX) / scale(), (e.getY() - lastY) / scale());
                break;
            default:
                touching = false;
                invalidate();
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rotated == null) return;
        float s = scale();
        canvas.save();
        canvas.translate((getWidth() - rotated.getWidth() * s) / 2, (getHeight() - rotated.getHeight() * s) / 2);
        canvas.scale(s, s);
        canvas.drawBitmap(rotated, 0, 0, null);
        if (showOverlay) {
            float w = rotated.getWidth(), h = rotated.getHeight();
            canvas.drawRect(0, 0, w, window.top, dim);
            canvas.drawRect(0, window.bottom, w, h, dim);
            canvas.drawRect(0, window.top, window.left, window.bottom, dim);
            canvas.drawRect(window.right, window.top, w, window.bottom, dim);
            canvas.drawRect(window, frame);
            if (guidelines == Guidelines.ON || guidelines == Guidelines.ON_TOUCH && touching) {
                for (int i = 1; i < 3; i++) {
                    float x = window.left + window.width() * i / 3, y = window.top + window.height() * i / 3;
                    canvas.drawLine(x, window.top, x, window.bottom, frame);
                    canvas.drawLine(window.left, y, window.right, y, frame);
                }
            }
        }
        canvas.restore();
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Rect cropRect, wholeImageRect;

        CropResult(Bitmap bitmap, Rect cropRect, Rect wholeImageRect) {
            this.bitmap = bitmap;
            this.cropRect = cropRect;
            this.wholeImageRect = wholeImageRect;
        }

        public Bitmap getBitmap() { return bitmap; }

        public Rect getCropRect() { return cropRect; }

        public Rect getWholeImageRect() { return wholeImageRect; }
    }
}
