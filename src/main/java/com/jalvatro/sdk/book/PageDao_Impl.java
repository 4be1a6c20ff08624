/*
 * Keeps the Room database passed to its constructor and adds no query methods beyond what PageDao
 * itself declares.
 */
package com.jalvatro.sdk.book;

import android.arch.persistence.room.RoomDatabase;

@SuppressWarnings("unchecked")
public class PageDao_Impl implements PageDao {
    private final RoomDatabase __db;

    public PageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
