/*
 * Callback reporting that an item moved from initialPosition to finalPosition.
 */
package com.jalvatro.sdk.views;

public interface OnRearrangeListener {
    void onRearrange(int initialPosition, int finalPosition);
}
