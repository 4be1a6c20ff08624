/*
 * A page record of an album, holding its page id, URL, and modified and uploaded dates, with id as
 * the generated row key. The fields are package-private, so the adapter in this package reads and
 * writes them directly instead of going through the plain getters and setters.
 */
package com.jalvatro.sdk.database;

import com.raizlabs.android.dbflow.f.e;

/**
 * Description:  Each Page holds its url, page id, uploaded and modified dates for current album.
 */
public class ORMPages extends e {

    /**
     * This stays 0 until the database assigns a row id; the adapter treats only positive ids as
     * saved.
     */
    long id;

    long album_id;

    int page_id;

    long modified_date;

    long uploaded_date;

    String page_url;

    public long getAlbum_id() {
        return album_id;
    }

    public long getId() {
        return id;
    }

    public long getModified_date() {
        return modified_date;
    }

    public int getPage_id() {
        return page_id;
    }

    public String getPage_url() {
        return page_url;
    }

    public long getUploaded_date() {
        return uploaded_date;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModified_date(long modified_date) {
        this.modified_date = modified_date;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public void setUploaded_date(long uploaded_date) {
        this.uploaded_date = uploaded_date;
    }
}
