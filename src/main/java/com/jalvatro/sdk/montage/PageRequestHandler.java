/*
 * load asks renderedFile for the first existing local file among the page urls. It decodes that
 * file with decode, or else makes a blank bitmap. transform then applies the request's resize,
 * crop and rotation before the bitmap is wrapped in a Result. A decode failure becomes an
 * IOException, which ImageViewAction reports as an error.
 */
package com.jalvatro.sdk.montage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import com.jalvatro.sdk.model.Page;

import java.io.File;
import java.io.IOException;

/**
 * Gives the bitmap of a {@link Page}. Drawing a page is the renderer's work (ui/album), which is
 * not rebuilt here: the bitmap is the page's already rendered file when the page names one on this
 * device (its preview or print page url as a local path or file:// url), decoded with
 * BitmapFactory at the requested size; otherwise (no file, or only a remote url) it is a plain
 * blank white bitmap of the requested size.
 */
final class PageRequestHandler extends RequestHandler {

    private static final String FILE_SCHEME = "file://";

    @Override
    public boolean canHandleRequest(Request data) {
        return data.page != null;
    }

    @Override
    public Result load(Request request) throws IOException {
        File file = renderedFile(request.page);
        Bitmap bitmap;
        if (file != null) {
            bitmap = decode(file, request);
            // decodeFile gives null for a file it cannot read as an image, and that null is turned
            // into an exception.
            if (bitmap == null) {
                throw new IOException("Cannot decode " + file);
            }
        } else {
            Bitmap.Config config = request.config != null ? request.config : Bitmap.Config.ARGB_8888;
            // Bitmap.createBitmap throws on a zero dimension, so an unsized request gets a 1x1
            // bitmap, which transform then returns unchanged.
            bitmap = Bitmap.createBitmap(Math.max(1, request.targetWidth), Math.max(1, request.targetHeight), config);
            bitmap.eraseColor(Color.WHITE);
        }
        return new Result(transform(request, bitmap));
    }

    private static File renderedFile(Page page) {
        // The preview url is tried before the print url.
        for (String url : new String[]{page.getPreviewPageUrl(), page.getPrintPageUrl()}) {
            if (url == null || url.isEmpty()) {
                continue;
            }
            String path = url.startsWith(FILE_SCHEME) ? url.substring(FILE_SCHEME.length()) : url;
            File file = new File(path);
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    /** Decodes with the largest power-of-two subsampling that keeps the requested size. */
    private static Bitmap decode(File file, Request request) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (request.config != null) {
            options.inPreferredConfig = request.config;
        }
        // With no target size the file is decoded at full size in one pass.
        if (request.targetWidth != 0 || request.targetHeight != 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int sampleSize = 1;
            // Example: a 4000x3000 file with target 500x0 doubles the sample to 2, 4 and 8. It
            // stops because 4000 / 16 = 250 is below 500, and the file is decoded at 500x375.
            while ((request.targetWidth == 0 || options.outWidth / (sampleSize * 2) >= request.targetWidth)
                    && (request.targetHeight == 0 || options.outHeight / (sampleSize * 2) >= request.targetHeight)
                    && options.outWidth / (sampleSize * 2) > 0 && options.outHeight / (sampleSize * 2) > 0) {
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /** Scales (centerCrop, centerInside or exact), keeps onlyScaleDown, and rotates. */
    private static Bitmap transform(Request data, Bitmap result) {
        int inWidth = result.getWidth();
        int inHeight = result.getHeight();
        int drawX = 0;
        int drawY = 0;
        int drawWidth = inWidth;
        int drawHeight = inHeight;
        int targetWidth = data.targetWidth;
        int targetHeight = data.targetHeight;

        Matrix matrix = new Matrix();
        // The rotation is set first and the scale is pre-concatenated later, so the bitmap is
        // scaled before it is rotated.
        if (data.rotationDegrees != 0) {
            if (data.hasRotationPivot) {
                matrix.setRotate(data.rotationDegrees, data.rotationPivotX, data.rotationPivotY);
            } else {
                matrix.setRotate(data.rotationDegrees);
            }
        }

        float scaleX = 1;
        float scaleY = 1;
        if (targetWidth != 0 && targetHeight != 0 && (data.centerCrop || data.centerInside)) {
            float widthRatio = targetWidth / (float) inWidth;
            float heightRatio = targetHeight / (float) inHeight;
            if (data.centerInside) {
                // centerInside example: 1000x500 into 200x200 takes min(0.2, 0.4) = 0.2 and gives
                // 200x100.
                scaleX = scaleY = Math.min(widthRatio, heightRatio);
            } else if (widthRatio > heightRatio) {
                scaleX = scaleY = widthRatio;
                drawHeight = (int) Math.ceil(inHeight * (heightRatio / widthRatio));
                drawY = (inHeight - drawHeight) / 2;
            } else {
                // centerCrop example: 1000x500 into 200x200 has ratios 0.2 and 0.4 and scales by
                // 0.4. It keeps drawWidth = ceil(1000 * 0.5) = 500 starting at drawX = 250, which
                // gives 200x200.
                scaleX = scaleY = heightRatio;
                drawWidth = (int) Math.ceil(inWidth * (widthRatio / heightRatio));
                drawX = (inWidth - drawWidth) / 2;
            }
        } else if (targetWidth != 0 || targetHeight != 0) {
            // With one side given, both axes use that side's ratio: 400x200 to height 100 scales
            // by 0.5 to 200x100. With both sides given and no crop flag, the axes scale
            // separately.
            scaleX = targetWidth != 0 ? targetWidth / (float) inWidth : targetHeight / (float) inHeight;
            scaleY = targetHeight != 0 ? targetHeight / (float) inHeight : targetWidth / (float) inWidth;
        }
        // onlyScaleDown drops the whole scale if either axis would grow, but the crop rectangle
        // still applies.
        if (!(data.onlyScaleDown && (scaleX > 1 || scaleY > 1)) && (scaleX != 1 || scaleY != 1)) {
            matrix.preScale(scaleX, scaleY);
        }

        // With nothing to rotate, scale or crop, the decoded bitmap is returned as it is.
        if (matrix.isIdentity() && drawWidth == inWidth && drawHeight == inHeight) {
            return result;
        }
        Bitmap transformed = Bitmap.createBitmap(result, drawX, drawY, drawWidth, drawHeight, matrix, true);
        // createBitmap can hand back its source when nothing changes, so only a distinct source is
        // recycled.
        if (transformed != result) {
            result.recycle();
        }
        return transformed;
    }
}
