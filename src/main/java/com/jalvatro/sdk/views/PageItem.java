/*
 * Mutable holder pairing an item position with its span count; setters accept any value without
 * checks.
 */
package com.jalvatro.sdk.views;

public class PageItem {

    private int position;
    private int spans;

    public PageItem(int position, int spans) {
        this.position = position;
        this.spans = spans;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSpans() {
        return spans;
    }

    public void setSpans(int spans) {
        this.spans = spans;
    }
}
