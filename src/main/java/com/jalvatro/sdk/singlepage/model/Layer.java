/*
 * Holds the mutable placement and look of one layer: size, position, stacking order, touch
 * visibility flags, per-side padding, background and image resources, a type code and a background
 * color. LayerFactory.Builder fills instances in. LayerView reads the background values when the
 * view is made and reads the image ids when the view attaches.
 */
package com.jalvatro.sdk.singlepage.model;

import android.graphics.PointF;
import android.support.annotation.IntRange;

import com.jalvatro.sdk.commonutils.SizeF;

public class Layer {

  /**
   * Size and position start at -1 and the fields are final. Their getters return these same
   * objects, so callers change the values in place instead of replacing them, as
   * LayerFactory.Builder.build does.
   */
  private final SizeF sizeF = new SizeF(-1, -1);
  private final PointF pointF = new PointF(-1, -1);
  private boolean showWhenTouch = false;
  private boolean hideWhenTouch;
  @IntRange(from = 1)
  private int z;
  private float lpadding, rpadding, tpadding, bpadding;
  private int background;
  private int imageRes;
  private int type;
  private int bgColor;
  private int drawableRes;

  public SizeF getSizeF() {
    return sizeF;
  }

  public int getZ() {
    return z;
  }

  public void setType(final int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }

  public PointF getPointF() {
    return pointF;
  }

  public boolean isShowWhenTouch() {
    return showWhenTouch;
  }

  public void setShowWhenTouch(boolean showWhenTouch) {
    this.showWhenTouch = showWhenTouch;
  }

  public void setZ(@IntRange(from = 1) int z) {
    this.z = z;
  }

  public void setHideWhenTouch(boolean hideWhenTouch) {
    this.hideWhenTouch = hideWhenTouch;
  }

  public boolean isHideWhenTouch() {
    return hideWhenTouch;
  }

  /**
   * Argument order is left, top, right, bottom, which differs from the field declaration order.
   */
  public void setPadding(float l, float t, float r, float b) {
    lpadding = l;
    tpadding = t;
    rpadding = r;
    bpadding = b;
  }

  public float getLeftPadding() {
    return lpadding;
  }

  public float getTopPadding() {
    return tpadding;
  }

  public float getRightPadding() {
    return rpadding;
  }

  public float getBottomPadding() {
    return bpadding;
  }

  public void setBackground(int resId) {
    background = resId;
  }

  public int getBackgroundRes() {
    return background;
  }

  public void setImageRes(int resId) {
    imageRes = resId;
  }

  public int getImageRes() {
    return imageRes;
  }

  public int getBackgroundColor() {
    return bgColor;
  }

  public void setBackgroundColor(int bgColor) {
    this.bgColor = bgColor;
  }


  public int getDrawableRes() {
    return drawableRes;
  }

  public void setDrawableRes(int drawableRes) {
    this.drawableRes = drawableRes;
  }
}
