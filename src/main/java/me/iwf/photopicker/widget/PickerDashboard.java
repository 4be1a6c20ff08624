/*
 * A layout that shows a selection count with a done icon. setTotal stores the count, switches the
 * background and icon at 20, and rewrites the label. isFull reads the same stored count.
 */
package me.iwf.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.iwf.photopicker.R;

public class PickerDashboard extends RelativeLayout {

    private TextView selectedText;
    private ImageView doneIcon;

    /**
     * Last value passed to setTotal; isFull compares it with 20.
     */
    private int total; // current total;

    public PickerDashboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerDashboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.picker_dashboard, this, true);

        selectedText = (TextView) findViewById(R.id.picker_selected_tv);
        doneIcon = (ImageView) findViewById(R.id.picker_done_icon);

        // Must follow the findViewById calls, since setTotal uses both views; the widget starts
        // white with the icon hidden.
        setTotal(0);
    }

    public boolean isFull() {
        // Same threshold as setTotal, so this is true exactly when blue shows: 19 gives false, 20
        // gives true.
        return total >= 20;
    }

    public void setTotal(int total) {

        this.total = total;

        // Zero and negative totals also land here.
        if (total < 20) {
            setBackgroundColor(getResources().getColor(R.color.picker_dashboard_white));
            doneIcon.setVisibility(View.GONE);
        } else {
            setBackgroundColor(getResources().getColor(R.color.picker_dashboard_blue));
            doneIcon.setVisibility(View.VISIBLE);
        }

        // total fills the string's format argument in both branches.
        selectedText.setText(getResources().getString(R.string.picker_done_with_count_new, total));
    }
}
