/*
 * Floating view shown while a slot is dragged: the scaled image with a caption beneath. The
 * caption starts invisible and empty. showTargetLabel sets it and makes it blink, and
 * hideTargetLabel removes it with GONE.
 */
package com.jalvatro.sdk.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvatro.sdk.R;
import com.jalvatro.sdk.utils.ViewUtils;

public class OnDragItem extends LinearLayout {

    private ImageView imageView;
    private TextView labelView;

    public OnDragItem(Context context) {
        super(context);
        initView();
    }

    public OnDragItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OnDragItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.on_drag_item_layout, this, true);

        imageView = (ImageView) rootView.findViewById(R.id.image);
        labelView = (TextView) rootView.findViewById(R.id.label);
        // Starts hidden, so no caption shows until a drop target or page is found.
        labelView.setVisibility(View.INVISIBLE);
        labelView.setText("");
    }

    public void setDragBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * An empty label hides the caption; the same label as a shown caption returns early so the fade does not
     * restart on every move event.
     */
    public void showTargetLabel(String label) {
        if (TextUtils.isEmpty(label)) {
            ViewUtils.invisible(labelView);

        } else {
            if (labelView.getText().equals(label) && !ViewUtils.isHidden(labelView)) {
                return;
            } else {
                if (ViewUtils.isHidden(labelView)) {
                    ViewUtils.show(labelView);
                }
            }
        }

        // The empty-label path also reaches here, setting empty text and playing the blink on an
        // invisible view.
        labelView.setText(label);
        playAnim(labelView);
    }

    public void hideTargetLabel() {
        // GONE frees the caption's space, unlike the INVISIBLE used for an empty label.
        labelView.setVisibility(View.GONE);
    }

    /**
     * Fades to transparent in 50 ms, then back to opaque in 200 ms, so a text change shows as a
     * brief blink.
     */
    public void playAnim(final View target) {

        final ObjectAnimator hideLableAnim = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f);
        hideLableAnim.setDuration(50);
        hideLableAnim.start();
        hideLableAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                final ObjectAnimator showLabelAnim = ObjectAnimator.ofFloat(target, "alpha", 0.0f, 1.0f);
                showLabelAnim.setDuration(200);
                showLabelAnim.start();
            }
        });
    }

}
