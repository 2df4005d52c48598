package com.fenrazo.repository.db.dao;

import android.database.Cursor;

import com.fenrazo.repository.db.entities.ChatUserEntity;
import com.fenrazo.repository.db.entities.VipOrderEntity;
import com.fenrazo.repository.uidata.order.OrderUIData;

import e.b0.n_2;
import e.b0.v1;
import e.e0.c1;
import e.e0.k3.g_2;
import e.e0.n1;
import e.e0.q2;
import e.e0.u2;
import e.e0.z2;
import e.g0.a.h_2;

import j.j2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class VipOrderDao_Impl implements VipOrderDao {
  private final q2 __db;

  private final n1<VipOrderEntity> __insertionAdapterOfVipOrderEntity;

  private final z2 __preparedStmtOfDeleteAll;

  public VipOrderDao_Impl(q2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfVipOrderEntity = new n1<VipOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that collides on a unique key is replaced instead of making the insert fail.
        return "INSERT OR REPLACE INTO `vip_order` (`id`,`userId`,`starUserId`,`title`,`price`,`buyTime`,`availableStartTime`,`availableEndTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Indexes 1 to 8 must follow the column order in the INSERT text. title, availableStartTime
      // and availableEndTime may be null and are checked first.
      @Override
      public void bind(h_2 statement, VipOrderEntity entity) {
        statement.b3(1, entity.getId());
        statement.b3(2, entity.getUserId());
        statement.b3(3, entity.getStarUserId());
        if (entity.getTitle() == null) {
          statement.K3(4);
        } else {
          statement.B2(4, entity.getTitle());
        }
        statement.b3(5, entity.getPrice());
        statement.b3(6, entity.getBuyTime());
        if (entity.getAvailableStartTime() == null) {
          statement.K3(7);
        } else {
          statement.B2(7, entity.getAvailableStartTime());
        }
        if (entity.getAvailableEndTime() == null) {
          statement.K3(8);
        } else {
          statement.B2(8, entity.getAvailableEndTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new z2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vip_order";
        return _query;
      }
    };
  }

  @Override
  public Object batchSaveOrders(final List<VipOrderEntity> orders,
      j.v2.d_2<? super j2> continuation) {
    return c1.c(__db, true, new Callable<j2>() {
      @Override
      public j2 call() throws Exception {
        // The whole list is written in one transaction, so it is saved all or nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVipOrderEntity.insert(orders);
          // Must be set before endTransaction runs, or the inserts are rolled back.
          __db.setTransactionSuccessful();
          return j2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(j.v2.d_2<? super j2> continuation) {
    return c1.c(__db, true, new Callable<j2>() {
      @Override
      public j2 call() throws Exception {
        final h_2 _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.z0();
          __db.setTransactionSuccessful();
          return j2.a;
        } finally {
          __db.endTransaction();
          // Released in finally after the transaction ends, so the statement is handed back even
          // when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public v1<Integer, OrderUIData> orderPaging() {
    // Rows come out with the largest buyTime first.
    final String _sql = "SELECT `vip_order`.`id` AS `id`, `vip_order`.`userId` AS `userId`, `vip_order`.`starUserId` AS `starUserId`, `vip_order`.`title` AS `title`, `vip_order`.`price` AS `price`, `vip_order`.`buyTime` AS `buyTime`, `vip_order`.`availableStartTime` AS `availableStartTime`, `vip_order`.`availableEndTime` AS `availableEndTime` FROM vip_order ORDER BY buyTime DESC";
    final u2 _statement = u2.f(_sql, 0);
    return (v1) new n_2.c<Integer, OrderUIData>() {
      @Override
      public e.e0.j3.a<OrderUIData> create() {
        // chat_user is listed next to vip_order because each page also carries user rows read from
        // chat_user.
        return new e.e0.j3.a<OrderUIData>(__db, _statement, true, new String[]{"chat_user", "vip_order"}) {
          @Override
          public List<OrderUIData> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = e.e0.k3.b.e(cursor, "id");
            final int _cursorIndexOfUserId = e.e0.k3.b.e(cursor, "userId");
            final int _cursorIndexOfStarUserId = e.e0.k3.b.e(cursor, "starUserId");
            final int _cursorIndexOfTitle = e.e0.k3.b.e(cursor, "title");
            final int _cursorIndexOfPrice = e.e0.k3.b.e(cursor, "price");
            final int _cursorIndexOfBuyTime = e.e0.k3.b.e(cursor, "buyTime");
            final int _cursorIndexOfAvailableStartTime = e.e0.k3.b.e(cursor, "availableStartTime");
            final int _cursorIndexOfAvailableEndTime = e.e0.k3.b.e(cursor, "availableEndTime");
            final e.g.h_2<ChatUserEntity> _collectionUser = new e.g.h_2<ChatUserEntity>();
            final e.g.h_2<ChatUserEntity> _collectionStarUser = new e.g.h_2<ChatUserEntity>();
            // The first pass only gathers every userId and starUserId so each set of users can be
            // loaded in bulk before any row is built.
            while (cursor.moveToNext()) {
              final Long _tmpKey = cursor.getLong(_cursorIndexOfUserId);
              _collectionUser.n(_tmpKey, null);
              final Long _tmpKey_1 = cursor.getLong(_cursorIndexOfStarUserId);
              _collectionStarUser.n(_tmpKey_1, null);
            }
            // Rewinds to before the first row so the second loop starts again at row one; without
            // it the first pass leaves the cursor at the end and the result comes back empty.
            cursor.moveToPosition(-1);
            __fetchRelationshipchatUserAscomLeanRepositoryDbEntitiesChatUserEntity(_collectionUser);
            __fetchRelationshipchatUserAscomLeanRepositoryDbEntitiesChatUserEntity(_collectionStarUser);
            // Sized to the row count because every row adds one OrderUIData, even when its order
            // part is null.
            final List<OrderUIData> _result = new ArrayList<OrderUIData>(cursor.getCount());
            while(cursor.moveToNext()) {
              final VipOrderEntity _tmpOrder;
              // The order entity is left null only when every one of its columns is null in this
              // row; a row with any non-null column gets an entity.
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
              final ChatUserEntity _tmpUser;
              final Long _tmpKey_2;
              _tmpKey_2 = cursor.getLong(_cursorIndexOfUserId);
              _tmpUser = _collectionUser.h(_tmpKey_2);
              final ChatUserEntity _tmpStarUser_1;
              final Long _tmpKey_3;
              _tmpKey_3 = cursor.getLong(_cursorIndexOfStarUserId);
              _tmpStarUser_1 = _collectionStarUser.h(_tmpKey_3);
              _result.add(new OrderUIData(_tmpOrder, _tmpUser, _tmpStarUser_1));
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  private void __fetchRelationshipchatUserAscomLeanRepositoryDbEntitiesChatUserEntity(
      final e.g.h_2<ChatUserEntity> _map) {
    if (_map.l()) {
      return;
    }
    // Large key sets are resolved in chunks of 999 keys.
    if (_map.w() > 999) {
      e.g.h_2<ChatUserEntity> _tmpInnerMap = new e.g.h_2<ChatUserEntity>(999);
      int _tmpInnerIndex = 0;
      int _mapIndexInner = 0;
      final int _limitInner = _map.w();
      while (_mapIndexInner < _limitInner) {
        _tmpInnerMap.n(_map.m(_mapIndexInner), null);
        _mapIndexInner++;
        _tmpInnerIndex++;
        if (_tmpInnerIndex == 999) {
          __fetchRelationshipchatUserAscomLeanRepositoryDbEntitiesChatUserEntity(_tmpInnerMap);
          _map.o(_tmpInnerMap);
          _tmpInnerMap = new e.g.h_2<ChatUserEntity>(999);
          _tmpInnerIndex = 0;
        }
      }
      // Handles the last partial chunk, 502 keys in the example above.
      if (_tmpInnerIndex > 0) {
        __fetchRelationshipchatUserAscomLeanRepositoryDbEntitiesChatUserEntity(_tmpInnerMap);
        _map.o(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = g_2.c();
    _stringBuilder.append("SELECT `userId`,`nickname`,`avatar` FROM `chat_user` WHERE `userId` IN (");
    final int _inputSize = _map.w();
    g_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder per key, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final u2 _stmt = u2.f(_sql, _argCount);
    // SQLite parameter indexes start at 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.w(); i++) {
      final long _item = _map.m(i);
      _stmt.b3(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = e.e0.k3.c.d(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = e.e0.k3.b.d(_cursor, "userId");
      // When the result has no userId column, the method returns without storing any user.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = e.e0.k3.b.e(_cursor, "userId");
      final int _cursorIndexOfNickname = e.e0.k3.b.e(_cursor, "nickname");
      final int _cursorIndexOfAvatar = e.e0.k3.b.e(_cursor, "avatar");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Each user is stored under the userId it was looked up by.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.d(_tmpKey)) {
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
          _map.n(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
