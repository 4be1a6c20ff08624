/*
 * Turns a background image description into a generation task. Each overlay's destination is
 * clamped to the background size, then its crop, destination, rotation and scale type are added as
 * a GenImage. The finished task is handed to GenImageService together with the shared result
 * handler.
 */
package com.jalvatro.sdk.render;

import android.content.Context;

import com.jalvatro.sdk.commonutils.SizeF;
import com.jalvatro.sdk.genimage.GenImage;
import com.jalvatro.sdk.genimage.GenImageService;
import com.jalvatro.sdk.genimage.GenImageTaskInfo;
import com.jalvatro.sdk.genimage.OpenCVUtil;

import org.opencv.core.Rect;
import org.opencv.core.Size;

public class OpenCVRender {

    /**
     * Clamps in place: it first caps the size, then pulls the origin to zero, then shifts back
     * inside. For a 1000x800 size and a rect at x=900 with width 300, br().x is 1200, so x becomes
     * 700. Because the width was capped first, the shift can never push x below zero.
     */
    private static void adjustRectToSize(Size size, Rect destRect) {
        if (destRect.width > size.width)
            destRect.width = (int) size.width;
        if (destRect.height > size.height)
            destRect.height = (int) size.height;
        if (destRect.x < 0)
            destRect.x = 0;
        if (destRect.y < 0)
            destRect.y = 0;
        if (destRect.br().x > size.width)
            destRect.x -= destRect.br().x - size.width;
        if (destRect.br().y > size.height)
            destRect.y -= destRect.br().y - size.height;
    }

    /**
     * The background's size, output path and overlay list must all be set, since each is
     * dereferenced without a null check.
     */
    public static void genImage(Context context, OpenCVBackgroundImage backgroundImage, int taskId) {
        GenImageTaskInfo.Builder builder = GenImageTaskInfo.Builder.create(taskId,
                SizeF.from((float) backgroundImage.getSize().width, (float) backgroundImage.getSize().height),
                backgroundImage.getOutputPath());

        GenImageTaskInfo taskInfo = builder.build();
        for (OpenCVOverlayImage overlayImage : backgroundImage.getOverlayImages()) {
            // Changes the overlay's own destination Rect, so the clamped value is what later
            // readers of that overlay see.
            adjustRectToSize(backgroundImage.getSize(), overlayImage.getDestRect());
            taskInfo.addGenImage(GenImage.create(overlayImage.getPath())
                    .crop(OpenCVUtil.cvtRectF(overlayImage.getSrcRect()))
                    .renderTo(OpenCVUtil.cvtRectF(overlayImage.getDestRect()))
                    .rotate(overlayImage.getRotateDegree())
                    .scaleType(overlayImage.getScaleType()));
        }

        GenImageService.Companion.genAlbumPage(context, taskInfo, RenderImageResultHandler.Companion.getInstance());
    }
}
