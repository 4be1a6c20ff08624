package com.jalvatro.sdk.montage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * 加载图片的回调方法
 */
public interface Target {
  /**
   * Callback when an image has been successfully loaded.
   */
  void onBitmapLoaded(Bitmap bitmap);

  /**
   * Callback indicating the image could not be successfully loaded.
   */
  void onBitmapFailed(Drawable errorDrawable);

  /**
   * Callback invoked right before your request is submitted.
   */
  void onPrepareLoad(Drawable placeHolderDrawable);
}
