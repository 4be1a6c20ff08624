/*
 * Stores upload tasks and their upload items in a Room-managed SQLite database and reads them
 * back, either once or as observable LiveData. Writes use prepared-statement adapters built once
 * in the constructor, and each write runs in its own transaction. Reading all tasks takes two
 * passes. First each task row becomes an UploadTaskInfo whose item list starts empty and is
 * registered in an ArrayMap under its task id. Then one query over UploadItem fills those same
 * lists in place. The LiveData variant repeats this two-pass read whenever either table changes.
 */
package com.jalvatro.sdk.data.room.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.jalvatro.sdk.data.model.UploadTaskInfo;
import com.jalvatro.sdk.data.room.entity.UploadItem;
import com.jalvatro.sdk.data.room.entity.UploadTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class UploadDAO_Impl extends UploadDAO {
    /**
     * Single database handle shared by every adapter, query and transaction below.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfUploadTask;
    private final EntityInsertionAdapter __insertionAdapterOfUploadItem;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfUploadItem;
    public UploadDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUploadTask = new EntityInsertionAdapter<UploadTask>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL so SQLite assigns the key itself. With OR
                // REPLACE, a non-zero id that already exists has its row replaced: id 0 inserts a
                // new row, id 7 overwrites the row with id 7.
                return "INSERT OR REPLACE INTO `UploadTask`(`shoppingCartItemId`,`orderNumber`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UploadTask value) {
                // Bind indexes 1..3 follow the column order in the INSERT text, so reordering one
                // without the other shifts values into the wrong columns.
                stmt.bindLong(1, value.getShoppingCartItemId());
                if (value.getOrderNumber() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrderNumber());
                }
                stmt.bindLong(3, value.getId());
            }
        };
        this.__insertionAdapterOfUploadItem = new EntityInsertionAdapter<UploadItem>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `UploadItem`(`taskId`,`localPath`,`remoteUrl`,`isDone`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UploadItem value) {
                stmt.bindLong(1, value.getTaskId());
                if (value.getLocalPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLocalPath());
                }
                if (value.getRemoteUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRemoteUrl());
                }
                final int _tmp;
                // The boolean is stored as 1 or 0; the relation loader reads it back as true for
                // any non-zero value.
                _tmp = value.isDone() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                stmt.bindLong(5, value.getId());
            }
        };
        this.__updateAdapterOfUploadItem = new EntityDeletionOrUpdateAdapter<UploadItem>(__db) {
            @Override
            public String createQuery() {
                // The id appears twice, as the new value and in the WHERE clause, so an update
                // rewrites the row in place and keeps its key.
                return "UPDATE OR REPLACE `UploadItem` SET `taskId` = ?,`localPath` = ?,`remoteUrl` = ?,`isDone` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UploadItem value) {
                stmt.bindLong(1, value.getTaskId());
                if (value.getLocalPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLocalPath());
                }
                if (value.getRemoteUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRemoteUrl());
                }
                final int _tmp;
                _tmp = value.isDone() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                stmt.bindLong(5, value.getId());
                // The sixth parameter selects the row; an item whose id is not in the table
                // updates nothing.
                stmt.bindLong(6, value.getId());
            }
        };
    }

    @Override
    public long addTask(UploadTask task) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the write back; on success it returns the row id from
        // insertAndReturnId.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfUploadTask.insertAndReturnId(task);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long addItem(UploadItem item) {
        // Same transaction pattern as addTask, returning the id of the inserted or replaced
        // UploadItem row.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfUploadItem.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateItem(UploadItem item) {
        __db.beginTransaction();
        try {
            // handle binds the item and runs the UPDATE inside the surrounding transaction.
            __updateAdapterOfUploadItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public UploadTask getTaskByShoppingCartId(long shoppingCartId) {
        // LIMIT 1 without ORDER BY means that, if several tasks share a cart id, SQLite decides
        // which one comes back; with no match the method returns null.
        final String _sql = "select * from UploadTask where shoppingCartItemId = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, shoppingCartId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfShoppingCartItemId = _cursor.getColumnIndexOrThrow("shoppingCartItemId");
            final int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("orderNumber");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final UploadTask _result;
            if(_cursor.moveToFirst()) {
                final long _tmpShoppingCartItemId;
                _tmpShoppingCartItemId = _cursor.getLong(_cursorIndexOfShoppingCartItemId);
                final String _tmpOrderNumber;
                _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result = new UploadTask(_tmpShoppingCartItemId,_tmpOrderNumber,_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<UploadTaskInfo> getTasks() {
        final String _sql = "select * from UploadTask";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Maps a task id to the list later handed to UploadTaskInfo; the relation loader fills
            // these lists after the loop.
            final ArrayMap<Long, ArrayList<UploadItem>> _collectionItems = new ArrayMap<Long, ArrayList<UploadItem>>();
            final int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("orderNumber");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final List<UploadTaskInfo> _result = new ArrayList<UploadTaskInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UploadTaskInfo _item;
                final String _tmpOrderNumber;
                _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item = new UploadTaskInfo(_tmpOrderNumber,_tmpId);
                // A row whose id is NULL gets no list set, and it is left out of the relation
                // query.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final Long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    // Looks up an existing list first, so rows with the same id share one list
                    // instead of each getting its own.
                    ArrayList<UploadItem> _tmpUploadItemsCollection = _collectionItems.get(_tmpKey);
                    if(_tmpUploadItemsCollection == null) {
                        _tmpUploadItemsCollection = new ArrayList<UploadItem>();
                        _collectionItems.put(_tmpKey, _tmpUploadItemsCollection);
                    }
                    _item.setItems(_tmpUploadItemsCollection);
                }
                _result.add(_item);
            }
            // Must run after the loop, because it fills lists that are already attached to the
            // results.
            __fetchRelationshipUploadItemAscomJalvatroSdkDataRoomEntityUploadItem(_collectionItems);
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<UploadTaskInfo>> getTasksData() {
        final String _sql = "select * from UploadTask";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<UploadTaskInfo>>() {
            // Kept in a field so the registered observer lives as long as this computation; it is
            // passed to addWeakObserver, so nothing else here holds it.
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<UploadTaskInfo> compute() {
                // Registers the observer lazily on the first compute and only once, even though
                // compute runs again after each invalidation.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("UploadItem", "UploadTask") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any change to UploadItem or UploadTask marks the data stale, so
                            // compute runs again and the LiveData gets a fresh list.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final ArrayMap<Long, ArrayList<UploadItem>> _collectionItems = new ArrayMap<Long, ArrayList<UploadItem>>();
                    final int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("orderNumber");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final List<UploadTaskInfo> _result = new ArrayList<UploadTaskInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final UploadTaskInfo _item;
                        final String _tmpOrderNumber;
                        _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item = new UploadTaskInfo(_tmpOrderNumber,_tmpId);
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final Long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<UploadItem> _tmpUploadItemsCollection = _collectionItems.get(_tmpKey);
                            if(_tmpUploadItemsCollection == null) {
                                _tmpUploadItemsCollection = new ArrayList<UploadItem>();
                                _collectionItems.put(_tmpKey, _tmpUploadItemsCollection);
                            }
                            _item.setItems(_tmpUploadItemsCollection);
                        }
                        _result.add(_item);
                    }
                    __fetchRelationshipUploadItemAscomJalvatroSdkDataRoomEntityUploadItem(_collectionItems);
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays acquired because later
                    // recomputations reuse it, and it is released in finalize.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Fills each list in _map with the UploadItem rows whose taskId equals its key, mutating the
     * lists in place.
     */
    private void __fetchRelationshipUploadItemAscomJalvatroSdkDataRoomEntityUploadItem(
            final ArrayMap<Long, ArrayList<UploadItem>> _map) {
        final Set<Long> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Caps each IN query at 999 bound parameters, a long-standing SQLite default limit. For
        // example, 2100 keys run as chunks of 999, 999 and then 102.
        if (_map.size() > 999) {
            ArrayMap<Long, ArrayList<UploadItem>> _tmpInnerMap = new ArrayMap<Long, ArrayList<UploadItem>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while(_tmpIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
                _tmpIndex++;
                _mapIndex++;
                if(_mapIndex == 999) {
                    __fetchRelationshipUploadItemAscomJalvatroSdkDataRoomEntityUploadItem(_tmpInnerMap);
                    // A fresh map per chunk; the lists themselves are the same objects as in _map,
                    // so filling them through the chunk also fills the caller's results.
                    _tmpInnerMap = new ArrayMap<Long, ArrayList<UploadItem>>(999);
                    _mapIndex = 0;
                }
            }
            // Flushes the last partial chunk; with exactly 1998 keys _mapIndex is 0 here and
            // nothing extra runs.
            if(_mapIndex > 0) {
                __fetchRelationshipUploadItemAscomJalvatroSdkDataRoomEntityUploadItem(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `taskId`,`localPath`,`remoteUrl`,`isDone`,`id` FROM `UploadItem` WHERE `taskId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one comma-separated ? per key, matching the number of arguments acquired below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binding order follows the key set's iteration; because the placeholders only form an IN
        // set, the order does not affect the result.
        for (Long _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = __db.query(_stmt);
        try {
            final int _itemKeyIndex = _cursor.getColumnIndex("taskId");
            // If the result has no taskId column, the method returns and leaves every list empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
            final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
            final int _cursorIndexOfRemoteUrl = _cursor.getColumnIndexOrThrow("remoteUrl");
            final int _cursorIndexOfIsDone = _cursor.getColumnIndexOrThrow("isDone");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            while(_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final Long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // Rows whose taskId has no list in this map are skipped rather than added.
                    final ArrayList<UploadItem> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final UploadItem _item_1;
                        final long _tmpTaskId;
                        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                        final String _tmpLocalPath;
                        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                        final String _tmpRemoteUrl;
                        _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
                        final boolean _tmpIsDone;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDone);
                        _tmpIsDone = _tmp != 0;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item_1 = new UploadItem(_tmpTaskId,_tmpLocalPath,_tmpRemoteUrl,_tmpIsDone,_tmpId);
                        // Adds to the list shared with the UploadTaskInfo, which is how the
                        // caller's objects receive their items.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
