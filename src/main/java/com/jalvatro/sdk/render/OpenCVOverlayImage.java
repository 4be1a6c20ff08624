/*
 * Builds OpenCVOverlayImage render descriptions from album model objects: one method handles a
 * slot's content and one handles a page background. For slots, the content type picks the path. A
 * photo gets a destination from the scaled, offset slot, a source crop, and a rotation combining
 * EXIF orientation with the slot's own rotation. A label or logo bitmap is placed using its
 * decoded size. Backgrounds are read from the app's external data directory and cropped for
 * covers. Both methods return null when an image cannot be measured or decoded, or the content is
 * of another type.
 */
package com.jalvatro.sdk.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.jalvatro.sdk.AlbumManager;
import com.jalvatro.sdk.SDKLogger;
import com.jalvatro.sdk.commonutils.BitmapUtil;
import com.jalvatro.sdk.model.AppLogo;
import com.jalvatro.sdk.model.Background;
import com.jalvatro.sdk.model.Content;
import com.jalvatro.sdk.model.Image;
import com.jalvatro.sdk.model.Label;
import com.jalvatro.sdk.model.Page;
import com.jalvatro.sdk.model.Size;
import com.jalvatro.sdk.model.Slot;
import com.jalvatro.sdk.model.StdPage;
import com.jalvatro.sdk.utils.Utils;

import java.io.File;
import java.io.IOException;

import org.opencv.core.Rect;

public class OpenCVOverlayImage extends OpenCVBaseImage {

    /**
     * Static and overwritten from the context's package name on every background call, so it is
     * shared by all callers.
     */
    private static String appDataDir;

    private static final String externalDataRoot = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/Android/data/";

    /**
     * Turns one slot's content into an overlay; scale is passed to Utils.scaleToOpencvRect along
     * with the slot, and the offsets are added to the rectangle it returns.
     */
    public static OpenCVOverlayImage createBackground(Slot slot,
                                                      double scale, int outOffsetX, int outOffsetY) {
        Content content = slot.getContent();
        if (content instanceof Image) {
            String imagePath = ((Image) content).getDisplayPath();
            SDKLogger.INSTANCE.i(" image : " + imagePath);
            int rotateDegree = BitmapUtil.INSTANCE.getRotateDegree(imagePath);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Reads only the image header, so no pixel memory is allocated just to learn the
            // dimensions.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opts);
            int actualImageWidth = opts.outWidth;
            int actualImageHeight = opts.outHeight;
            int imageWidth;
            int imageHeight;
            // For a 90 or 270 degree rotation the displayed width is the stored height, e.g. a
            // 4000x3000 file is treated as 3000x4000 for fitting and cropping.
            if (rotateDegree == 90 || rotateDegree == 270) {
                imageWidth = actualImageHeight;
                imageHeight = actualImageWidth;
            } else {
                imageWidth = actualImageWidth;
                imageHeight = actualImageHeight;
            }
            // An unreadable file leaves non-positive dimensions, and the slot is skipped by
            // returning null.
            if (actualImageWidth <= 0 || actualImageHeight <= 0) {
                return null;
            }
            Rect destRect = Utils.scaleToOpencvRect(slot, scale);
            destRect.x += outOffsetX;
            destRect.y += outOffsetY;

            Integer disAdvanced = AlbumManager.Companion.getInstance()
                    .getCurrentAlbum().getProduct()
                    .getProductProperties().getDisableAdvancedEditor();

            boolean disableAdvancedEditor = false;

            // A null flag or any value other than 1 keeps the advanced editor enabled.
            if (disAdvanced != null && disAdvanced == 1) {
                disableAdvancedEditor = true;
            }

            /**
             * check disable advance editor
             */
            if (disableAdvancedEditor && slot.getContentType() == 1) {

                /**
                 * just scale image, make the whole image fit inside the album page slot
                 */
                double wRatio = imageWidth * 1.0 / (destRect.width * 1.0);
                // Fit-inside scaling divides both sides by the larger ratio: a 3000x4000 image in
                // a 600x600 slot gives ratios 5 and about 6.67, so it is scaled to 450x600.
                double hRatio = imageHeight * 1.0 / (destRect.height * 1.0);

                double ratio = wRatio > hRatio ? wRatio : hRatio;

                double currentImageWidth = imageWidth / ratio;

                double currentImageHeight = imageHeight / ratio;

                /**
                 * center the scaled image in the slot
                 */
                int centerRectWidth = (int) (Math
                        .abs(destRect.width - currentImageWidth) / 2.0);

                // Centres the fitted image: in the example above x moves by (600-450)/2 = 75 and y
                // by 0.
                int centerRectHeight = (int) (Math
                        .abs(destRect.height - currentImageHeight) / 2.0);

                destRect.x = destRect.x + centerRectWidth;

                destRect.y = destRect.y + centerRectHeight;

                // Casting truncates, so the drawn size can be up to one pixel smaller than the
                // computed one.
                destRect.width = (int) currentImageWidth;

                destRect.height = (int) currentImageHeight;

            }

            OpenCVOverlayImage image = new OpenCVOverlayImage();
            image.setPath(imagePath);
            image.setDestRect(destRect);

            float exifDegree = 0.0f;
            Rect srcRect;
            // EXIF orientation is read only for files whose extension is jpg or jpeg; other files
            // keep exifDegree at 0.
            String extName = Utils.getFileExtName(imagePath);
            if (!TextUtils.isEmpty(extName)
                    && (extName.equalsIgnoreCase("jpg") || extName
                    .equalsIgnoreCase("jpeg"))) {
                try {
                    ExifInterface exif = new ExifInterface(imagePath);
                    int orientation = exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED);
                    // Orientations other than the four listed, including normal and mirrored ones,
                    // leave exifDegree at 0.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_UNDEFINED:
                            exifDegree = 0.0f;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            exifDegree = 90.0f;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            exifDegree = 180.0f;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            exifDegree = 270.0f;
                            break;
                    }
                } catch (IOException e) {
                    // A file whose EXIF cannot be read is logged and treated as unrotated.
                    Log.e("OpenCv", "unsupported image format file : "
                            + imagePath);
                }
            }
            // Java's % keeps the sign of the dividend, so a negative sum stays negative; adding
            // 360 brings it into 0 to 359, e.g. 90 + (-180) = -90 becomes 270.
            float degrees = (exifDegree + slot.getRotateDegrees()) % 360;
            if (degrees < 0) {
                degrees += 360;
            }

            /**
             * check disable advance editor
             */
            if (disableAdvancedEditor && slot.getContentType() == 1) {
                /**
                 * use the whole original image
                 */
                srcRect = new Rect(0, 0, imageWidth, imageHeight);
            } else if (!slot.isSpecificCrop()) {
                // Without a user-specific crop, the source rectangle comes from
                // Utils.centerCropPlace, given the destination size and the rotation-adjusted
                // image size.
                srcRect = Utils.centerCropPlace(destRect.width,
                        destRect.height, imageWidth, imageHeight);
            } else {
                // A user crop is adapted by Utils.adjustCropRectForRotation, which gets the stored
                // file dimensions rather than the swapped ones.
                srcRect = Utils.adjustCropRectForRotation(
                        slot.getRect(), (int) degrees,
                        actualImageWidth, actualImageHeight);
            }
            image.setSrcRect(srcRect);
            // Only photos carry a rotation; label and logo overlays keep the default of 0.
            image.setRotateDegree(degrees);
            return image;
        } else if (content instanceof Label) {
            String imagePath = ((Label) content).getImagePath();

            SDKLogger.INSTANCE.i(" label‘s image : " + imagePath);
            // The whole bitmap is decoded just to read its width and height; a missing or
            // undecodable file returns null.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap == null) {
                SDKLogger.INSTANCE.w("\t\t not exists");
                return null;
            }
            Rect destRect = Utils.scaleToOpencvRect(slot, scale);
            SDKLogger.INSTANCE
                    .i("print image, book title's text alignment is");
            // Alignment shifts x inside the slot: for a 500-wide slot and a 300-wide bitmap, 0 (or
            // any unlisted value) leaves x, 1 adds 100 and 2 adds 200. A bitmap wider than the
            // slot moves x left.
            switch (((Label) content).getAlignment()) {
                case 0:
                    SDKLogger.INSTANCE.d("\t\tleft");
                    break;
                case 1:
                    destRect.x += (destRect.width - bitmap.getWidth()) / 2;
                    SDKLogger.INSTANCE.d("\t\tcenter");
                    break;
                case 2:
                    destRect.x += (destRect.width - bitmap.getWidth());
                    SDKLogger.INSTANCE.d("\t\tright");
                    break;
            }
            // The destination takes the bitmap's own pixel size rather than the slot's size.
            destRect.width = bitmap.getWidth();
            destRect.height = bitmap.getHeight();
            destRect.x += outOffsetX;
            destRect.y += outOffsetY;

            // The whole bitmap is used as the source.
            Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            OpenCVOverlayImage image = new OpenCVOverlayImage();
            image.setPath(imagePath);
            image.setDestRect(destRect);
            image.setSrcRect(srcRect);
            return image;
        } else if (content instanceof AppLogo) {
            String imagePrintPath = ((AppLogo) content).getImagePrintPath();
            SDKLogger.INSTANCE.i(" logo : " + imagePrintPath);
            Bitmap bitmap = BitmapFactory.decodeFile(imagePrintPath);
            if (bitmap == null) {
                SDKLogger.INSTANCE.w("\t\t not exists");
                return null;
            }
            Rect destRect = Utils.scaleToOpencvRect(slot, scale);
            // Only the vertical offset is added here, and the destination keeps the slot's scaled
            // size instead of the bitmap's.
            destRect.y += outOffsetY;

            Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            OpenCVOverlayImage image = new OpenCVOverlayImage();
            image.setPath(imagePrintPath);
            image.setDestRect(destRect);
            image.setSrcRect(srcRect);
            return image;
        }
        // Any other content type produces no overlay.
        return null;
    }

    /**
     * put background in a new image
     */
    public static OpenCVOverlayImage createBackground(Context context,
                                                      Page page, double scale, int outOffsetX, int outOffsetY) {
        // The background print path is resolved relative to the app's folder under external
        // storage's Android/data directory.
        appDataDir = externalDataRoot + context.getPackageName()
                + File.separator;
        Background background = page.getBackground();
        if (background == null) {
            return null;
        }
        String path = background
                .getPrintPath();
        String bgFullPath = appDataDir + path;
        OpenCVOverlayImage image = new OpenCVOverlayImage();
        image.setPath(bgFullPath);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bgFullPath, opts);
        int imageWidth = opts.outWidth;
        int imageHeight = opts.outHeight;
        // A missing or undecodable background file yields null instead of an overlay.
        if (imageWidth <= 0 || imageHeight <= 0) {
            return null;
        }
        Size pageSize = page.getSize();

        double srcRectWidth = imageWidth;
        // Covers crop a page-shaped strip at full image height: a 1000x500 page with an 1800x400
        // image gives a width of 2 * 400 = 800.
        if (page.isFrontCover() || page.isBackCover()) {
            srcRectWidth = pageSize.width / pageSize.height * imageHeight;
        }
        int srcRectX = 0;
        if (page.isFrontCover()) {
            // The front cover takes the right end of the image (x = 1800 - 800 = 1000 in the
            // example above), while the back cover keeps x = 0 and takes the left end.
            srcRectX = (int) (imageWidth - srcRectWidth);
        }
        Rect srcRect = new Rect(srcRectX, 0, (int) srcRectWidth, imageHeight);

        Rect destRect;
        // The first standard page is placed one page width to the right of the origin before
        // scaling; every other page starts at the origin.
        if (page instanceof StdPage && ((StdPage) page).isFirstPage()) {
            destRect = new Rect((int) pageSize.width, 0, (int) pageSize.width,
                    (int) pageSize.height);
            destRect = Utils.scaleToOpencvRect(destRect, scale);
        } else {
            destRect = new Rect(0, 0, (int) pageSize.width,
                    (int) pageSize.height);
            destRect = Utils.scaleToOpencvRect(destRect, scale);
        }
        // The offsets are added after scaling, so they are in output pixels.
        destRect.x += outOffsetX;
        destRect.y += outOffsetY;
        image.setDestRect(destRect);
        image.setSrcRect(srcRect);
        return image;
    }
}
