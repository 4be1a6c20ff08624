/*
 * TextView whose four constructors each run one typeface step once the superclass has built the
 * view. The step asks TypefaceCache for a Typeface and sets it only if one is returned.
 */
package com.jalvatro.sdk.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTypefaceTextView extends TextView {

    public CustomTypefaceTextView(Context context) {
        super(context);
        // This runs after super so that setTypeface acts on a fully built view.
        applyTypeface(context);
    }

    public CustomTypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    public CustomTypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface(context);
    }

    /**
     * The four-argument super constructor exists only from Lollipop on, hence TargetApi.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomTypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr,
                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyTypeface(context);
    }

    private void applyTypeface(Context context) {
        if("" != null && !"".equals("")) {
            Typeface typeface = TypefaceCache.getTypeface(context, "");
            // A null result means the asset failed to load, so the style's typeface stays.
            if (typeface != null) {
                setTypeface(typeface);
            }
        }
    }

}
