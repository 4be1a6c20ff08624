/*
 * Image view that shows one Layer. from() sets the scale type, the background and centered
 * match-parent frame layout params from the layer. onAttachedToWindow loads the layer image with
 * Glide when nothing is shown yet. setImageBounds pins the drawable to a given rectangle. Whenever
 * a drawable is present and the bounds are applied, a non-transparent solid color background is
 * replaced by a HoleDrawable built from the drawable bounds and that color.
 */
package com.jalvatro.sdk.singlepage.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvatro.sdk.singlepage.HoleDrawable;
import com.jalvatro.sdk.singlepage.model.Layer;

public class LayerView extends AppCompatImageView {

  /**
   * Kept so that bounds given before any image arrives are applied once setImageDrawable runs.
   */
  private final Rect drawableBounds = new Rect();
  private Layer layer;

  public LayerView(Context context) {
    super(context);
  }

  public LayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // layer is read here, so the view must have been made through from(). imageRes is loaded with
    // drawableRes as its placeholder, and the drawables Glide sets pass through setImageDrawable,
    // which reapplies the bounds.
    if (getDrawable() == null) {
      Glide.with(getContext())
          .load(layer.getImageRes())
          .apply(RequestOptions.placeholderOf(layer.getDrawableRes()))
          .into(this);
    }
  }

  public void setImageBounds(int left, int top, int right, int bottom) {
    drawableBounds.left = left;
    drawableBounds.top = top;
    drawableBounds.right = right;
    drawableBounds.bottom = bottom;
    updateDrawableBounds();
  }

  private void updateDrawableBounds() {
    if (getDrawable() != null) {
      getDrawable().setBounds(drawableBounds);

      Drawable bgDrawable = getBackground();
      // A ColorDrawable whose color is 0 is fully transparent, and it is left in place.
      if (bgDrawable != null && bgDrawable instanceof ColorDrawable
          && !isBgTransparent(bgDrawable)) {
        setBackgroundDrawable(
            new HoleDrawable(getDrawable().getBounds(), ((ColorDrawable) bgDrawable).getColor())
        );
      }
    }
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    updateDrawableBounds();
  }

  private boolean isBgTransparent(Drawable bgDrawable) {
    return bgDrawable instanceof ColorDrawable
        && ((ColorDrawable) bgDrawable).getColor() == 0;
  }

  public Layer getLayer() {
    return layer;
  }

  public static LayerView from(Context context, Layer layer) {
    LayerView layerView = new LayerView(context);
    layerView.layer = layer;

    layerView.setScaleType(ImageView.ScaleType.FIT_XY);
    // A background resource takes priority over a background color, and 0 in either one means
    // unset.
    if (layer.getBackgroundRes() != 0) {
      layerView.setBackgroundResource(layer.getBackgroundRes());
    } else if (layer.getBackgroundColor() != 0) {
      layerView.setBackgroundColor(layer.getBackgroundColor());
    }
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layerView.getLayoutParams();
    if (params == null) {
      params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT);
    }
    params.gravity = Gravity.CENTER;
    layerView.setLayoutParams(params);

    return layerView;
  }
}
