/*
 * Holds an index and a path fixed at construction; both are final, so a retry reads exactly what
 * was recorded.
 */
package com.jalvatro.sdk.model;

/**
 * A file whose upload failed: its page index and local path, kept for the retry.
 */
public class UploadBean {
    private final int index;
    private final String path;

    public UploadBean(int index, String path) {
        this.index = index;
        this.path = path;
    }

    public int getIndex() { return index; }

    public String getPath() { return path; }
}
