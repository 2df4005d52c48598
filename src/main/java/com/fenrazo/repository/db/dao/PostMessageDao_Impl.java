/*
 * Stores and reads rows of the post_message table as PostMessageEntity objects through Room's
 * suspending calls. Writes run the insertion adapter or a shared DELETE inside a transaction.
 * Reads pick a chat's newest or oldest row, or its rows inside a time range, and all of them pass
 * through query, which maps cursor rows to entities. The null handling for binding and reading
 * comes from the static helpers of ChatMessageDao_Impl, so SQL NULL and Java null map onto each
 * other the same way in both tables.
 */
package com.fenrazo.repository.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrazo.repository.db.entities.PostMessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import static com.fenrazo.repository.db.dao.ChatMessageDao_Impl.bindNumber;
import static com.fenrazo.repository.db.dao.ChatMessageDao_Impl.bindText;
import static com.fenrazo.repository.db.dao.ChatMessageDao_Impl.number;
import static com.fenrazo.repository.db.dao.ChatMessageDao_Impl.text;

/**
 * The Room implementation of PostMessageDao, in the shape Room's compiler gives it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostMessageDao_Impl implements PostMessageDao {
    private final RoomDatabase __db;

    // INSERT OR REPLACE by id, so re-inserting a post with a known id overwrites it.
    private final EntityInsertionAdapter<PostMessageEntity> __insertionAdapterOfPostMessageEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PostMessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPostMessageEntity = new EntityInsertionAdapter<PostMessageEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `post_message` (`id`,`accId`,`chatId`,`sender`,`sseq`,`type`,`time`,`content`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostMessageEntity value) {
                // Only id is bound without a null check; the text and number fields go through the
                // shared helpers, which bind NULL for null.
                stmt.bindString(1, value.getId());
                bindText(stmt, 2, value.getAccId());
                bindText(stmt, 3, value.getChatId());
                bindText(stmt, 4, value.getSender());
                // sseq, type and time are bound as long values; query narrows type back to int.
                bindNumber(stmt, 5, value.getSseq());
                bindNumber(stmt, 6, value.getType());
                bindNumber(stmt, 7, value.getTime());
                bindText(stmt, 8, value.getContent());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM post_message";
            }
        };
    }

    // Empty: no type converters are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared statement is returned in finally once the transaction has closed.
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
    public Object insert(final PostMessageEntity data, Continuation<? super Unit> continuation) {
        // A single post goes in as a one-element list, so it shares the list path and its
        // transaction.
        return insert(Collections.singletonList(data), continuation);
    }

    @Override
    public Object insert(final List<PostMessageEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // One transaction for the whole list: if any row fails, none of the list is
                    // kept; an empty list commits nothing.
                    __insertionAdapterOfPostMessageEntity.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object latestPost(final String chatId, Continuation<? super PostMessageEntity> continuation) {
        // The chat's newest post, or null when it has none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM post_message WHERE chatId = ? ORDER BY time DESC LIMIT 1", 1);
        _statement.bindString(1, chatId);
        return query(_statement, continuation, true);
    }

    @Override
    public Object oldestPost(final String chatId, Continuation<? super PostMessageEntity> continuation) {
        // SQLite sorts NULL before numbers in ascending order, so a post with a null time would be
        // returned here ahead of any dated post.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM post_message WHERE chatId = ? ORDER BY time ASC LIMIT 1", 1);
        _statement.bindString(1, chatId);
        return query(_statement, continuation, true);
    }

    @Override
    public Object loadPostMessageList(final String chatId, final long startTime, final long endTime,
            Continuation<? super List<PostMessageEntity>> continuation) {
        // Both bounds are exclusive, and rows with a null time never match: startTime 100 and
        // endTime 200 return a post at 150 but not ones at 100 or 200, newest first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM post_message WHERE chatId = ? AND time > ? AND time < ? ORDER BY time DESC", 3);
        _statement.bindString(1, chatId);
        _statement.bindLong(2, startTime);
        _statement.bindLong(3, endTime);
        return query(_statement, continuation, false);
    }

    private Object query(final RoomSQLiteQuery _statement, Continuation<?> continuation, final boolean single) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Object>() {
            @Override
            public Object call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<PostMessageEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // type is read once into a local and narrowed to int only when present.
                        Long type = number(_cursor, "type");
                        // Columns are looked up by name for each row through the shared text and
                        // number helpers, which return null for SQL NULL.
                        _result.add(new PostMessageEntity(text(_cursor, "id"), text(_cursor, "accId"),
                                text(_cursor, "chatId"), text(_cursor, "sender"), number(_cursor, "sseq"),
                                type == null ? null : type.intValue(), number(_cursor, "time"),
                                text(_cursor, "content")));
                    }
                    // latestPost and oldestPost use LIMIT 1, so this returns that row, or null
                    // when the chat has no posts.
                    if (single) {
                        return _result.isEmpty() ? null : _result.get(0);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released even if mapping throws;
                    // the query must not be used after release.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, (Continuation<Object>) continuation);
    }
}
