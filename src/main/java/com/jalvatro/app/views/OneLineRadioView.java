/*
 * A single-row white list item: the left side is inflated from the item_oneline_radio layout and
 * the right side is a CheckBox built in code and styled with the custom_checkbox drawable. The
 * image and title views are looked up once inflation finishes, and the setters write straight into
 * them.
 */
package com.jalvatro.app.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvatro.app.R;

import butterknife.ButterKnife;

public class OneLineRadioView extends OneLineView<View, View> {
    private ImageView leftImage;
    private TextView titleView;

    private CheckBox checkBox;

    public OneLineRadioView(Context context) {
        this(context, null);
    }

    public OneLineRadioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneLineRadioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.WHITE);
        // This dereferences checkBox, which only genRightView assigns, so genRightView must have
        // run before this line.
        setCheckBoxBackground(R.drawable.custom_checkbox);
    }

    private void setCheckBoxBackground(int resID) {
        checkBox.setButtonDrawable(resID);
    }

    @Override
    public View genLeftView() {
        // Inflating with a null parent drops the layout parameters declared on the layout's root.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_oneline_radio, null);
    }

    @Override
    public View genRightView() {
        checkBox = new CheckBox(getContext());
        return checkBox;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        leftImage = ButterKnife.findById(this, R.id.image);
        titleView = ButterKnife.findById(this, R.id.title);
    }

    public void setLeftImage(int resID) {
        // leftImage is only assigned in onFinishInflate, so this method and setTitle need
        // onFinishInflate to have run first.
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setImageResource(resID);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
