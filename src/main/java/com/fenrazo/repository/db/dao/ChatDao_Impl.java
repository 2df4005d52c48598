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

import com.fenrazo.repository.db.entities.ChatEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ChatEntity> __insertionAdapterOfChatEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ChatDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatEntity = new EntityInsertionAdapter<ChatEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `chat` (`id`,`accId`,`artistId`,`name`,`avatar`,`deleteTime`,`starNickname`,`myNickname`,`chatBg`,`onlineTime`,`intimacy`,`isSticky`,`isBlocked`,`isConcerned`,`vipEndDate`,`vipCreateDate`,`giftCount`,`msgCount`,`type`,`status`,`content`,`contentTime`,`draft`,`draftTime`,`unread`,`readTime`,`isGM`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getAccId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccId());
                }
                if (value.getArtistId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getArtistId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAvatar());
                }
                if (value.getDeleteTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getDeleteTime());
                }
                if (value.getStarNickname() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStarNickname());
                }
                if (value.getMyNickname() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMyNickname());
                }
                if (value.getChatBg() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getChatBg());
                }
                if (value.getOnlineTime() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getOnlineTime());
                }
                if (value.getIntimacy() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getIntimacy());
                }
                final Integer _tmp;
                if (value.isSticky() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isSticky() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp);
                }
                final Integer _tmp_1;
                if (value.isBlocked() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isBlocked() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_1);
                }
                final Integer _tmp_2;
                if (value.isConcerned() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isConcerned() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_2);
                }
                if (value.getVipEndDate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getVipEndDate());
                }
                if (value.getVipCreateDate() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getVipCreateDate());
                }
                if (value.getGiftCount() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getGiftCount());
                }
                if (value.getMsgCount() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getMsgCount());
                }
                if (value.getType() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getType());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getStatus());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getContent());
                }
                if (value.getContentTime() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getContentTime());
                }
                if (value.getDraft() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getDraft());
                }
                if (value.getDraftTime() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, value.getDraftTime());
                }
                if (value.getUnread() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getUnread());
                }
                if (value.getReadTime() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, value.getReadTime());
                }
                final Integer _tmp_3;
                if (value.isGM() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isGM() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, _tmp_3);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM chat";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> __continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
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
        }, __continuation);
    }

    @Override
    public Object insert(final ChatEntity chat,
                         Continuation<? super Unit> __continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfChatEntity.insert(chat);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, __continuation);
    }

    @Override
    public Object insert(final List<ChatEntity> chatList,
                         Continuation<? super Unit> __continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfChatEntity.insert(chatList);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, __continuation);
    }

    @Override
    public Object loadChat(Continuation<? super List<ChatEntity>> __continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `chat`.`id` AS `id`, `chat`.`accId` AS `accId`, `chat`.`artistId` AS `artistId`, `chat`.`name` AS `name`, `chat`.`avatar` AS `avatar`, `chat`.`deleteTime` AS `deleteTime`, `chat`.`starNickname` AS `starNickname`, `chat`.`myNickname` AS `myNickname`, `chat`.`chatBg` AS `chatBg`, `chat`.`onlineTime` AS `onlineTime`, `chat`.`intimacy` AS `intimacy`, `chat`.`isSticky` AS `isSticky`, `chat`.`isBlocked` AS `isBlocked`, `chat`.`isConcerned` AS `isConcerned`, `chat`.`vipEndDate` AS `vipEndDate`, `chat`.`vipCreateDate` AS `vipCreateDate`, `chat`.`giftCount` AS `giftCount`, `chat`.`msgCount` AS `msgCount`, `chat`.`type` AS `type`, `chat`.`status` AS `status`, `chat`.`content` AS `content`, `chat`.`contentTime` AS `contentTime`, `chat`.`draft` AS `draft`, `chat`.`draftTime` AS `draftTime`, `chat`.`unread` AS `unread`, `chat`.`readTime` AS `readTime`, `chat`.`isGM` AS `isGM` FROM chat WHERE accId != 's001'", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ChatEntity>>() {
            @Override
            public List<ChatEntity> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "accId");
                        final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                        final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
                        final int _cursorIndexOfStarNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "starNickname");
                        final int _cursorIndexOfMyNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "myNickname");
                        final int _cursorIndexOfChatBg = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBg");
                        final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
                        final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
                        final int _cursorIndexOfIsSticky = CursorUtil.getColumnIndexOrThrow(_cursor, "isSticky");
                        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                        final int _cursorIndexOfIsConcerned = CursorUtil.getColumnIndexOrThrow(_cursor, "isConcerned");
                        final int _cursorIndexOfVipEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vipEndDate");
                        final int _cursorIndexOfVipCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vipCreateDate");
                        final int _cursorIndexOfGiftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCount");
                        final int _cursorIndexOfMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCount");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                        final int _cursorIndexOfContentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTime");
                        final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
                        final int _cursorIndexOfDraftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTime");
                        final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                        final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
                        final int _cursorIndexOfIsGM = CursorUtil.getColumnIndexOrThrow(_cursor, "isGM");
                        final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ChatEntity _item;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpAccId;
                            if (_cursor.isNull(_cursorIndexOfAccId)) {
                                _tmpAccId = null;
                            } else {
                                _tmpAccId = _cursor.getString(_cursorIndexOfAccId);
                            }
                            final String _tmpArtistId;
                            if (_cursor.isNull(_cursorIndexOfArtistId)) {
                                _tmpArtistId = null;
                            } else {
                                _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpAvatar;
                            if (_cursor.isNull(_cursorIndexOfAvatar)) {
                                _tmpAvatar = null;
                            } else {
                                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                            }
                            final Long _tmpDeleteTime;
                            if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                                _tmpDeleteTime = null;
                            } else {
                                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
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
                            final Long _tmpOnlineTime;
                            if (_cursor.isNull(_cursorIndexOfOnlineTime)) {
                                _tmpOnlineTime = null;
                            } else {
                                _tmpOnlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
                            }
                            final Long _tmpIntimacy;
                            if (_cursor.isNull(_cursorIndexOfIntimacy)) {
                                _tmpIntimacy = null;
                            } else {
                                _tmpIntimacy = _cursor.getLong(_cursorIndexOfIntimacy);
                            }
                            final Boolean _tmpIsSticky;
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfIsSticky)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfIsSticky);
                            }
                            if (_tmp == null) {
                                _tmpIsSticky = null;
                            } else {
                                _tmpIsSticky = _tmp != 0;
                            }
                            final Boolean _tmpIsBlocked;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
                            }
                            if (_tmp_1 == null) {
                                _tmpIsBlocked = null;
                            } else {
                                _tmpIsBlocked = _tmp_1 != 0;
                            }
                            final Boolean _tmpIsConcerned;
                            final Integer _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfIsConcerned)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsConcerned);
                            }
                            if (_tmp_2 == null) {
                                _tmpIsConcerned = null;
                            } else {
                                _tmpIsConcerned = _tmp_2 != 0;
                            }
                            final Long _tmpVipEndDate;
                            if (_cursor.isNull(_cursorIndexOfVipEndDate)) {
                                _tmpVipEndDate = null;
                            } else {
                                _tmpVipEndDate = _cursor.getLong(_cursorIndexOfVipEndDate);
                            }
                            final Long _tmpVipCreateDate;
                            if (_cursor.isNull(_cursorIndexOfVipCreateDate)) {
                                _tmpVipCreateDate = null;
                            } else {
                                _tmpVipCreateDate = _cursor.getLong(_cursorIndexOfVipCreateDate);
                            }
                            final Integer _tmpGiftCount;
                            if (_cursor.isNull(_cursorIndexOfGiftCount)) {
                                _tmpGiftCount = null;
                            } else {
                                _tmpGiftCount = _cursor.getInt(_cursorIndexOfGiftCount);
                            }
                            final Integer _tmpMsgCount;
                            if (_cursor.isNull(_cursorIndexOfMsgCount)) {
                                _tmpMsgCount = null;
                            } else {
                                _tmpMsgCount = _cursor.getInt(_cursorIndexOfMsgCount);
                            }
                            final Integer _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getInt(_cursorIndexOfType);
                            }
                            final Integer _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                            }
                            final String _tmpContent;
                            if (_cursor.isNull(_cursorIndexOfContent)) {
                                _tmpContent = null;
                            } else {
                                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                            }
                            final Long _tmpContentTime;
                            if (_cursor.isNull(_cursorIndexOfContentTime)) {
                                _tmpContentTime = null;
                            } else {
                                _tmpContentTime = _cursor.getLong(_cursorIndexOfContentTime);
                            }
                            final String _tmpDraft;
                            if (_cursor.isNull(_cursorIndexOfDraft)) {
                                _tmpDraft = null;
                            } else {
                                _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
                            }
                            final Long _tmpDraftTime;
                            if (_cursor.isNull(_cursorIndexOfDraftTime)) {
                                _tmpDraftTime = null;
                            } else {
                                _tmpDraftTime = _cursor.getLong(_cursorIndexOfDraftTime);
                            }
                            final Integer _tmpUnread;
                            if (_cursor.isNull(_cursorIndexOfUnread)) {
                                _tmpUnread = null;
                            } else {
                                _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
                            }
                            final Long _tmpReadTime;
                            if (_cursor.isNull(_cursorIndexOfReadTime)) {
                                _tmpReadTime = null;
                            } else {
                                _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
                            }
                            final Boolean _tmpIsGM;
                            final Integer _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfIsGM)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfIsGM);
                            }
                            if (_tmp_3 == null) {
                                _tmpIsGM = null;
                            } else {
                                _tmpIsGM = _tmp_3 != 0;
                            }
                            _item = new ChatEntity(_tmpId,_tmpAccId,_tmpArtistId,_tmpName,_tmpAvatar,_tmpDeleteTime,_tmpStarNickname,_tmpMyNickname,_tmpChatBg,_tmpOnlineTime,_tmpIntimacy,_tmpIsSticky,_tmpIsBlocked,_tmpIsConcerned,_tmpVipEndDate,_tmpVipCreateDate,_tmpGiftCount,_tmpMsgCount,_tmpType,_tmpStatus,_tmpContent,_tmpContentTime,_tmpDraft,_tmpDraftTime,_tmpUnread,_tmpReadTime,_tmpIsGM);
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, __continuation);
    }

    @Override
    public Object loadChatByAccId(final String accId,
                                  Continuation<? super ChatEntity> __continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE accId = ?", 1);
        int _argIndex = 1;
        if (accId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ChatEntity>() {
            @Override
            public ChatEntity call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "accId");
                        final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                        final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
                        final int _cursorIndexOfStarNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "starNickname");
                        final int _cursorIndexOfMyNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "myNickname");
                        final int _cursorIndexOfChatBg = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBg");
                        final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
                        final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
                        final int _cursorIndexOfIsSticky = CursorUtil.getColumnIndexOrThrow(_cursor, "isSticky");
                        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                        final int _cursorIndexOfIsConcerned = CursorUtil.getColumnIndexOrThrow(_cursor, "isConcerned");
                        final int _cursorIndexOfVipEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vipEndDate");
                        final int _cursorIndexOfVipCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vipCreateDate");
                        final int _cursorIndexOfGiftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCount");
                        final int _cursorIndexOfMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCount");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                        final int _cursorIndexOfContentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTime");
                        final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
                        final int _cursorIndexOfDraftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTime");
                        final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                        final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
                        final int _cursorIndexOfIsGM = CursorUtil.getColumnIndexOrThrow(_cursor, "isGM");
                        final ChatEntity _result;
                        if (_cursor.moveToFirst()) {
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpAccId;
                            if (_cursor.isNull(_cursorIndexOfAccId)) {
                                _tmpAccId = null;
                            } else {
                                _tmpAccId = _cursor.getString(_cursorIndexOfAccId);
                            }
                            final String _tmpArtistId;
                            if (_cursor.isNull(_cursorIndexOfArtistId)) {
                                _tmpArtistId = null;
                            } else {
                                _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpAvatar;
                            if (_cursor.isNull(_cursorIndexOfAvatar)) {
                                _tmpAvatar = null;
                            } else {
                                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                            }
                            final Long _tmpDeleteTime;
                            if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                                _tmpDeleteTime = null;
                            } else {
                                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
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
                            final Long _tmpOnlineTime;
                            if (_cursor.isNull(_cursorIndexOfOnlineTime)) {
                                _tmpOnlineTime = null;
                            } else {
                                _tmpOnlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
                            }
                            final Long _tmpIntimacy;
                            if (_cursor.isNull(_cursorIndexOfIntimacy)) {
                                _tmpIntimacy = null;
                            } else {
                                _tmpIntimacy = _cursor.getLong(_cursorIndexOfIntimacy);
                            }
                            final Boolean _tmpIsSticky;
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfIsSticky)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfIsSticky);
                            }
                            if (_tmp == null) {
                                _tmpIsSticky = null;
                            } else {
                                _tmpIsSticky = _tmp != 0;
                            }
                            final Boolean _tmpIsBlocked;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
                            }
                            if (_tmp_1 == null) {
                                _tmpIsBlocked = null;
                            } else {
                                _tmpIsBlocked = _tmp_1 != 0;
                            }
                            final Boolean _tmpIsConcerned;
                            final Integer _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfIsConcerned)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsConcerned);
                            }
                            if (_tmp_2 == null) {
                                _tmpIsConcerned = null;
                            } else {
                                _tmpIsConcerned = _tmp_2 != 0;
                            }
                            final Long _tmpVipEndDate;
                            if (_cursor.isNull(_cursorIndexOfVipEndDate)) {
                                _tmpVipEndDate = null;
                            } else {
                                _tmpVipEndDate = _cursor.getLong(_cursorIndexOfVipEndDate);
                            }
                            final Long _tmpVipCreateDate;
                            if (_cursor.isNull(_cursorIndexOfVipCreateDate)) {
                                _tmpVipCreateDate = null;
                            } else {
                                _tmpVipCreateDate = _cursor.getLong(_cursorIndexOfVipCreateDate);
                            }
                            final Integer _tmpGiftCount;
                            if (_cursor.isNull(_cursorIndexOfGiftCount)) {
                                _tmpGiftCount = null;
                            } else {
                                _tmpGiftCount = _cursor.getInt(_cursorIndexOfGiftCount);
                            }
                            final Integer _tmpMsgCount;
                            if (_cursor.isNull(_cursorIndexOfMsgCount)) {
                                _tmpMsgCount = null;
                            } else {
                                _tmpMsgCount = _cursor.getInt(_cursorIndexOfMsgCount);
                            }
                            final Integer _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getInt(_cursorIndexOfType);
                            }
                            final Integer _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                            }
                            final String _tmpContent;
                            if (_cursor.isNull(_cursorIndexOfContent)) {
                                _tmpContent = null;
                            } else {
                                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                            }
                            final Long _tmpContentTime;
                            if (_cursor.isNull(_cursorIndexOfContentTime)) {
                                _tmpContentTime = null;
                            } else {
                                _tmpContentTime = _cursor.getLong(_cursorIndexOfContentTime);
                            }
                            final String _tmpDraft;
                            if (_cursor.isNull(_cursorIndexOfDraft)) {
                                _tmpDraft = null;
                            } else {
                                _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
                            }
                            final Long _tmpDraftTime;
                            if (_cursor.isNull(_cursorIndexOfDraftTime)) {
                                _tmpDraftTime = null;
                            } else {
                                _tmpDraftTime = _cursor.getLong(_cursorIndexOfDraftTime);
                            }
                            final Integer _tmpUnread;
                            if (_cursor.isNull(_cursorIndexOfUnread)) {
                                _tmpUnread = null;
                            } else {
                                _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
                            }
                            final Long _tmpReadTime;
                            if (_cursor.isNull(_cursorIndexOfReadTime)) {
                                _tmpReadTime = null;
                            } else {
                                _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
                            }
                            final Boolean _tmpIsGM;
                            final Integer _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfIsGM)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfIsGM);
                            }
                            if (_tmp_3 == null) {
                                _tmpIsGM = null;
                            } else {
                                _tmpIsGM = _tmp_3 != 0;
                            }
                            _result = new ChatEntity(_tmpId,_tmpAccId,_tmpArtistId,_tmpName,_tmpAvatar,_tmpDeleteTime,_tmpStarNickname,_tmpMyNickname,_tmpChatBg,_tmpOnlineTime,_tmpIntimacy,_tmpIsSticky,_tmpIsBlocked,_tmpIsConcerned,_tmpVipEndDate,_tmpVipCreateDate,_tmpGiftCount,_tmpMsgCount,_tmpType,_tmpStatus,_tmpContent,_tmpContentTime,_tmpDraft,_tmpDraftTime,_tmpUnread,_tmpReadTime,_tmpIsGM);
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, __continuation);
    }

    @Override
    public LiveData<Integer> loadCustomerUnread() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(unread) FROM chat WHERE accId = 's001'", 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"chat"}, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final Integer _result;
                        if (_cursor.moveToFirst()) {
                            if (_cursor.isNull(0)) {
                                _result = null;
                            } else {
                                _result = _cursor.getInt(0);
                            }
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
