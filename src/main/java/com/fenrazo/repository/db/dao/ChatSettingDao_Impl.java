/*
 * Stores and reads chat settings in the chat_setting table of a Room database, mapping each row to
 * a ChatSettingEntity and back. Writes (insert, batch insert, field updates and delete-all) run as
 * suspend calls through CoroutinesRoom.execute, each inside its own database transaction that
 * commits only after its statement succeeds. One-shot reads are also suspend calls that return the
 * first matching row or null. The LiveData reads instead re-run their query whenever chat_setting
 * is invalidated by a write. Boolean flags are stored as integers 1 or 0, or NULL when the entity
 * field is null, and are turned back the same way on every read path.
 */
package com.fenrazo.repository.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrazo.repository.db.entities.ChatSettingEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One instance holds a database reference plus one insertion adapter and four reusable statements.
 * Each DAO method borrows these objects and returns them before finishing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatSettingDao_Impl implements ChatSettingDao {
  // Database that every query, statement and transaction in this class runs against. Transactions
  // begun on it must always be ended in a finally block.
  private final RoomDatabase __db;

  // Writes whole ChatSettingEntity rows. Both batchSave and insertSetting go through it, so they
  // share the same SQL and binding order.
  private final EntityInsertionAdapter<ChatSettingEntity> __insertionAdapterOfChatSettingEntity;

  // Reusable statement for the star nickname update. Each use must call acquire and then release,
  // so later calls can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStarNickname;

  // Same acquire and release contract as the other shared statements. It serves updateMyNickname.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMyNickname;

  // Same acquire and release contract as the other shared statements. It serves updateChatBg.
  private final SharedSQLiteStatement __preparedStmtOfUpdateChatBg;

  // Same acquire and release contract as the other shared statements. It serves deleteAll, which
  // binds no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Sets up the adapter and statements only by supplying their SQL text and binding logic. Nothing
  // is executed against the database until a DAO method runs.
  public ChatSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatSettingEntity = new EntityInsertionAdapter<ChatSettingEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose unique key already exists replace the old row instead
        // of failing. The column list holds 15 names and 15 placeholders, matched by position to
        // bind indices 1 to 15 below. Adding or reordering a column means changing this list, the
        // bind method and every read mapping together.
        return "INSERT OR REPLACE INTO `chat_setting` (`chatId`,`starUserId`,`ownerUserId`,`accId`,`starNickname`,`myNickname`,`chatBg`,`onlineTime`,`intimacy`,`vipEndDate`,`isBlocked`,`isValid`,`isSticky`,`isConcerned`,`deleteTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatSettingEntity value) {
        // Indices 1 to 3 take primitive longs, so they are bound directly with no null check.
        stmt.bindLong(1, value.getChatId());
        stmt.bindLong(2, value.getStarUserId());
        stmt.bindLong(3, value.getOwnerUserId());
        // Each nullable String is bound with bindNull when absent, so the column stores SQL NULL
        // rather than an empty string or a placeholder value.
        if (value.getAccId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccId());
        }
        if (value.getStarNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStarNickname());
        }
        if (value.getMyNickname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMyNickname());
        }
        if (value.getChatBg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChatBg());
        }
        // onlineTime and intimacy are primitive longs in positions 8 and 9, so they are bound
        // directly.
        stmt.bindLong(8, value.getOnlineTime());
        stmt.bindLong(9, value.getIntimacy());
        if (value.getVipEndDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVipEndDate());
        }
        // Converts the nullable Boolean to a nullable Integer before binding. true binds 1, false
        // binds 0, and null binds NULL. For example, isBlocked = false stores 0 at position 11.
        final Integer _tmp;
        final Boolean _tmp_1 = value.isBlocked();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        // Same Boolean-to-integer conversion as above, here for isValid at position 12.
        final Integer _tmp_2;
        final Boolean _tmp_3 = value.isValid();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        // Same Boolean-to-integer conversion as above, here for isSticky at position 13.
        final Integer _tmp_4;
        final Boolean _tmp_5 = value.isSticky();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        // Same Boolean-to-integer conversion as above, here for isConcerned at position 14.
        final Integer _tmp_6;
        final Boolean _tmp_7 = value.isConcerned();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_6);
        }
        // deleteTime is a nullable Long. A null value stores NULL at position 15, and any other
        // value is bound as a long.
        if (value.getDeleteTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDeleteTime());
        }
      }
    };
    // Placeholder 1 takes the new nickname and placeholder 2 takes the chatId. The update methods
    // below bind them in exactly that order.
    this.__preparedStmtOfUpdateStarNickname = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_setting SET starNickname = ? WHERE chatId = ?";
        return _query;
      }
    };
    // Same layout as the star nickname statement: the new value at index 1 and the chatId at index
    // 2.
    this.__preparedStmtOfUpdateMyNickname = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_setting SET myNickname = ? WHERE chatId = ?";
        return _query;
      }
    };
    // Same layout as the nickname statements: the background value at index 1 and the chatId at
    // index 2.
    this.__preparedStmtOfUpdateChatBg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_setting SET chatBg = ? WHERE chatId = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so executing it removes every row in chat_setting.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_setting";
        return _query;
      }
    };
  }

  // Inserts all entities in one transaction, so either every row is written or, if any insert
  // throws, none are. An empty list inserts nothing and simply commits an empty transaction. Each
  // row follows the insert-or-replace rule, so a conflicting key in the list overwrites the
  // earlier row.
  @Override
  public Object batchSave(final List<ChatSettingEntity> list,
      Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom that this callable writes inside a transaction. The
    // Continuation parameter makes the call suspendable from Kotlin.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatSettingEntity.insert(list);
          // Marks the transaction as successful. If this line is skipped because insert throws,
          // endTransaction in finally rolls back every row of the batch.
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
    // Runs the table-wide delete as a transactional write on the same coroutine path as the other
    // writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins. It is released only
        // after endTransaction in finally, so it is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Executes the delete. The count of affected rows is ignored and the caller only
          // receives Unit.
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

  // Inserts or replaces a single entity in its own transaction. It works the same way as batchSave
  // with a single-element list.
  @Override
  public Object insertSetting(final ChatSettingEntity chatSetting,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatSettingEntity.insert(chatSetting);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the first row whose chatId equals the argument, or null when none matches. The query
  // is built and bound on the calling thread. It is then run by CoroutinesRoom as a
  // non-transactional read (false), with a cancellation signal tied to the coroutine.
  @Override
  public Object loadSetting(final long chatId, Continuation<? super ChatSettingEntity> continuation) {
    final String _sql = "SELECT * FROM chat_setting WHERE chatId = ?";
    // Borrows a pooled query with room for one argument. It must be released exactly once, which
    // happens in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatSettingEntity>() {
      @Override
      public ChatSettingEntity call() throws Exception {
        // Runs the bound query and returns a cursor over the matches. The cursor is closed in
        // finally whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name rather than assumed. getColumnIndexOrThrow
          // throws if a named column is missing, so renaming a table column breaks every read
          // here.
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfStarUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "starUserId");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "accId");
          final int _cursorIndexOfStarNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "starNickname");
          final int _cursorIndexOfMyNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "myNickname");
          final int _cursorIndexOfChatBg = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBg");
          final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
          final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
          final int _cursorIndexOfVipEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vipEndDate");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfIsSticky = CursorUtil.getColumnIndexOrThrow(_cursor, "isSticky");
          final int _cursorIndexOfIsConcerned = CursorUtil.getColumnIndexOrThrow(_cursor, "isConcerned");
          final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
          final ChatSettingEntity _result;
          // Only the first row is mapped. If several rows matched, the rest are ignored, and an
          // empty result falls through to null.
          if (_cursor.moveToFirst()) {
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final long _tmpStarUserId;
            _tmpStarUserId = _cursor.getLong(_cursorIndexOfStarUserId);
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            final String _tmpAccId;
            // Each nullable text column is checked with isNull first, so a stored NULL becomes a
            // Java null rather than whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfAccId)) {
              _tmpAccId = null;
            } else {
              _tmpAccId = _cursor.getString(_cursorIndexOfAccId);
            }
            final String _tmpStarNickname;
            if (_cursor.isNull(_cursorIndexOfStarNickname)) {
              _tmpStarNickname = null;
            } else {
              _tmpStarNickname = _cursor.getString(_cursorIndexOfStarNickname);
            }
            final String _tmpMyNickname;
            if (_cursor.isNull(_cursorIndexOfMyNickname)) {
              _tmpMyNickname = null;
            } else {
              _tmpMyNickname = _cursor.getString(_cursorIndexOfMyNickname);
            }
            final String _tmpChatBg;
            if (_cursor.isNull(_cursorIndexOfChatBg)) {
              _tmpChatBg = null;
            } else {
              _tmpChatBg = _cursor.getString(_cursorIndexOfChatBg);
            }
            final long _tmpOnlineTime;
            _tmpOnlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
            final long _tmpIntimacy;
            _tmpIntimacy = _cursor.getLong(_cursorIndexOfIntimacy);
            final String _tmpVipEndDate;
            if (_cursor.isNull(_cursorIndexOfVipEndDate)) {
              _tmpVipEndDate = null;
            } else {
              _tmpVipEndDate = _cursor.getString(_cursorIndexOfVipEndDate);
            }
            // Reverses the write-side conversion. NULL gives null, 0 gives false, and any other
            // integer gives true, so a stored 2 would read as true.
            final Boolean _tmpIsBlocked;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            if (_tmp == null) {
              _tmpIsBlocked = null;
            } else {
              _tmpIsBlocked = _tmp != 0;
            }
            final Boolean _tmpIsValid;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsValid);
            }
            if (_tmp_1 == null) {
              _tmpIsValid = null;
            } else {
              _tmpIsValid = _tmp_1 != 0;
            }
            final Boolean _tmpIsSticky;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsSticky)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSticky);
            }
            if (_tmp_2 == null) {
              _tmpIsSticky = null;
            } else {
              _tmpIsSticky = _tmp_2 != 0;
            }
            final Boolean _tmpIsConcerned;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsConcerned)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsConcerned);
            }
            if (_tmp_3 == null) {
              _tmpIsConcerned = null;
            } else {
              _tmpIsConcerned = _tmp_3 != 0;
            }
            // deleteTime is read into a boxed Long so that a NULL column maps to null rather than
            // 0.
            final Long _tmpDeleteTime;
            if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
              _tmpDeleteTime = null;
            } else {
              _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
            }
            // Arguments are passed by position and must follow the entity constructor's parameter
            // order. Swapping two fields of the same type, such as the nicknames, would compile
            // but store the values in the wrong fields.
            _result = new ChatSettingEntity(_tmpChatId,_tmpStarUserId,_tmpOwnerUserId,_tmpAccId,_tmpStarNickname,_tmpMyNickname,_tmpChatBg,_tmpOnlineTime,_tmpIntimacy,_tmpVipEndDate,_tmpIsBlocked,_tmpIsValid,_tmpIsSticky,_tmpIsConcerned,_tmpDeleteTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and then returns the pooled query. Both happen even if mapping
          // throws, so the query is never used again after this one-shot read.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a LiveData that re-runs the query every time any write invalidates chat_setting,
  // delivering the first matching row or null. A null accId binds NULL, and since accId = NULL is
  // never true in SQL, that lookup always yields null.
  @Override
  public LiveData<ChatSettingEntity> loadSettingByAccId(final String accId, final long ownerUserId) {
    final String _sql = "SELECT * FROM chat_setting WHERE accId = ? AND ownerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, ownerUserId);
    // Observes only the chat_setting table. The false flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_setting"}, false, new Callable<ChatSettingEntity>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public ChatSettingEntity call() throws Exception {
        // Re-executes the same bound query on each invalidation. The first row becomes the new
        // LiveData value, or null if nothing matches.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfStarUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "starUserId");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "accId");
          final int _cursorIndexOfStarNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "starNickname");
          final int _cursorIndexOfMyNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "myNickname");
          final int _cursorIndexOfChatBg = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBg");
          final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
          final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
          final int _cursorIndexOfVipEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vipEndDate");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfIsSticky = CursorUtil.getColumnIndexOrThrow(_cursor, "isSticky");
          final int _cursorIndexOfIsConcerned = CursorUtil.getColumnIndexOrThrow(_cursor, "isConcerned");
          final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
          final ChatSettingEntity _result;
          // As in the suspend reads, only the first row is used and a missing row produces null.
          if (_cursor.moveToFirst()) {
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final long _tmpStarUserId;
            _tmpStarUserId = _cursor.getLong(_cursorIndexOfStarUserId);
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            final String _tmpAccId;
            if (_cursor.isNull(_cursorIndexOfAccId)) {
              _tmpAccId = null;
            } else {
              _tmpAccId = _cursor.getString(_cursorIndexOfAccId);
            }
            final String _tmpStarNickname;
            if (_cursor.isNull(_cursorIndexOfStarNickname)) {
              _tmpStarNickname = null;
            } else {
              _tmpStarNickname = _cursor.getString(_cursorIndexOfStarNickname);
            }
            final String _tmpMyNickname;
            if (_cursor.isNull(_cursorIndexOfMyNickname)) {
              _tmpMyNickname = null;
            } else {
              _tmpMyNickname = _cursor.getString(_cursorIndexOfMyNickname);
            }
            final String _tmpChatBg;
            if (_cursor.isNull(_cursorIndexOfChatBg)) {
              _tmpChatBg = null;
            } else {
              _tmpChatBg = _cursor.getString(_cursorIndexOfChatBg);
            }
            final long _tmpOnlineTime;
            _tmpOnlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
            final long _tmpIntimacy;
            _tmpIntimacy = _cursor.getLong(_cursorIndexOfIntimacy);
            final String _tmpVipEndDate;
            if (_cursor.isNull(_cursorIndexOfVipEndDate)) {
              _tmpVipEndDate = null;
            } else {
              _tmpVipEndDate = _cursor.getString(_cursorIndexOfVipEndDate);
            }
            // NULL gives null, 0 gives false, and any other value gives true, matching the 1 or 0
            // stored on write.
            final Boolean _tmpIsBlocked;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            if (_tmp == null) {
              _tmpIsBlocked = null;
            } else {
              _tmpIsBlocked = _tmp != 0;
            }
            final Boolean _tmpIsValid;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsValid);
            }
            if (_tmp_1 == null) {
              _tmpIsValid = null;
            } else {
              _tmpIsValid = _tmp_1 != 0;
            }
            final Boolean _tmpIsSticky;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsSticky)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSticky);
            }
            if (_tmp_2 == null) {
              _tmpIsSticky = null;
            } else {
              _tmpIsSticky = _tmp_2 != 0;
            }
            final Boolean _tmpIsConcerned;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsConcerned)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsConcerned);
            }
            if (_tmp_3 == null) {
              _tmpIsConcerned = null;
            } else {
              _tmpIsConcerned = _tmp_3 != 0;
            }
            final Long _tmpDeleteTime;
            if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
              _tmpDeleteTime = null;
            } else {
              _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
            }
            // Arguments follow the same positional constructor order as the other read paths.
            _result = new ChatSettingEntity(_tmpChatId,_tmpStarUserId,_tmpOwnerUserId,_tmpAccId,_tmpStarNickname,_tmpMyNickname,_tmpChatBg,_tmpOnlineTime,_tmpIntimacy,_tmpVipEndDate,_tmpIsBlocked,_tmpIsValid,_tmpIsSticky,_tmpIsConcerned,_tmpDeleteTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query stays bound for the next re-run and is
          // released in finalize.
          _cursor.close();
        }
      }
    });
  }

  // Observes the row with the given chatId as LiveData, re-querying after each write to
  // chat_setting. It emits null while no such row exists.
  @Override
  public LiveData<ChatSettingEntity> loadSettingById(final long chatId) {
    final String _sql = "SELECT * FROM chat_setting WHERE chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    // Tracks the same table and uses the same non-transactional setting as the accId-based
    // LiveData query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_setting"}, false, new Callable<ChatSettingEntity>() {
      @Override
      public void finalize() {
        // Keeps the bound chatId query alive across re-runs and releases it only when the callable
        // is finalized.
        _statement.release();
      }

      @Override
      public ChatSettingEntity call() throws Exception {
        // Each invalidation runs the query again with the chatId bound when the LiveData was
        // created.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfStarUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "starUserId");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "accId");
          final int _cursorIndexOfStarNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "starNickname");
          final int _cursorIndexOfMyNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "myNickname");
          final int _cursorIndexOfChatBg = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBg");
          final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
          final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
          final int _cursorIndexOfVipEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vipEndDate");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfIsSticky = CursorUtil.getColumnIndexOrThrow(_cursor, "isSticky");
          final int _cursorIndexOfIsConcerned = CursorUtil.getColumnIndexOrThrow(_cursor, "isConcerned");
          final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
          final ChatSettingEntity _result;
          // The first matching row is mapped, and if there is none the emitted value is null.
          if (_cursor.moveToFirst()) {
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final long _tmpStarUserId;
            _tmpStarUserId = _cursor.getLong(_cursorIndexOfStarUserId);
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            final String _tmpAccId;
            if (_cursor.isNull(_cursorIndexOfAccId)) {
              _tmpAccId = null;
            } else {
              _tmpAccId = _cursor.getString(_cursorIndexOfAccId);
            }
            final String _tmpStarNickname;
            if (_cursor.isNull(_cursorIndexOfStarNickname)) {
              _tmpStarNickname = null;
            } else {
              _tmpStarNickname = _cursor.getString(_cursorIndexOfStarNickname);
            }
            final String _tmpMyNickname;
            if (_cursor.isNull(_cursorIndexOfMyNickname)) {
              _tmpMyNickname = null;
            } else {
              _tmpMyNickname = _cursor.getString(_cursorIndexOfMyNickname);
            }
            final String _tmpChatBg;
            if (_cursor.isNull(_cursorIndexOfChatBg)) {
              _tmpChatBg = null;
            } else {
              _tmpChatBg = _cursor.getString(_cursorIndexOfChatBg);
            }
            final long _tmpOnlineTime;
            _tmpOnlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
            final long _tmpIntimacy;
            _tmpIntimacy = _cursor.getLong(_cursorIndexOfIntimacy);
            final String _tmpVipEndDate;
            if (_cursor.isNull(_cursorIndexOfVipEndDate)) {
              _tmpVipEndDate = null;
            } else {
              _tmpVipEndDate = _cursor.getString(_cursorIndexOfVipEndDate);
            }
            // Same integer-to-Boolean rule as above: NULL gives null, 0 gives false and any
            // nonzero value gives true.
            final Boolean _tmpIsBlocked;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            if (_tmp == null) {
              _tmpIsBlocked = null;
            } else {
              _tmpIsBlocked = _tmp != 0;
            }
            final Boolean _tmpIsValid;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsValid);
            }
            if (_tmp_1 == null) {
              _tmpIsValid = null;
            } else {
              _tmpIsValid = _tmp_1 != 0;
            }
            final Boolean _tmpIsSticky;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsSticky)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSticky);
            }
            if (_tmp_2 == null) {
              _tmpIsSticky = null;
            } else {
              _tmpIsSticky = _tmp_2 != 0;
            }
            final Boolean _tmpIsConcerned;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsConcerned)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsConcerned);
            }
            if (_tmp_3 == null) {
              _tmpIsConcerned = null;
            } else {
              _tmpIsConcerned = _tmp_3 != 0;
            }
            final Long _tmpDeleteTime;
            if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
              _tmpDeleteTime = null;
            } else {
              _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
            }
            // The constructor call uses the same positional order as every other read path.
            _result = new ChatSettingEntity(_tmpChatId,_tmpStarUserId,_tmpOwnerUserId,_tmpAccId,_tmpStarNickname,_tmpMyNickname,_tmpChatBg,_tmpOnlineTime,_tmpIntimacy,_tmpVipEndDate,_tmpIsBlocked,_tmpIsValid,_tmpIsSticky,_tmpIsConcerned,_tmpDeleteTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the query itself stays bound for the next
          // one.
          _cursor.close();
        }
      }
    });
  }

  // Counts rows matching both accId and ownerUserId. COUNT always yields exactly one row, so with
  // three matches the result is 3, and with none it is 0 rather than null. A null accId binds
  // NULL, which matches no rows and so counts 0.
  @Override
  public Object loadSettingCount(final String accId, final long ownerUserId,
      Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(chatId) FROM chat_setting WHERE accId = ? AND ownerUserId = ?";
    // Borrows a pooled query with two argument slots: accId at index 1 and ownerUserId at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, ownerUserId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Reads column 0, the only column a COUNT query returns. The null branches only apply if
          // the cursor is empty or the value is NULL, neither of which this aggregate query
          // produces.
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
          // Closes the cursor and releases the pooled query in finally, the same as the other
          // one-shot reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Sets chatBg on rows whose chatId matches. chatId is bound as text at index 2, after the new
  // background at index 1. A null chatBg clears the column to NULL. A null chatId binds NULL,
  // which matches no row, so nothing changes.
  @Override
  public Object updateChatBg(final String chatId, final String chatBg,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and both arguments are bound before the transaction starts.
        // Only execution and commit happen inside it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatBg.acquire();
        int _argIndex = 1;
        if (chatBg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, chatBg);
        }
        _argIndex = 2;
        if (chatId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, chatId);
        }
        __db.beginTransaction();
        try {
          // Runs the update. The number of changed rows is ignored, so a chatId with no matching
          // row still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction first and then releases the statement, both in finally, so the
          // shared statement is always returned even when the update throws.
          __db.endTransaction();
          __preparedStmtOfUpdateChatBg.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets myNickname for the matching chatId with the same binding order and transaction handling
  // as updateChatBg. A null myNickname writes NULL, and a null chatId updates nothing.
  @Override
  public Object updateMyNickname(final String chatId, final String myNickname,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired here and released in finally, after the transaction
        // ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMyNickname.acquire();
        int _argIndex = 1;
        if (myNickname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, myNickname);
        }
        _argIndex = 2;
        if (chatId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, chatId);
        }
        __db.beginTransaction();
        try {
          // The count of changed rows is ignored here, so a missing chatId is not reported to the
          // caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMyNickname.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets starNickname for the matching chatId in a transaction. The value goes at index 1 and
  // chatId at index 2, and null handling is the same as the other single-field updates.
  @Override
  public Object updateStarNickname(final String chatId, final String starNickname,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before binding and released in finally after endTransaction, so a failed update
        // still returns the statement for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStarNickname.acquire();
        int _argIndex = 1;
        if (starNickname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, starNickname);
        }
        _argIndex = 2;
        if (chatId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, chatId);
        }
        __db.beginTransaction();
        try {
          // Executes the update. The changed-row count is discarded and the caller receives Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStarNickname.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspend lookup by accId alone, with no ownerUserId filter. When several owners share an accId,
  // the result is whichever matching row the cursor returns first. A null accId matches nothing
  // and returns null.
  @Override
  public Object loadSettingByAccId(final String accId,
      Continuation<? super ChatSettingEntity> continuation) {
    final String _sql = "SELECT * FROM chat_setting WHERE accId = ?";
    // Borrows a pooled query with one argument slot. It is released in this method's finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatSettingEntity>() {
      @Override
      public ChatSettingEntity call() throws Exception {
        // The query runs as a non-transactional read inside the coroutine started by
        // CoroutinesRoom.execute.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfStarUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "starUserId");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "accId");
          final int _cursorIndexOfStarNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "starNickname");
          final int _cursorIndexOfMyNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "myNickname");
          final int _cursorIndexOfChatBg = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBg");
          final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
          final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
          final int _cursorIndexOfVipEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vipEndDate");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfIsSticky = CursorUtil.getColumnIndexOrThrow(_cursor, "isSticky");
          final int _cursorIndexOfIsConcerned = CursorUtil.getColumnIndexOrThrow(_cursor, "isConcerned");
          final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
          final ChatSettingEntity _result;
          // Maps only the first row and yields null when the cursor is empty.
          if (_cursor.moveToFirst()) {
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final long _tmpStarUserId;
            _tmpStarUserId = _cursor.getLong(_cursorIndexOfStarUserId);
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            final String _tmpAccId;
            if (_cursor.isNull(_cursorIndexOfAccId)) {
              _tmpAccId = null;
            } else {
              _tmpAccId = _cursor.getString(_cursorIndexOfAccId);
            }
            final String _tmpStarNickname;
            if (_cursor.isNull(_cursorIndexOfStarNickname)) {
              _tmpStarNickname = null;
            } else {
              _tmpStarNickname = _cursor.getString(_cursorIndexOfStarNickname);
            }
            final String _tmpMyNickname;
            if (_cursor.isNull(_cursorIndexOfMyNickname)) {
              _tmpMyNickname = null;
            } else {
              _tmpMyNickname = _cursor.getString(_cursorIndexOfMyNickname);
            }
            final String _tmpChatBg;
            if (_cursor.isNull(_cursorIndexOfChatBg)) {
              _tmpChatBg = null;
            } else {
              _tmpChatBg = _cursor.getString(_cursorIndexOfChatBg);
            }
            final long _tmpOnlineTime;
            _tmpOnlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
            final long _tmpIntimacy;
            _tmpIntimacy = _cursor.getLong(_cursorIndexOfIntimacy);
            final String _tmpVipEndDate;
            if (_cursor.isNull(_cursorIndexOfVipEndDate)) {
              _tmpVipEndDate = null;
            } else {
              _tmpVipEndDate = _cursor.getString(_cursorIndexOfVipEndDate);
            }
            // Same conversion as every other read path: NULL gives null, 0 gives false and any
            // other integer gives true.
            final Boolean _tmpIsBlocked;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            if (_tmp == null) {
              _tmpIsBlocked = null;
            } else {
              _tmpIsBlocked = _tmp != 0;
            }
            final Boolean _tmpIsValid;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsValid);
            }
            if (_tmp_1 == null) {
              _tmpIsValid = null;
            } else {
              _tmpIsValid = _tmp_1 != 0;
            }
            final Boolean _tmpIsSticky;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsSticky)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSticky);
            }
            if (_tmp_2 == null) {
              _tmpIsSticky = null;
            } else {
              _tmpIsSticky = _tmp_2 != 0;
            }
            final Boolean _tmpIsConcerned;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsConcerned)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsConcerned);
            }
            if (_tmp_3 == null) {
              _tmpIsConcerned = null;
            } else {
              _tmpIsConcerned = _tmp_3 != 0;
            }
            final Long _tmpDeleteTime;
            if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
              _tmpDeleteTime = null;
            } else {
              _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
            }
            // The constructor call follows the same positional order used throughout the file.
            _result = new ChatSettingEntity(_tmpChatId,_tmpStarUserId,_tmpOwnerUserId,_tmpAccId,_tmpStarNickname,_tmpMyNickname,_tmpChatBg,_tmpOnlineTime,_tmpIntimacy,_tmpVipEndDate,_tmpIsBlocked,_tmpIsValid,_tmpIsSticky,_tmpIsConcerned,_tmpDeleteTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping throws, so neither
          // outlives this single read.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column type here, including the integer-encoded Booleans,
  // is converted inline in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
