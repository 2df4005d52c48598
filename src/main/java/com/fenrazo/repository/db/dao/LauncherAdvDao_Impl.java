/*
 * Keeps records in the launcher_adv table, each with a validity window, a validity flag and a
 * power rank, and picks the one in force at a given time. Inserts and the shared delete-all
 * statement each run in their own transaction through Room's coroutine support. The two reads
 * build a pooled query, either a time-window filter or an id list, and hand it to query, which
 * resolves column positions once and maps each row to a LauncherAdvEntity. The time, validity and
 * power columns are NOT NULL, so they are written and read as plain numbers; only type, url and
 * path may be null.
 */
package com.fenrazo.repository.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrazo.repository.db.entities.LauncherAdvEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Room implementation of LauncherAdvDao, in the shape Room's compiler gives it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LauncherAdvDao_Impl implements LauncherAdvDao {
    private final RoomDatabase __db;

    // INSERT OR REPLACE: a record with an existing id overwrites the stored one.
    private final EntityInsertionAdapter<LauncherAdvEntity> __insertionAdapterOfLauncherAdvEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public LauncherAdvDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLauncherAdvEntity = new EntityInsertionAdapter<LauncherAdvEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `launcher_adv` (`id`,`type`,`url`,`path`,`entryIntoForceTime`,`expirationTime`,`isValid`,`power`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LauncherAdvEntity value) {
                // id and the four numeric fields are bound without null checks because their
                // columns are NOT NULL; only type, url and path go through bindNullable.
                stmt.bindString(1, value.getId());
                bindNullable(stmt, 2, value.getType());
                bindNullable(stmt, 3, value.getUrl());
                bindNullable(stmt, 4, value.getPath());
                stmt.bindLong(5, value.getEntryIntoForceTime());
                stmt.bindLong(6, value.getExpirationTime());
                stmt.bindLong(7, value.isValid());
                stmt.bindLong(8, value.getPower());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM launcher_adv";
            }
        };
    }

    // Empty: every column maps to a plain string or number.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Binds NULL for a null string, in the same way as bindText in ChatMessageDao_Impl, but
    // private to this class.
    private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired outside the try but released in finally after the transaction ends, so
                // the shared statement is returned even when the delete fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final LauncherAdvEntity data, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfLauncherAdvEntity.insert(data);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Each insert overload opens its own transaction; here the whole list commits together, or
    // none of it does if one row fails.
    @Override
    public Object insert(final List<LauncherAdvEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfLauncherAdvEntity.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object loadCurrAdv(final long curr, Continuation<? super LauncherAdvEntity> continuation) {
        // Picks the record in force at curr: it must start before curr and end after it, both
        // strictly, with a non-null type, a path that is neither null nor only spaces, and isValid
        // 1, and the lowest power wins. For curr 500, a row with times 100 and 900, path "/a" and
        // power 2 beats one with power 5, and a row starting exactly at 500 is left out.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM launcher_adv WHERE entryIntoForceTime < ? AND expirationTime > ? AND type is not null AND path is not null AND trim(path) != '' AND isValid = 1 ORDER BY power ASC LIMIT 1", 2);
        // curr is bound twice, once for each side of the window.
        _statement.bindLong(1, curr);
        _statement.bindLong(2, curr);
        return query(_statement, continuation, true);
    }

    @Override
    public Object loadByIds(final List<String> ids, Continuation<? super List<LauncherAdvEntity>> continuation) {
        // Builds one placeholder per id: three ids give "WHERE id IN (?,?,?)", with the ids bound
        // to indexes 1 to 3 in list order.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM launcher_adv WHERE id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size());
        int _argIndex = 1;
        for (String _item : ids) {
            _statement.bindString(_argIndex++, _item);
        }
        return query(_statement, continuation, false);
    }

    /** Reads the rows of a query: the first one when single, else the list. */
    private Object query(final RoomSQLiteQuery _statement, Continuation<?> continuation, final boolean single) {
        // Unlike ChatMessageDao_Impl, reads here pass true and so run on Room's transaction
        // executor.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Object>() {
            @Override
            public Object call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved once before the loop, so a missing column
                    // fails before any row is read.
                    final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _url = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _path = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _entry = CursorUtil.getColumnIndexOrThrow(_cursor, "entryIntoForceTime");
                    final int _expiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTime");
                    final int _valid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
                    final int _power = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
                    final List<LauncherAdvEntity> _result = new ArrayList<>(_cursor.getCount());
                    // id, both times, isValid and power are read without null checks, matching
                    // their NOT NULL columns; getLong or getInt would otherwise turn a NULL into
                    // 0.
                    while (_cursor.moveToNext()) {
                        _result.add(new LauncherAdvEntity(
                                _cursor.getString(_id),
                                _cursor.isNull(_type) ? null : _cursor.getString(_type),
                                _cursor.isNull(_url) ? null : _cursor.getString(_url),
                                _cursor.isNull(_path) ? null : _cursor.getString(_path),
                                _cursor.getLong(_entry),
                                _cursor.getLong(_expiration),
                                _cursor.getInt(_valid),
                                _cursor.getInt(_power)));
                    }
                    // For loadCurrAdv the LIMIT 1 already leaves at most one row, and null means
                    // no record is in force at that time.
                    if (single) {
                        return _result.isEmpty() ? null : _result.get(0);
                    }
                    return _result;
                } finally {
                    // Closes the cursor and returns the pooled query in finally, whether mapping
                    // succeeded or threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, (Continuation<Object>) continuation);
    }
}
