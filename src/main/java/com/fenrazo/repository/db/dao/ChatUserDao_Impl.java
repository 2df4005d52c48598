/*
 * Implements chat user data access on a Room database. One insert adapter and one delete statement
 * are built in the constructor and reused by every write. Each read binds its arguments into a
 * pooled query and maps at most the first cursor row into a ChatUserEntity or a single number.
 * Writes and one-shot reads are suspend calls run through CoroutinesRoom, and the writes run
 * inside a transaction. The three LiveData reads instead register their query with the
 * invalidation tracker, which reruns it whenever a listed table changes. Two queries join
 * chat_user to chat on senderUserId to find the sender of a chat.
 */
package com.fenrazo.repository.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.fenrazo.repository.db.entities.ChatUserEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatUserDao_Impl implements ChatUserDao {
  // Database that every query and transaction here runs against; the adapter and shared statement
  // are built on it in the constructor.
  private final RoomDatabase __db;

  // Holds one compiled insert statement that insertUser and insertUsers both reuse, instead of
  // compiling SQL per call.
  private final EntityInsertionAdapter<ChatUserEntity> __insertionAdapterOfChatUserEntity;

  // Reusable compiled delete; each caller must acquire it and then release it so the next caller
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChatUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatUserEntity = new EntityInsertionAdapter<ChatUserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a key or unique constraint is replaced by the new
        // one. Inserting a known user again therefore overwrites its nickname and avatar instead
        // of failing.
        return "INSERT OR REPLACE INTO `chat_user` (`userId`,`nickname`,`avatar`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatUserEntity entity) {
        // Placeholders are numbered from 1 in the column order of the SQL above: userId, nickname,
        // avatar. userId is a primitive long, so it is always bound as a number, while either text
        // field is stored as SQL NULL when the entity holds null.
        statement.bindLong(1, entity.getUserId());
        if (entity.getNickname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNickname());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAvatar());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole chat_user table.
        final String _query = "DELETE FROM chat_user";
        return _query;
      }
    };
  }

  // Empty because every column is a long or a String, which the cursor reads directly without a
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertUser(final ChatUserEntity user, Continuation<? super Unit> continuation) {
    // The true argument runs the callable on Room's transaction executor; the caller suspends
    // until it finishes and then resumes with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful comes after the insert and before endTransaction. If the insert
        // throws, that mark is skipped and endTransaction in the finally rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatUserEntity.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertUsers(final List<ChatUserEntity> users, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and runs the shared statement once per list element, all inside this
          // one transaction. Either every row commits or, on any exception, none does. An empty
          // list commits nothing.
          __insertionAdapterOfChatUserEntity.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction opens and released only after endTransaction. This keeps
        // the shared compiled statement from being handed to another caller while this delete is
        // still running.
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
  public Object getUserId(String chatId, Continuation<? super Long> continuation) {
    // Taken from a shared pool, sized for one argument and bound here on the calling thread. It
    // goes back to the pool in the finally inside the callable, so each call returns it exactly
    // once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT senderUserId FROM chat WHERE chatId = ?", 1);
    int _argIndex = 1;
    // A null chatId binds SQL NULL, and chatId = NULL is never true, so the result is then null.
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // Lets cancellation of the calling coroutine stop the running query; false in execute means no
    // transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Only the first row is read. The result is null when no chat row has this chatId or
          // when that row's senderUserId is NULL. A chat whose senderUserId is 42 gives 42L.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<ChatUserEntity> getChatUserByChatId(String chatId) {
    // Finds the user whose userId equals the senderUserId of the chat with this chatId. If several
    // rows come back only the first is used, and no match yields null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT cu.* FROM chat_user AS cu INNER JOIN chat AS c ON cu.userId = c.senderUserId WHERE c.chatId = ?", 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // Both joined tables are watched, so the LiveData requeries when either a chat_user row or the
    // chat row's sender changes. The false argument means the query runs without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_user","chat"}, false, new Callable<ChatUserEntity>() {
      @Override
      public ChatUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because the query selects cu.*. If one is missing,
          // getColumnIndexOrThrow throws instead of reading the wrong field.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final ChatUserEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _result = new ChatUserEntity(_tmpUserId,_tmpNickname,_tmpAvatar);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage collected. The pooled statement goes back only here
      // because every rerun of the LiveData still needs it bound.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ChatUserEntity> getChatUserLiveData(long userId) {
    // Maps rows the same way as getChatUser, but observes only chat_user and emits a new value,
    // possibly null, each time that table changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_user WHERE userId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_user"}, false, new Callable<ChatUserEntity>() {
      @Override
      public ChatUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final ChatUserEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _result = new ChatUserEntity(_tmpUserId,_tmpNickname,_tmpAvatar);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getChatUser(long userId, Continuation<? super ChatUserEntity> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_user WHERE userId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatUserEntity>() {
      @Override
      public ChatUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final ChatUserEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _result = new ChatUserEntity(_tmpUserId,_tmpNickname,_tmpAvatar);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<ChatUserEntity> getCustomer() {
    // Selects the row whose userId is the fixed value -1, so no argument is bound and the count is
    // 0. With no such row the LiveData emits null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `chat_user`.`userId` AS `userId`, `chat_user`.`nickname` AS `nickname`, `chat_user`.`avatar` AS `avatar` FROM chat_user WHERE userId = -1", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_user"}, false, new Callable<ChatUserEntity>() {
      @Override
      public ChatUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final ChatUserEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _result = new ChatUserEntity(_tmpUserId,_tmpNickname,_tmpAvatar);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getChatUserCount(String chatId, Continuation<? super Integer> continuation) {
    // COUNT always yields exactly one row, so moveToFirst succeeds. A chatId with no matching
    // sender gives 0, not null, and so does a null chatId, since = NULL matches nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(cu.userId) FROM chat_user AS cu INNER JOIN chat AS c ON cu.userId = c.senderUserId WHERE c.chatId = ?", 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
