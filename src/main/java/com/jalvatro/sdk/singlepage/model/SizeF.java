/*
 * Mutable float width and height, held in public fields.
 */
package com.jalvatro.sdk.singlepage.model;

public class SizeF {
    public float w;
    public float h;
    public SizeF(float w, float h){
        this.w = w;
        this.h = h;
    }
}
