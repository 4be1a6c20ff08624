/*
 * Table and column names for the pages table; they match the lower-case names in the adapter's
 * creation query.
 */
package com.jalvatro.sdk.database;

public final class ORMPages$Table {
    public static final String ALBUM_ID = "album_id";
    public static final String ID = "id";
    public static final String MODIFIED_DATE = "modified_date";
    public static final String PAGE_ID = "page_id";
    public static final String PAGE_URL = "page_url";
    public static final String TABLE_NAME = "pages";
    public static final String UPLOADED_DATE = "uploaded_date";
}
