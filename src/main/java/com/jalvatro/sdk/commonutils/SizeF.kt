/*
 * Holds a mutable float width and height that can be built or reset from another SizeF, from the
 * model Size, or from two floats, and can be passed through a Parcel; writing and reading both
 * keep w before h.
 */
package com.jalvatro.sdk.commonutils

import android.os.Parcel
import android.os.Parcelable

class SizeF(var w: Float = 0f, var h: Float = 0f) : Parcelable {
    constructor(parcel: Parcel) : this() {
        w = parcel.readFloat()
        h = parcel.readFloat()
    }

    constructor(size: com.jalvatro.sdk.model.Size) : this() {
        w = size.width.toFloat()
        h = size.height.toFloat()
    }

    constructor(size: SizeF) : this() {
        w = size.w
        h = size.h
    }

    /**
     * Empty when either side is zero, since the product is then zero: 0 x 5 is empty, while 2 x 3
     * is not.
     */
    fun isEmpty() : Boolean {
        return w * h == 0f
    }

    fun set(size: SizeF) {
        w = size.w
        h = size.h
    }

    fun set(w: Float, h: Float) {
        this.w = w
        this.h = h
    }

    fun set(size: com.jalvatro.sdk.model.Size) {
        w = size.width.toFloat()
        h = size.height.toFloat()
    }

    override fun toString(): String = "Size($w, $h)"
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeFloat(w)
        dest?.writeFloat(h)
    }

    /**
     * Android rebuilds SizeF objects from a Parcel through this creator, which uses the parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<SizeF> {
        override fun createFromParcel(parcel: Parcel): SizeF {
            return SizeF(parcel)
        }

        override fun newArray(size: Int): Array<SizeF?> {
            return arrayOfNulls(size)
        }

        /** A size of w x h; OpenCVRender makes its canvas size with it. */
        @JvmStatic
        fun from(w: Float, h: Float) = SizeF(w, h)
    }
}
