/*
 * Stores and reads rows of the chat_message table as ChatMessageEntity objects, each call running
 * as a suspending Room operation. Writes go through the insertion adapter or one of two shared
 * DELETE statements, each wrapped in its own transaction. Reads build a pooled query and pass it
 * to the private query method, which maps every cursor row to an entity and returns either the
 * first one or the whole list. The static helpers bindText, bindNumber, text and number convert
 * between Java null and SQL NULL; PostMessageDao_Impl imports them too, so a change here changes
 * both DAOs.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrazo.repository.db.entities.ChatMessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Room implementation of ChatMessageDao, in the shape Room's compiler gives it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDao_Impl implements ChatMessageDao {
    // The database every statement runs against; CacheDatabase_Impl passes itself in.
    private final RoomDatabase __db;

    // INSERT OR REPLACE by id: an entity whose id is already stored overwrites that row instead of
    // failing.
    private final EntityInsertionAdapter<ChatMessageEntity> __insertionAdapterOfChatMessageEntity;

    // Each SharedSQLiteStatement keeps one compiled statement for reuse; acquire hands it out and
    // release returns it, so every use must be bracketed by both.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public ChatMessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatMessageEntity = new EntityInsertionAdapter<ChatMessageEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `chat_message` (`id`,`accId`,`chatId`,`sender`,`batchId`,`type`,`status`,`content`,`thumb`,`source`,`filePath`,`duration`,`time`,`serverId`,`isMentioned`,`translateZH`,`translateEN`,`translateZHTime`,`translateENTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
                // id is NOT NULL in the table and is bound directly with bindString, so it is the
                // one column with no null branch.
                stmt.bindString(1, value.getId());
                bindText(stmt, 2, value.getAccId());
                bindText(stmt, 3, value.getChatId());
                bindText(stmt, 4, value.getSender());
                bindText(stmt, 5, value.getBatchId());
                // Numeric fields are stored as long values: an Integer type of 3 is bound as 3L.
                bindNumber(stmt, 6, value.getType());
                bindNumber(stmt, 7, value.getStatus());
                bindText(stmt, 8, value.getContent());
                bindText(stmt, 9, value.getThumb());
                bindText(stmt, 10, value.getSource());
                bindText(stmt, 11, value.getFilePath());
                bindNumber(stmt, 12, value.getDuration());
                bindNumber(stmt, 13, value.getTime());
                bindText(stmt, 14, value.getServerId());
                // The nullable Boolean is stored as 1, 0 or NULL; query reads any nonzero value
                // back as true.
                bindNumber(stmt, 15, value.isMentioned() == null ? null : (value.isMentioned() ? 1 : 0));
                bindText(stmt, 16, value.getTranslateZH());
                bindText(stmt, 17, value.getTranslateEN());
                bindNumber(stmt, 18, value.getTranslateZHTime());
                bindNumber(stmt, 19, value.getTranslateENTime());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM chat_message";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM chat_message WHERE id = ?";
            }
        };
    }

    // Empty: every column is text or an integer, so the entity needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Binds NULL for a null string instead of handing null to bindString.
    static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    // Takes any Number and stores its long value, so Integer and Long fields share one path; a
    // fractional value would lose its fraction.
    static void bindNumber(SupportSQLiteStatement stmt, int index, Number value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value.longValue());
        }
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // With the true flag Room runs the callable on its transaction executor; the callable
        // opens the transaction itself.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction and released in finally after endTransaction, so
                // the shared statement goes back to its owner even when the delete throws.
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
    public Object delete(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
                // id is the primary key, so at most one row is removed; an unknown id deletes
                // nothing and still completes normally.
                _stmt.bindString(1, id);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDelete.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final ChatMessageEntity data, Continuation<? super Unit> continuation) {
        // Both insert overloads funnel into insertAll, so a single entity is written as a
        // one-element list.
        return insertAll(Collections.singletonList(data), continuation);
    }

    @Override
    public Object insert(final List<ChatMessageEntity> list, Continuation<? super Unit> continuation) {
        return insertAll(list, continuation);
    }

    private Object insertAll(final List<ChatMessageEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The adapter binds and executes each entity in turn inside one transaction, so a
                // failure part way rolls back the earlier rows of the same list; an empty list
                // commits an empty transaction.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfChatMessageEntity.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object selectByBatchId(final String batchId, Continuation<? super ChatMessageEntity> continuation) {
        // No LIMIT: every row with this batchId is read and mapped, and query returns the first
        // the cursor yields, or null when none match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_message WHERE batchId = ?", 1);
        _statement.bindString(1, batchId);
        return query(_statement, continuation, true);
    }

    @Override
    public Object loadChatMessageList(final String chatId, final long time, final int limit,
            Continuation<? super List<ChatMessageEntity>> continuation) {
        // Pages backwards through one chat: rows strictly older than time, newest first, at most
        // limit of them. For example time 1000 and limit 20 returns up to 20 rows with time below
        // 1000. Passing the smallest returned time as the next time continues from there, but a
        // row whose time equals that bound is not included.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_message WHERE time < ? AND chatId = ? ORDER BY time DESC LIMIT ?", 3);
        _statement.bindLong(1, time);
        _statement.bindString(2, chatId);
        _statement.bindLong(3, limit);
        return query(_statement, continuation, false);
    }

    // Shared read path for both queries; the false flag keeps these reads off Room's transaction
    // executor. Returns one entity or null when single is true, otherwise the list.
    private Object query(final RoomSQLiteQuery _statement, Continuation<?> continuation, final boolean single) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
            @Override
            public Object call() {
                // maybeCopy is false, so the cursor is read directly rather than first copied into
                // memory.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Sized from the row count so the list does not grow while it fills.
                    final List<ChatMessageEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Each column is looked up by name for every row through text and number;
                        // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                        // missing from the result. type and status are narrowed from the stored
                        // long to int.
                        _result.add(new ChatMessageEntity(
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                                text(_cursor, "accId"),
                                text(_cursor, "chatId"),
                                text(_cursor, "sender"),
                                text(_cursor, "batchId"),
                                number(_cursor, "type") == null ? null : number(_cursor, "type").intValue(),
                                number(_cursor, "status") == null ? null : number(_cursor, "status").intValue(),
                                text(_cursor, "content"),
                                text(_cursor, "thumb"),
                                text(_cursor, "source"),
                                text(_cursor, "filePath"),
                                number(_cursor, "duration"),
                                number(_cursor, "time"),
                                text(_cursor, "serverId"),
                                number(_cursor, "isMentioned") == null ? null : number(_cursor, "isMentioned") != 0,
                                text(_cursor, "translateZH"),
                                text(_cursor, "translateEN"),
                                number(_cursor, "translateZHTime"),
                                number(_cursor, "translateENTime")));
                    }
                    // With single set, every row has already been read and mapped; only the first
                    // is kept.
                    if (single) {
                        return _result.isEmpty() ? null : _result.get(0);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query in finally covers failed
                    // mapping too; the query must not be touched after release, because the pool
                    // can hand it to another caller.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, (Continuation<Object>) continuation);
    }

    // Maps SQL NULL to Java null explicitly, so absent text stays null in the entity.
    static String text(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    // getLong alone reads NULL as 0, so the isNull check is what keeps a missing number apart from
    // zero.
    static Long number(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }
}
