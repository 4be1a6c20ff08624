/*
 * A help list row with a title and a marker image. Selection shows a bold title with the marker
 * visible; otherwise the title is in normal type with the marker hidden.
 */
package com.jalvatro.sdk.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvatro.sdk.R;

public class HelpItemView extends LinearLayout {
    private TextView titleView;
    private ImageView imageView;

    public HelpItemView(Context context) {
        this(context, null);
    }

    public HelpItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HelpItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_user_help_item, this, true);

        titleView = (TextView) findViewById(R.id.item_title);
        imageView = (ImageView) findViewById(R.id.item_image);
    }

    /**
     * INVISIBLE, not GONE, keeps the marker's space, so the row's size does not change with
     * selection.
     */
    public void setSelect(boolean isSelected) {
        if (isSelected) {
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            imageView.setVisibility(VISIBLE);
        } else {
            titleView.setTypeface(Typeface.DEFAULT);
            imageView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Expects a string resource id, which setText resolves.
     */
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }
}
