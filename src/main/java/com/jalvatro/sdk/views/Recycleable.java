/*
 * One-method contract for objects that can be recycled.
 */
package com.jalvatro.sdk.views;

public interface Recycleable {
    void recycle();
}
