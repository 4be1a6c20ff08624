/*
 * Converts rectangles between Android RectF and OpenCV Rect, and releases Mats while skipping
 * nulls.
 */
package com.jalvatro.sdk.genimage;

import android.graphics.RectF;

import org.opencv.core.Mat;
import org.opencv.core.Rect;

public class OpenCVUtil {
    public static Rect cvtRect(RectF rectF) {
        // Casts truncate, so left 1.5 and right 11.7 yield x 1 and width 10.
        return new Rect((int)rectF.left,(int)rectF.top,(int)rectF.width(),(int)rectF.height());
    }

    public static RectF cvtRectF(Rect rect) {
        // br() is x+width, y+height, so Rect(1,2,10,5) becomes edges 1,2,11,7.
        return new RectF(rect.x,rect.y,(float)rect.br().x,(float)rect.br().y);
    }

    public static boolean isPng(Mat m){
        return m.channels() == 4;
    }

    public static void release(Mat src){
        if(src != null)
            src.release();
    }

    public static void release(Mat ...srcList){
        for(Mat src : srcList)
            release(src);
    }

}
