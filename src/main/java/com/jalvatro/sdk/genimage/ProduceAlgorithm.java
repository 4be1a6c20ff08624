package com.jalvatro.sdk.genimage;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class ProduceAlgorithm {

    /**
     * 将Mat crop到指定区域（注：方式为center crop（居中剪切）)）
     * @param mat Mat
     * @param size 目标尺寸
     * @return crop后的Mat
     */
    public static Mat cropCenterFromMat(Mat mat, Size size){
        // The crop rectangle keeps the target aspect ratio, so the resize scales without
        // distortion.
        Mat tmp = mat.submat(getCenterCropRect(mat.size(),size));
        Imgproc.resize(tmp, tmp, size);
        return tmp;
    }

    /**
     * 将Mat crop到指定区域（注：方式为start crop（居上/左剪切）)）
     * @param mat Mat
     * @param size 目标尺寸
     * @return crop后的Mat
     */
    public static Mat cropStartFromMat(Mat mat, Size size){
        Mat tmp = mat.submat(getStartCropRect(mat.size(),size));
        Imgproc.resize(tmp, tmp, size);
        return tmp;
    }

    /**
     * 将Mat crop到指定区域（注：方式为end crop（居下/右剪切）)）
     * @param mat Mat
     * @param size 目标尺寸
     * @return crop后的Mat
     */
    public static Mat cropEndFromMat(Mat mat, Size size){
        Mat tmp = mat.submat(getEndCropRect(mat.size(),size));
        Imgproc.resize(tmp, tmp, size);
        return tmp;
    }

    /** 位置剪切 如果 宽度比>=高度比 以 高度为标准，宽度以宽度比求贴图宽度，位置靠末端（下/右），否则以 宽度为标准
     *
     * @param originSize 要剪切的原始尺寸
     * @param toSize 目标尺寸
     */
    public static Rect getEndCropRect(Size originSize, Size toSize) {
        Rect rect = getStartCropRect(originSize,toSize);

        if(followHeightDirection(toSize,originSize)) {
            //高度优先
            //x
            rect.x = (int) Math.abs(originSize.width - rect.width);
        }else{
            //宽度优先
            //y
            rect.y =(int) Math.abs(originSize.height - rect.height);
        }
        return rect;
    }

    /** 位置剪切 如果 宽度比>=高度比 以 高度为标准，宽度以宽度比求贴图宽度，位置从起始（上/左）开始，否则以 宽度为标准
     *
     * @param originSize 要剪切的原始尺寸
     * @param toSize 目标尺寸
     */
    public static Rect getStartCropRect(Size originSize, Size toSize) {
        double width,height;

        if(followHeightDirection(toSize,originSize)) {
            //高度优先
            //x y
            height =  originSize.height;
            // Width follows the target aspect ratio. With a 2:1 target and a height of 300, the
            // width is 600.
            width = toSize.width / toSize.height * height;
        }else{
            //宽度优先
            //y x
            width = originSize.width;
            height = toSize.height / toSize.width * width;
        }
        return new Rect(0,0,(int)width,(int)height);
    }


    /** 位置剪切 如果 宽度比>=高度比 以 高度为标准，宽度以宽度比求贴图宽度，开始位置居中空出，否则以 宽度为标准
     *
     * @param originSize 要剪切的原始尺寸
     * @param toSize 目标尺寸
     */
    public static Rect getCenterCropRect(Size originSize, Size toSize) {
        Rect rect = getStartCropRect(originSize,toSize);

        if(followHeightDirection(toSize,originSize)) {
            //高度优先
            //x
            rect.x = (int) (Math.abs(originSize.width - rect.width) / 2);
        }else{
            //宽度优先
            //y
            rect.y = (int) (Math.abs(originSize.height - rect.height) / 2);
        }
        return rect;
    }

    /**
     * Called as (toSize, originSize). It is true when the source is relatively wider than the
     * target, so the full height is kept. Example: source 400x300, target 100x100 gives 100/300 >=
     * 100/400, so the crop is 300x300.
     */
    private static boolean followHeightDirection(Size originSize, Size toSize) {
        return (originSize.height / toSize.height) >= (originSize.width / toSize.width);
    }

    public static void rotateMat(Mat src, Mat dst, double angle){
        // angle is truncated to whole degrees before normalizing
        int rotation = (int) angle % 360;
        if(rotation < 0)rotation+=360;

        if(rotation == 0){
            src.copyTo(dst);
            return;
        }

        // Angles that are not multiples of 90 leave dst unchanged.
        switch (rotation){
            case 90:
                Core.rotate(src,dst,Core.ROTATE_90_CLOCKWISE);
                return;
            case 180:
                Core.rotate(src,dst,Core.ROTATE_180);
                return;
            case 270:
                Core.rotate(src,dst,Core.ROTATE_90_COUNTERCLOCKWISE);
                return;
        }
    }

}
