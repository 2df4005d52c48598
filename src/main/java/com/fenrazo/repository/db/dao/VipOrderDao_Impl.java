/*
 * Stores and pages VIP purchase orders in the vip_order table through Room, and pairs each order
 * with the chat_user rows for its buyer and its star user. Writes go through a shared insert
 * adapter and a shared delete statement, each run inside a transaction from a suspending call.
 * Reads return a PagingSource whose pages are built in two passes over a cursor. The first pass
 * collects user ids, a bulk relationship fetch resolves them, and the second pass builds
 * OrderUIData from each row plus the resolved users.
 */
package com.fenrazo.repository.db.dao;

import android.database.Cursor;

import com.fenrazo.repository.db.entities.ChatUserEntity;
import com.fenrazo.repository.db.entities.VipOrderEntity;
import com.fenrazo.repository.uidata.order.OrderUIData;

import androidx.collection.LongSparseArray;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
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

/**
 * Implements VipOrderDao on one RoomDatabase; every statement and query below runs against that
 * instance.
 */
public final class VipOrderDao_Impl implements VipOrderDao {
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by every batchSaveOrders call.
   */
  private final EntityInsertionAdapter<VipOrderEntity> __insertionAdapterOfVipOrderEntity;

  /**
   * Shared across deleteAll calls; each use must acquire a statement and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VipOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVipOrderEntity = new EntityInsertionAdapter<VipOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an order that conflicts with an existing row on a unique key overwrites
        // that row instead of failing, so saving the same order twice is not an error.
        return "INSERT OR REPLACE INTO `vip_order` (`id`,`userId`,`starUserId`,`title`,`price`,`buyTime`,`availableStartTime`,`availableEndTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VipOrderEntity entity) {
        // Placeholders are 1-based and follow the column order in the INSERT text. The nullable
        // strings (title and the two availability times) are bound as SQL NULL rather than passed
        // to bindString.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getStarUserId());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        statement.bindLong(5, entity.getPrice());
        statement.bindLong(6, entity.getBuyTime());
        if (entity.getAvailableStartTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAvailableStartTime());
        }
        if (entity.getAvailableEndTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAvailableEndTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of vip_order and leaves chat_user untouched.
        final String _query = "DELETE FROM vip_order";
        return _query;
      }
    };
  }

  @Override
  public Object batchSaveOrders(final List<VipOrderEntity> orders,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction makes the batch all-or-nothing. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // written. An empty list writes nothing and still returns Unit.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVipOrderEntity.insert(orders);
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
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the shared pool even when the delete throws.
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
  public PagingSource<Integer, OrderUIData> orderPaging() {
    // Rows come newest first by buyTime; SQLite decides the order among equal buyTime values.
    final String _sql = "SELECT `vip_order`.`id` AS `id`, `vip_order`.`userId` AS `userId`, `vip_order`.`starUserId` AS `starUserId`, `vip_order`.`title` AS `title`, `vip_order`.`price` AS `price`, `vip_order`.`buyTime` AS `buyTime`, `vip_order`.`availableStartTime` AS `availableStartTime`, `vip_order`.`availableEndTime` AS `availableEndTime` FROM vip_order ORDER BY buyTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The DataSource.Factory is turned into a PagingSource factory and invoked once, so each
    // orderPaging call yields a new source that uses the query acquired above.
    return (PagingSource) new DataSource.Factory<Integer, OrderUIData>() {
      @Override
      public LimitOffsetDataSource<OrderUIData> create() {
        // Both chat_user and vip_order are listed, so a change to a user row invalidates loaded
        // pages just as a new or deleted order does.
        return new LimitOffsetDataSource<OrderUIData>(__db, _statement, true, new String[]{"chat_user", "vip_order"}) {
          @Override
          public List<OrderUIData> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfStarUserId = CursorUtil.getColumnIndexOrThrow(cursor, "starUserId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            final int _cursorIndexOfBuyTime = CursorUtil.getColumnIndexOrThrow(cursor, "buyTime");
            final int _cursorIndexOfAvailableStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "availableStartTime");
            final int _cursorIndexOfAvailableEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "availableEndTime");
            // Keys first map to null placeholders, and a repeated id collapses to one entry. A
            // buyer who appears on ten rows is therefore looked up once.
            final LongSparseArray<ChatUserEntity> _collectionUser = new LongSparseArray<ChatUserEntity>();
            final LongSparseArray<ChatUserEntity> _collectionStarUser = new LongSparseArray<ChatUserEntity>();
            while (cursor.moveToNext()) {
              final Long _tmpKey = cursor.getLong(_cursorIndexOfUserId);
              _collectionUser.put(_tmpKey, null);
              final Long _tmpKey_1 = cursor.getLong(_cursorIndexOfStarUserId);
              _collectionStarUser.put(_tmpKey_1, null);
            }
            // The first loop leaves the cursor past the last row. Resetting to -1 lets the next
            // moveToNext land on the first row again; without it the second loop would build an
            // empty list.
            cursor.moveToPosition(-1);
            // Both lookups fill their maps in place before any OrderUIData is built, so the second
            // pass only reads from memory.
            __fetchRelationshipchatUserAscomLeanRepositoryDbEntitiesChatUserEntity(_collectionUser);
            __fetchRelationshipchatUserAscomLeanRepositoryDbEntitiesChatUserEntity(_collectionStarUser);
            final List<OrderUIData> _result = new ArrayList<OrderUIData>(cursor.getCount());
            while(cursor.moveToNext()) {
              final VipOrderEntity _tmpOrder;
              // The order is null only when all eight of its columns are NULL; otherwise it is
              // built even if some nullable columns are NULL.
              if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfUserId) && cursor.isNull(_cursorIndexOfStarUserId) && cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfPrice) && cursor.isNull(_cursorIndexOfBuyTime) && cursor.isNull(_cursorIndexOfAvailableStartTime) && cursor.isNull(_cursorIndexOfAvailableEndTime))) {
                final long _tmpId;
                _tmpId = cursor.getLong(_cursorIndexOfId);
                final long _tmpUserId;
                _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
                final long _tmpStarUserId;
                _tmpStarUserId = cursor.getLong(_cursorIndexOfStarUserId);
                final String _tmpTitle;
                if (cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpPrice;
                _tmpPrice = cursor.getInt(_cursorIndexOfPrice);
                final long _tmpBuyTime;
                _tmpBuyTime = cursor.getLong(_cursorIndexOfBuyTime);
                final String _tmpAvailableStartTime;
                if (cursor.isNull(_cursorIndexOfAvailableStartTime)) {
                  _tmpAvailableStartTime = null;
                } else {
                  _tmpAvailableStartTime = cursor.getString(_cursorIndexOfAvailableStartTime);
                }
                final String _tmpAvailableEndTime;
                if (cursor.isNull(_cursorIndexOfAvailableEndTime)) {
                  _tmpAvailableEndTime = null;
                } else {
                  _tmpAvailableEndTime = cursor.getString(_cursorIndexOfAvailableEndTime);
                }
                _tmpOrder = new VipOrderEntity(_tmpId, _tmpUserId, _tmpStarUserId, _tmpTitle, _tmpPrice, _tmpBuyTime, _tmpAvailableStartTime, _tmpAvailableEndTime);
              } else  {
                _tmpOrder = null;
              }
              // A user id with no chat_user row still maps to null, so an OrderUIData can carry a
              // null buyer or star user.
              final ChatUserEntity _tmpUser;
              final Long _tmpKey_2;
              _tmpKey_2 = cursor.getLong(_cursorIndexOfUserId);
              _tmpUser = _collectionUser.get(_tmpKey_2);
              final ChatUserEntity _tmpStarUser_1;
              final Long _tmpKey_3;
              _tmpKey_3 = cursor.getLong(_cursorIndexOfStarUserId);
              _tmpStarUser_1 = _collectionStarUser.get(_tmpKey_3);
              _result.add(new OrderUIData(_tmpOrder, _tmpUser, _tmpStarUser_1));
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  /**
   * Fills _map in place. On return, each key whose userId exists in chat_user maps to its
   * ChatUserEntity, and every other key keeps null. An empty map returns at once without a query.
   */
  private void __fetchRelationshipchatUserAscomLeanRepositoryDbEntitiesChatUserEntity(
      final LongSparseArray<ChatUserEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are resolved in chunks of 999 keys.
    if (_map.size() > 999) {
      // For example, 2500 keys split into chunks of 999, 999 and 502. Each chunk is resolved by a
      // recursive call that takes the small-map path, and putAll copies its results back into
      // _map.
      LongSparseArray<ChatUserEntity> _tmpInnerMap = new LongSparseArray<ChatUserEntity>(999);
      int _tmpInnerIndex = 0;
      int _mapIndexInner = 0;
      final int _limitInner = _map.size();
      while (_mapIndexInner < _limitInner) {
        _tmpInnerMap.put(_map.keyAt(_mapIndexInner), null);
        _mapIndexInner++;
        _tmpInnerIndex++;
        if (_tmpInnerIndex == 999) {
          __fetchRelationshipchatUserAscomLeanRepositoryDbEntitiesChatUserEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ChatUserEntity>(999);
          _tmpInnerIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the key count is an exact multiple of 999 this is
      // skipped, because the counter was reset to zero.
      if (_tmpInnerIndex > 0) {
        __fetchRelationshipchatUserAscomLeanRepositoryDbEntitiesChatUserEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`nickname`,`avatar` FROM `chat_user` WHERE `userId` IN (");
    // Each key gets one placeholder, so 3 keys give "IN (?,?,?)" and the argument count equals the
    // key count.
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, matching placeholders 1 to n.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      // Without a userId column there is nothing to match rows by, so the map keeps its null
      // entries. The finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows are matched back to requested keys by userId; a row whose id was not asked for is
        // ignored.
        if (_map.containsKey(_tmpKey)) {
          final ChatUserEntity _item_1;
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
          _item_1 = new ChatUserEntity(_tmpUserId, _tmpNickname, _tmpAvatar);
          // Replaces the null placeholder. If chat_user held two rows with the same userId, the
          // later row would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closing in finally frees the cursor on both the normal path and the early return above.
      _cursor.close();
    }
  }

  /**
   * Returns an empty list, so this DAO declares no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
