/*
 * Stores and reads products grouped by starId in the star_product table of a Room database.
 * Inserts go through one adapter that replaces conflicting rows, and deletes go through one shared
 * statement that removes every product of a given starId; both run as suspend calls inside a
 * transaction. Reads bind starId, and skuId values where asked, into pooled queries and map cursor
 * rows into StarProductEntity objects, or into plain skuId strings for loadSkuIds. One read is a
 * LiveData that requeries whenever star_product changes. loadProductBySkuIds builds its SQL at
 * call time because the number of IN placeholders follows the list size.
 */
package com.fenrazo.repository.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.fenrazo.repository.db.entities.StarProductEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StarProductDao_Impl implements StarProductDao {
  // Database that every statement here runs on; the insert adapter and delete statement are built
  // against it once in the constructor.
  private final RoomDatabase __db;

  // Holds one compiled INSERT OR REPLACE statement that every batchInsert call reuses.
  private final EntityInsertionAdapter<StarProductEntity> __insertionAdapterOfStarProductEntity;

  // Shared compiled delete; a caller acquires it, binds starId, and must release it so later
  // deletes can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public StarProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStarProductEntity = new EntityInsertionAdapter<StarProductEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders, matched in order by bind below. OR REPLACE makes a product that
        // clashes on a key or unique constraint overwrite the stored row, so re-inserting the same
        // products refreshes them rather than failing.
        return "INSERT OR REPLACE INTO `star_product` (`productId`,`starId`,`productName`,`price`,`originPrice`,`skuId`,`skuOriginJson`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StarProductEntity entity) {
        // productId and starId are primitive longs and are always bound as numbers. Each of the
        // five text fields binds SQL NULL when null, so name, prices, skuId and skuOriginJson may
        // all be absent. Prices are stored as text, exactly as the entity holds them.
        statement.bindLong(1, entity.getProductId());
        statement.bindLong(2, entity.getStarId());
        if (entity.getProductName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductName());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPrice());
        }
        if (entity.getOriginPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOriginPrice());
        }
        if (entity.getSkuId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSkuId());
        }
        if (entity.getSkuOriginJson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSkuOriginJson());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every product of one starId, not a single product.
        final String _query = "DELETE FROM star_product WHERE starId = ?";
        return _query;
      }
    };
  }

  // Empty because every column is a long or a String, which the cursor reads directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object batchInsert(final List<StarProductEntity> products, Continuation<? super Unit> continuation) {
    // The true argument runs the callable on Room's transaction executor; the caller suspends
    // until the batch commits or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the shared insert once per list element inside one transaction, so a failure part
          // way rolls back every earlier row of the batch. An empty list commits nothing.
          __insertionAdapterOfStarProductEntity.insert(products);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final long starId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens and released after it
        // ends, so it is not handed to another caller while this delete runs. Deleting a starId
        // with no products changes nothing and still commits.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, starId);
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
  public Object loadProductBySkuId(long starId, String skuId,
      Continuation<? super StarProductEntity> continuation) {
    // Both arguments are bound on the caller's thread before the query is scheduled. A null skuId
    // binds NULL, which never satisfies skuId = ?, so no product is found.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM star_product WHERE starId = ? AND skuId = ?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starId);
    _argIndex = 2;
    if (skuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuId);
    }
    // Lets cancellation of the calling coroutine stop the query; false in execute runs the read
    // without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StarProductEntity>() {
      @Override
      public StarProductEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because of SELECT *. If the table lacks one,
          // getColumnIndexOrThrow throws rather than returning a wrong index.
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfStarId = CursorUtil.getColumnIndexOrThrow(_cursor, "starId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOriginPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originPrice");
          final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
          final int _cursorIndexOfSkuOriginJson = CursorUtil.getColumnIndexOrThrow(_cursor, "skuOriginJson");
          final StarProductEntity _result;
          // Only the first matching row is mapped and no match gives null. If several rows share
          // this starId and skuId, the rest are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final long _tmpStarId;
            _tmpStarId = _cursor.getLong(_cursorIndexOfStarId);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpOriginPrice;
            if (_cursor.isNull(_cursorIndexOfOriginPrice)) {
              _tmpOriginPrice = null;
            } else {
              _tmpOriginPrice = _cursor.getString(_cursorIndexOfOriginPrice);
            }
            final String _tmpSkuId;
            if (_cursor.isNull(_cursorIndexOfSkuId)) {
              _tmpSkuId = null;
            } else {
              _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
            }
            final String _tmpSkuOriginJson;
            if (_cursor.isNull(_cursorIndexOfSkuOriginJson)) {
              _tmpSkuOriginJson = null;
            } else {
              _tmpSkuOriginJson = _cursor.getString(_cursorIndexOfSkuOriginJson);
            }
            _result = new StarProductEntity(_tmpProductId,_tmpStarId,_tmpProductName,_tmpPrice,_tmpOriginPrice,_tmpSkuId,_tmpSkuOriginJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run so the pooled statement goes back for reuse; it must not
          // be touched again here.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object loadSkuIds(long starId, Continuation<? super List<String>> continuation) {
    // LENGTH(skuId) > 0 drops rows whose skuId is empty, and since LENGTH of NULL is NULL, rows
    // with a NULL skuId are dropped too. For starId 7 with rows whose skuId is "a", "" and NULL,
    // the result is a one-element list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT skuId FROM star_product WHERE starId = ? AND LENGTH(skuId) > 0", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount only presizes the list. Rows are appended in cursor order, and no match gives
          // an empty list, never null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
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
  public LiveData<List<StarProductEntity>> loadStarProductsLiveData(long starId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM star_product WHERE starId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starId);
    // Only star_product is observed, so any write to that table, for any starId, reruns this query
    // and emits a fresh list. The statement stays bound across reruns and goes back to the pool
    // only in finalize below.
    return __db.getInvalidationTracker().createLiveData(new String[]{"star_product"}, false, new Callable<List<StarProductEntity>>() {
      @Override
      public List<StarProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfStarId = CursorUtil.getColumnIndexOrThrow(_cursor, "starId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOriginPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originPrice");
          final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
          final int _cursorIndexOfSkuOriginJson = CursorUtil.getColumnIndexOrThrow(_cursor, "skuOriginJson");
          // Unlike loadProductBySkuId, every row is mapped; no match gives an empty list.
          final List<StarProductEntity> _result = new ArrayList<StarProductEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StarProductEntity _item;
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final long _tmpStarId;
            _tmpStarId = _cursor.getLong(_cursorIndexOfStarId);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpOriginPrice;
            if (_cursor.isNull(_cursorIndexOfOriginPrice)) {
              _tmpOriginPrice = null;
            } else {
              _tmpOriginPrice = _cursor.getString(_cursorIndexOfOriginPrice);
            }
            final String _tmpSkuId;
            if (_cursor.isNull(_cursorIndexOfSkuId)) {
              _tmpSkuId = null;
            } else {
              _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
            }
            final String _tmpSkuOriginJson;
            if (_cursor.isNull(_cursorIndexOfSkuOriginJson)) {
              _tmpSkuOriginJson = null;
            } else {
              _tmpSkuOriginJson = _cursor.getString(_cursorIndexOfSkuOriginJson);
            }
            _item = new StarProductEntity(_tmpProductId,_tmpStarId,_tmpProductName,_tmpPrice,_tmpOriginPrice,_tmpSkuId,_tmpSkuOriginJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Called when the callable is garbage collected; only then does the LiveData no longer need
      // the bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object loadProductBySkuIds(long starId, List<String> skuIds,
      Continuation<? super List<StarProductEntity>> continuation) {
    // The SQL is built per call because the IN list needs one placeholder per skuId. For skuIds
    // ["a","b","c"] the text becomes SELECT * FROM star_product WHERE starId = ? AND skuId in
    // (?,?,?), with 4 arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM star_product WHERE starId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND skuId in (");
    // A null list throws NullPointerException here, before any query runs. An empty list produces
    // in () with no placeholders.
    final int _inputSize = skuIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for starId plus one per skuId; the pooled statement is sized by this count.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starId);
    // skuIds start at index 2 because index 1 holds starId, so three ids fill 2, 3 and 4. A null
    // element binds NULL, which matches no row in the IN list, and the list order does not decide
    // the order of results.
    _argIndex = 2;
    for (String _item : skuIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StarProductEntity>>() {
      @Override
      public List<StarProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfStarId = CursorUtil.getColumnIndexOrThrow(_cursor, "starId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOriginPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originPrice");
          final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
          final int _cursorIndexOfSkuOriginJson = CursorUtil.getColumnIndexOrThrow(_cursor, "skuOriginJson");
          // Each matching row becomes one entity. Duplicate skuIds in the input do not duplicate
          // rows, since IN only tests membership.
          final List<StarProductEntity> _result = new ArrayList<StarProductEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StarProductEntity _item_1;
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final long _tmpStarId;
            _tmpStarId = _cursor.getLong(_cursorIndexOfStarId);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpOriginPrice;
            if (_cursor.isNull(_cursorIndexOfOriginPrice)) {
              _tmpOriginPrice = null;
            } else {
              _tmpOriginPrice = _cursor.getString(_cursorIndexOfOriginPrice);
            }
            final String _tmpSkuId;
            if (_cursor.isNull(_cursorIndexOfSkuId)) {
              _tmpSkuId = null;
            } else {
              _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
            }
            final String _tmpSkuOriginJson;
            if (_cursor.isNull(_cursorIndexOfSkuOriginJson)) {
              _tmpSkuOriginJson = null;
            } else {
              _tmpSkuOriginJson = _cursor.getString(_cursorIndexOfSkuOriginJson);
            }
            _item_1 = new StarProductEntity(_tmpProductId,_tmpStarId,_tmpProductName,_tmpPrice,_tmpOriginPrice,_tmpSkuId,_tmpSkuOriginJson);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run so a later query can reuse the pooled statement.
          _statement.release();
        }
      }
    }, continuation);
  }
}
