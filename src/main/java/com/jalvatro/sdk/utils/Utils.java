/*
 * Static helpers that the SDK's image and layout code shares: file checks, deletion, hashing and
 * unzipping; saving bitmaps, sizing them and turning text into them; reading EXIF rotation; and
 * the crop and print-size maths. Crops given on the stored image are moved onto its turned form,
 * and slot frames are scaled to output pixels as OpenCV rects. isShowTip combines print info,
 * EXIF-corrected image bounds and GenAlgorithm's centred crop to decide whether a photo prints too
 * small. None of the methods keep state between calls.
 */
package com.jalvatro.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.jalvatro.sdk.genimage.GenAlgorithm;
import com.jalvatro.sdk.model.PrintInfo;
import com.jalvatro.sdk.model.Size;
import com.jalvatro.sdk.model.Slot;

import org.opencv.core.Rect;

/**
 * File, bitmap and view helpers of the old SDK.
 */
public class Utils {
    public static boolean isFileAvailable(String path) {
        // Null and directories both give false; only an existing regular file counts.
        return path != null && new File(path).isFile();
    }

    /** Deletes a file or a whole folder. */
    public static void deleteFile(String path) {
        if (path != null) deleteFile(new File(path));
    }

    /**
     * The walk is depth first, because File.delete fails on a directory that still has entries.
     */
    private static void deleteFile(File file) {
        // listFiles is null for a plain file or an unreadable folder, which ends the recursion
        // there.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteFile(child);
        // The result of delete is ignored, so a file that cannot be removed is passed over
        // silently.
        file.delete();
    }

    public static String md5(Object value) {
        try {
            // String.valueOf turns null into the text "null", so null hashes the same as that
            // word; the digest is taken over UTF-8 bytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(value).getBytes("UTF-8"));
            // Signum 1 keeps the 16 digest bytes positive, and %032x pads leading zeros, so the
            // result is always 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getFileExtName(String path) {
        // Returns the text after the last dot: "a/b.JPG" gives "JPG", and a path with no dot gives
        // "". A dot in a folder name counts too, so "a.b/c" gives "b/c".
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }

    /** Writes the bitmap (PNG for a .png path, else JPEG) and returns the path, or null when writing failed. */
    public static String saveBitmap(String path, Bitmap bitmap) {
        File file = new File(path);
        // mkdirs creates any missing parent folders. Its result is ignored, so a failure surfaces
        // as the IOException from opening the stream.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // The test ignores case, so "x.PNG" also writes PNG; every other extension, or none,
            // gets JPEG at quality 100.
            boolean png = "png".equalsIgnoreCase(getFileExtName(path));
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** One line of text drawn at the given size and colour, or null for an empty text. */
    public static Bitmap textToBitmap(String text, double fontSize, int color) {
        if (text == null || text.isEmpty()) return null;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize((float) fontSize);
        paint.setColor(color);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Width is the measured advance and height runs from ascent to descent (ascent is
        // negative). Both are rounded up and kept at least 1, because createBitmap rejects a zero
        // size.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int height = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Putting the baseline at -ascent places the tops of the tallest glyphs at y 0 and leaves
        // room for descenders below.
        new Canvas(bitmap).drawText(text, 0, -fm.ascent, paint);
        return bitmap;
    }

    /** The largest power-of-two sample size that keeps the decoded image at least reqWidth x reqHeight. */
    public static int getSampleSize(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are read: no pixels are decoded, and just outWidth and outHeight are
        // filled in.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // For a 4000x3000 image with a request of 1000x700, sizes 2 and 4 both pass (2000x1500,
        // then 1000x750), but 8 would give 500 wide, so the result is 4.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public static int getExifRotation(String path) {
        try {
            // Only the three plain rotations map to an angle; flipped or transposed orientations,
            // a missing tag and an unreadable file all give 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** Runs the action once, before the view's next draw (when its size is known). */
    public static void onPreDraw(final View view, final Runnable action) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is removed before the action runs, so the action runs once even if
                // it triggers another draw; returning true lets this draw go ahead.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                return true;
            }
        });
    }

    public static Bitmap convertViewToBitmap(View view) {
        // A view that has not been laid out has size 0; the minimum of 1 keeps createBitmap from
        // throwing and gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // The view draws in its own coordinates at the bitmap's origin, so its position in its
        // parent plays no part.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Extracts every entry of the zip file into targetDir. */
    public static void unzipFile(String targetDir, String zipPath) throws IOException {
        try (ZipFile zip = new ZipFile(zipPath)) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                File out = new File(targetDir, entry.getName());
                // Both paths are canonical, so ".." parts are resolved before the check. An entry
                // that lands outside targetDir stops the whole unzip with an IOException, and
                // entries written before it stay in place.
                String base = new File(targetDir).getCanonicalPath();
                String path = out.getCanonicalPath();
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("Zip entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A file entry can come before its folder entry, or have none, so the parent
                // folder is created for each file.
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    // The copy runs in 8 KB chunks until read stops returning bytes; an existing
                    // file at that path is overwritten.
                    for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                }
            }
        }
    }

    /** The slot's frame on the page (center and size), in output pixels: page units times scale. */
    public static Rect scaleToOpencvRect(Slot slot, double scale) {
        // The rect takes the frame's left and top, not its centre, plus its width and height. Each
        // product is cut toward zero, so left 10.6 at scale 2 gives 21 and width 33.3 at scale 3
        // gives 99.
        android.graphics.RectF frame = slot.getRectF();
        return new Rect((int) (frame.left * scale), (int) (frame.top * scale),
                (int) (frame.width() * scale), (int) (frame.height() * scale));
    }

    /** A new rectangle of the page units times scale. */
    public static Rect scaleToOpencvRect(Rect rect, double scale) {
        // Uses the same truncation as the slot form, and returns a new rect rather than changing
        // the given one.
        return new Rect((int) (rect.x * scale), (int) (rect.y * scale),
                (int) (rect.width * scale), (int) (rect.height * scale));
    }

    /** The centred part of an image of imageWidth x imageHeight with the aspect of destWidth x destHeight. */
    public static Rect centerCropPlace(int destWidth, int destHeight, int imageWidth, int imageHeight) {
        // The argument order flips here: GenAlgorithm takes the image size first, then the
        // destination size.
        return GenAlgorithm.getCenterCropRect(new org.opencv.core.Size(imageWidth, imageHeight),
                new org.opencv.core.Size(destWidth, destHeight));
    }

    /**
     * A crop given on the unrotated image of width x height, moved onto that image turned clockwise
     * by degrees (0, 90, 180 or 270), the way GenImageService turns it before it crops.
     */
    public static Rect adjustCropRectForRotation(RectS crop, int degrees, int width, int height) {
        // Degrees are first brought into 0..359, so -90 acts as 270 and 450 as 90. Any angle that
        // is not a multiple of 90 falls through to the unchanged copy.
        switch (((degrees % 360) + 360) % 360) {
            case 90:
                // For a 400x300 image, the crop x 10, y 20, 100x50 turned 90 degrees becomes x
                // 300-(20+50)=230, y 10, 50x100 on the 300x400 result.
                return new Rect(height - (crop.y + crop.height), crop.x, crop.height, crop.width);
            case 180:
                // A 180-degree turn mirrors both axes and keeps the crop's size.
                return new Rect(width - (crop.x + crop.width), height - (crop.y + crop.height), crop.width, crop.height);
            case 270:
                return new Rect(crop.y, width - (crop.x + crop.width), crop.height, crop.width);
            default:
                return new Rect(crop.x, crop.y, crop.width, crop.height);
        }
    }

    /**
     * Whether the photo is too small for its slot in print: the pixels it gives (its crop, or its
     * centred part with the slot's aspect) are fewer than the slot needs at the print info's
     * minimum PPI. Print sizes are in pixels at the maximum PPI, page units scale to them by
     * stdPagePrintSize / stdSize.
     */
    public static boolean isShowTip(Size slotSize, String imagePath, RectS crop, PrintInfo printInfo) {
        // Missing print info, a zero standard width or zero maximum PPI (both divisors below), or
        // a missing file all mean no tip is shown.
        if (printInfo == null || printInfo.getStdSize() == null || printInfo.getStdPagePrintSize() == null
                || printInfo.getStdSize().width == 0 || printInfo.getPrintMaxPPI() == 0 || !isFileAvailable(imagePath)) {
            return false;
        }
        // For example, a standard print width of 2000 over a standard width of 100 gives scale 20;
        // with PPI 150 of 300 the ratio is 0.5, so a 100x150 slot needs 1000x1500 pixels.
        double printScale = printInfo.getStdPagePrintSize().width / printInfo.getStdSize().width;
        double minRatio = (double) printInfo.getPrintMinPPI() / printInfo.getPrintMaxPPI();
        double neededWidth = slotSize.width * printScale * minRatio;
        double neededHeight = slotSize.height * printScale * minRatio;

        double givenWidth;
        double givenHeight;
        // A zero-area crop counts as no crop. A real crop is compared by its own width and height
        // as given, with no rotation applied.
        if (crop != null && crop.area() != 0) {
            givenWidth = crop.width;
            givenHeight = crop.height;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            // The bounds describe the stored image, so under EXIF 90 or 270 the width and height
            // swap to match the photo as it is shown.
            int rotation = getExifRotation(imagePath);
            boolean turned = rotation == 90 || rotation == 270;
            int imageWidth = turned ? options.outHeight : options.outWidth;
            int imageHeight = turned ? options.outWidth : options.outHeight;
            if (imageWidth <= 0 || imageHeight <= 0 || slotSize.width <= 0 || slotSize.height <= 0) {
                return false;
            }
            // Slot sizes are rounded up to whole units here; the part that comes back is measured
            // in image pixels.
            Rect part = centerCropPlace((int) Math.ceil(slotSize.width), (int) Math.ceil(slotSize.height), imageWidth, imageHeight);
            givenWidth = part.width;
            givenHeight = part.height;
        }
        // One short side is enough to show the tip: with 1000x1500 needed, a 1200x1400 crop gives
        // true.
        return givenWidth < neededWidth || givenHeight < neededHeight;
    }
}
