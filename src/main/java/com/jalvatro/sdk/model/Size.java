/*
 * Holds a width and height as doubles, built from ints, doubles or another Size, and compares them
 * field by field with exact double equality; copies come from the copy constructor, set(Size) or
 * clone.
 */
package com.jalvatro.sdk.model;

import java.io.Serializable;

/**
 * Mutable double width and height pair; fields are public, so instances shared between owners can
 * change under them.
 */
public class Size
        implements Serializable, Cloneable
{
    public double width;
    public double height;

    public Size()
    {

    }

    public Size(double w, double h)
    {
        this.width = w;
        this.height = h;
    }

    public Size(int w, int h)
    {
        // Widens both ints to double, so Size(3, 4) equals Size(3.0, 4.0).
        this((double) w, (double) h);
    }

    public Size(com.jalvatro.sdk.model.Size source)
    {
        // Copies the two values, so later changes to source do not reach this instance; a null
        // source throws NullPointerException.
        this.width = source.width;
        this.height = source.height;
    }

    public final void set(double w, double h)
    {
        this.width = w;
        this.height = h;
    }

    public final void set(com.jalvatro.sdk.model.Size source)
    {
        this.width = source.width;
        this.height = source.height;
    }

    /**
     * Exact floating point comparison, so values differing by rounding are not equal.
     */
    public final boolean equals(double w, double h)
    {
        return (this.width == w) && (this.height == h);
    }

    /**
     * hashCode is not overridden, so equal sizes can hash differently and should not be used as
     * map or set keys.
     */
    public final boolean equals(Object obj)
    {
        if ((obj instanceof com.jalvatro.sdk.model.Size))
        {
            // The same reference returns true before the field test, which matters for NaN: a Size
            // holding NaN equals itself but not a copy of itself.
            if (obj != this)
            {
                com.jalvatro.sdk.model.Size other = (com.jalvatro.sdk.model.Size)obj;
                return equals(other.width, other.height);
            }
            return true;
        }
        return false;
    }

    /**
     * Shallow copy is enough because both fields are primitives.
     */
    protected Object clone()
            throws CloneNotSupportedException
    {
        return super.clone();
    }

    public String toString()
    {
        return "Size(" + this.width + ", " + this.height + ")";
    }
}
