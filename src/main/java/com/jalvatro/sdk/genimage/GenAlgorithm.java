/*
 * Computes crop rectangles that match a target's aspect ratio inside a source size, anchored at
 * the start, centre or end, and applies them to OpenCV matrices before resizing to the target.
 * getStartCropRect decides which source dimension is kept whole. The centre and end variants reuse
 * its size and shift only x or y. rotateMat handles quarter turns only.
 */
package com.jalvatro.sdk.genimage;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class GenAlgorithm {

    /**
     * Callers pass (dst, src), so true means the target is relatively taller than the source, and
     * the full source height is kept.
     */
    private static boolean isAspectWider(final Size src, final Size dst) {
        return src.height / dst.height >= src.width / dst.width;
    }

    public static Mat cropCenterFromMat(final Mat mat, final Size dst) {
        // submat selects the crop region of mat, and resize then scales that region to the target
        // size.
        final Mat subMat = mat.submat(getCenterCropRect(mat.size(), dst));
        Imgproc.resize(subMat, subMat, dst);
        return subMat;
    }

    public static Mat cropEndFromMat(final Mat mat, final Size dst) {
        final Mat subMat = mat.submat(getEndCropRect(mat.size(), dst));
        Imgproc.resize(subMat, subMat, dst);
        return subMat;
    }

    public static Mat cropStartFromMat(final Mat mat, final Size dst) {
        final Mat subMat = mat.submat(getStartCropRect(mat.size(), dst));
        Imgproc.resize(subMat, subMat, dst);
        return subMat;
    }

    /**
     * Example: a 400x300 source and a 100x100 target give a 300x300 rect from getStartCropRect,
     * then x = (400-300)/2 = 50; a 300x400 source instead keeps x at 0 and gets y = 50.
     */
    public static Rect getCenterCropRect(final Size src, final Size dst) {
        final Rect r = getStartCropRect(src, dst);
        if (isAspectWider(dst, src)) {
            r.x = (int) (Math.abs(src.width - r.width) / 2.0);
        } else {
            r.y = (int) (Math.abs(src.height - r.height) / 2.0);
        }
        return r;
    }

    /**
     * Uses the same size as the centre case, pushed to the far edge: 400x300 into 100x100 gives x
     * = 100.
     */
    public static Rect getEndCropRect(final Size src, final Size dst) {
        final Rect r = getStartCropRect(src, dst);
        if (isAspectWider(dst, src)) {
            r.x = (int) Math.abs(src.width - r.width);
        } else {
            r.y = (int) Math.abs(src.height - r.height);
        }
        return r;
    }

    /**
     * Keeps one source dimension whole, derives the other from the target ratio, truncates both to
     * int and places the rect at the origin: 400x300 into 100x100 keeps height 300 and sets width
     * 300.
     */
    public static Rect getStartCropRect(final Size src, final Size dst) {
        double w;
        double h;
        if (isAspectWider(dst, src)) {
            h = src.height;
            w = ((double) dst.width) / dst.height * h;
        } else {
            w = src.width;
            h = ((double) dst.height) / dst.width * w;
        }
        return new Rect(0, 0, (int) w, (int) h);
    }

    public static void rotateMat(Mat src, Mat dst, double rotate) {
        // The cast applies before the modulo, so 450.7 becomes 450 and then 90; negative values
        // are shifted up, so -90 becomes 270.
        int angle = (int) rotate % 360;
        if (angle < 0) {
            angle += 360;
        }

        switch (angle) {
            case 0:
                src.copyTo(dst);
                break;
            case 90:
                Core.rotate(src, dst, Core.ROTATE_90_CLOCKWISE);
                break;
            case 180:
                Core.rotate(src, dst, Core.ROTATE_180);
                break;
            case 270:
                Core.rotate(src, dst, Core.ROTATE_90_COUNTERCLOCKWISE);
                break;
            // Angles that are not multiples of 90, such as 45, leave dst untouched.
            default:
                break;
        }
    }

}
