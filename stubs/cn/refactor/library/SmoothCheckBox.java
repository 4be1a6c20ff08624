// Stands in for SmoothCheckBox (cn.refactor.library): a check box whose tick can be set with or
// without its animation; here the tick fades in when animated.
package cn.refactor.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SmoothCheckBox extends CheckBox {

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
        if (animate) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(300).start();
        }
    }
}
