// Stands in for android-PageFlip's flip states.
package com.eschao.android.widget.pageflip;

public enum PageFlipState { FORWARD_FLIP, RESTORE_FLIP, END_WITH_FORWARD, END_WITH_BACKWARD, END_WITH_RESTORE }
