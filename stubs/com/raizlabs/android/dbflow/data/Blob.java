// Stands in for DBFlow's Blob: the bytes of a BLOB column.
package com.raizlabs.android.dbflow.data;

public class Blob {
    private final byte[] blob;

    public Blob() {
        this(null);
    }

    public Blob(byte[] blob) {
        this.blob = blob;
    }

    public byte[] getBlob() {
        return blob;
    }
}
