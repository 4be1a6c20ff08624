package com.jalvatro.sdk.montage;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * 加载资源请求的抽象类
 */
public abstract class RequestHandler {
    /**
     * whether or not this {@link RequestHandler} can handle a request with the given {@link Request}.
     */
    public abstract boolean canHandleRequest(Request data);

    /**
     * Loads an image for the given {@link Request}.
     *
     * @param request the data from which the image should be resolved.
     */
    public abstract Result load(Request request) throws IOException;

    /**
     * Default of zero retries; subclasses can override to allow more.
     */
    int getRetryCount() {
        return 0;
    }

    /**
     * Wraps a loaded bitmap; construction with a null bitmap fails, so getBitmap() never returns
     * null.
     */
    public static final class Result {
        private final Bitmap bitmap;

        Result(Bitmap bitmap) {
            if (bitmap == null) {
                throw new AssertionError();
            }
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
