/*
 * Callback that receives a child view with its position so it can be updated.
 */
package com.jalvatro.sdk.views;

import android.view.View;

public interface OnChildrenUpdateListener {
    void updateChildView(int position, View childView);
}
