/*
 * Builds Layer instances through a fluent Builder. create() returns a fresh builder, each setter
 * records a value and returns the same builder, and build() pushes every recorded value into a new
 * Layer. The three TYPE constants are the values the Type annotation allows for the type code.
 */
package com.jalvatro.sdk.singlepage.model;

import android.graphics.PointF;
import android.support.annotation.IntDef;

import com.jalvatro.sdk.commonutils.SizeF;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LayerFactory {

  /**
   * Source retention keeps the annotation to lint and the compiler only, so type(int) still
   * accepts any int at runtime.
   */
  @IntDef({TYPE_CROP, TYPE_NORMAL, TYPE_PRODUCT})
  @Retention(RetentionPolicy.SOURCE)
  public @interface Type {
  }

  public static final int TYPE_CROP = 0;
  public static final int TYPE_NORMAL = 1;
  public static final int TYPE_PRODUCT = 2;

  public static Builder create() {
    return new Builder();
  }

  public static class Builder {
    private int z;
    /**
     * The builder's size starts at 0 by 0, unlike the -1 default inside Layer. A layer built
     * without a size call therefore ends up 0 by 0, while its position stays -1, -1.
     */
    private SizeF size = new SizeF(0, 0);
    private PointF pointF = new PointF(-1, -1);
    private float lpadding, rpadding, tpadding, bpadding;
    private int backgroundRes;
    private int type;
    private int imageRes;
    private int drawableRes;
    private int bgColor;
    private boolean showWhenTouch = false;
    private boolean hideWhenTouch = false;

    public Builder type(@Type int type) {
      this.type = type;
      return this;
    }

    public Builder imageRes(int imageRes) {
      this.imageRes = imageRes;
      return this;
    }

    public Builder drawableRes(int drawableRes) {
      this.drawableRes = drawableRes;
      return this;
    }

    public Builder z(int z) {
      this.z = z;
      return this;
    }

    public Builder pos(float x, float y) {
      pointF.x = x;
      pointF.y = y;
      return this;
    }

    public Builder size(float width, float height) {
      size.set(width, height);
      return this;
    }

    public Builder showWhenTouch(boolean showWhenTouch) {
      this.showWhenTouch = showWhenTouch;
      return this;
    }

    public Builder hideWhenTouch(boolean hideWhenTouch) {
      this.hideWhenTouch = hideWhenTouch;
      return this;
    }

    /**
     * Sets one value on all four sides; for example, padding(8) gives 8 left, top, right and
     * bottom.
     */
    public Builder padding(float padding) {
      lpadding = padding;
      rpadding = padding;
      tpadding = padding;
      bpadding = padding;
      return this;
    }

    public Builder padding(float l, float t, float r, float b) {
      lpadding = l;
      tpadding = t;
      rpadding = r;
      bpadding = b;
      return this;
    }

    public Builder background(int backgroundRes) {
      this.backgroundRes = backgroundRes;
      return this;
    }

    public Builder backgroundColor(int bgColor) {
      this.bgColor = bgColor;
      return this;
    }

    /**
     * Each call makes a separate Layer. Position goes over as plain x and y values, so a later pos
     * call on this builder does not move layers already built.
     */
    public Layer build() {
      Layer layer = new Layer();
      layer.setZ(z);
      layer.getSizeF().set(size);
      layer.getPointF().x = pointF.x;
      layer.getPointF().y = pointF.y;
      layer.setPadding(lpadding, tpadding, rpadding, bpadding);
      layer.setType(type);
      layer.setBackground(backgroundRes);
      layer.setImageRes(imageRes);
      layer.setDrawableRes(drawableRes);
      layer.setBackgroundColor(bgColor);
      layer.setShowWhenTouch(showWhenTouch);
      layer.setHideWhenTouch(hideWhenTouch);
      return layer;
    }

  }
}
