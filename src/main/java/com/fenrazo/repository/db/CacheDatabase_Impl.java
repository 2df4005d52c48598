/*
 * Builds the app's SQLite cache database of four tables and hands out one DAO object per table.
 * Room calls createOpenHelper to get an open helper. Its callback creates the tables from TABLES
 * or drops them by TABLE_NAMES. On each open it stores the database and starts the invalidation
 * tracker over those same four names. The DAO getters build each DAO once, on first request, and
 * pass it this database, which the DAOs run their statements through. TABLE_NAMES has to name
 * every table in TABLES, because clearing, dropping and change tracking all go by that list.
 */
package com.fenrazo.repository.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenrazo.repository.db.dao.ChatDao;
import com.fenrazo.repository.db.dao.ChatDao_Impl;
import com.fenrazo.repository.db.dao.ChatMessageDao;
import com.fenrazo.repository.db.dao.ChatMessageDao_Impl;
import com.fenrazo.repository.db.dao.LauncherAdvDao;
import com.fenrazo.repository.db.dao.LauncherAdvDao_Impl;
import com.fenrazo.repository.db.dao.PostMessageDao;
import com.fenrazo.repository.db.dao.PostMessageDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of CacheDatabase, in the shape Room's compiler gives it: the tables'
 * DDL, the invalidation tracker and the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDatabase_Impl extends CacheDatabase {
    // One CREATE statement per table, run in order by createAllTables; IF NOT EXISTS lets them run
    // against a file that already holds some of the tables. Every table is keyed on a NOT NULL
    // text id, so a second row with the same id replaces the first under the DAOs' INSERT OR
    // REPLACE.
    private static final String[] TABLES = {
        "CREATE TABLE IF NOT EXISTS `launcher_adv` (`id` TEXT NOT NULL, `type` TEXT, `url` TEXT, `path` TEXT, `entryIntoForceTime` INTEGER NOT NULL, `expirationTime` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, `power` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `chat` (`id` TEXT NOT NULL, `accId` TEXT, `artistId` TEXT, `name` TEXT, `avatar` TEXT, `deleteTime` INTEGER, `starNickname` TEXT, `myNickname` TEXT, `chatBg` TEXT, `onlineTime` INTEGER, `intimacy` INTEGER, `isSticky` INTEGER, `isBlocked` INTEGER, `isConcerned` INTEGER, `vipEndDate` INTEGER, `vipCreateDate` INTEGER, `giftCount` INTEGER, `msgCount` INTEGER, `type` INTEGER, `status` INTEGER, `content` TEXT, `contentTime` INTEGER, `draft` TEXT, `draftTime` INTEGER, `unread` INTEGER, `readTime` INTEGER, `isGM` INTEGER, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `chat_message` (`id` TEXT NOT NULL, `accId` TEXT, `chatId` TEXT, `sender` TEXT, `batchId` TEXT, `type` INTEGER, `status` INTEGER, `content` TEXT, `thumb` TEXT, `source` TEXT, `filePath` TEXT, `duration` INTEGER, `time` INTEGER, `serverId` TEXT, `isMentioned` INTEGER, `translateZH` TEXT, `translateEN` TEXT, `translateZHTime` INTEGER, `translateENTime` INTEGER, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `post_message` (`id` TEXT NOT NULL, `accId` TEXT, `chatId` TEXT, `sender` TEXT, `sseq` INTEGER, `type` INTEGER, `time` INTEGER, `content` TEXT, PRIMARY KEY(`id`))",
    };
    // Names used for dropping, clearing and change tracking; a table in TABLES but missing here
    // would be skipped by all three.
    private static final String[] TABLE_NAMES = {"launcher_adv", "chat", "chat_message", "post_message"};
    // Written into room_master_table when the tables are created, and given to RoomOpenHelper as
    // both the current and the legacy hash, to compare with the stored value when an existing file
    // is opened.
    private static final String IDENTITY_HASH = "6f1c2b7d9a3e4c0a8b5d1e2f3a4b5c6d";

    // Each DAO field is volatile, so a DAO built under the lock in its getter is seen fully built
    // by threads that read the field without locking.
    private volatile LauncherAdvDao _launcherAdvDao;
    private volatile ChatDao _chatDao;
    private volatile ChatMessageDao _chatMessageDao;
    private volatile PostMessageDao _postMessageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(22) gives RoomOpenHelper the schema version 22, which it compares with the
        // version stored in the file to decide whether the file needs creating or upgrading.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(22) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // No table references another, so the CREATE order only follows the listing in
                // TABLES.
                for (String table : TABLES) {
                    _db.execSQL(table);
                }
                // Room's bookkeeping table sits beside the app tables; the row keyed 42 holds the
                // identity hash, and INSERT OR REPLACE keeps it a single row even if creation runs
                // again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the app tables named in TABLE_NAMES; room_master_table is left in
                // place.
                for (String table : TABLE_NAMES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the open database in the base class field, then
                // internalInitInvalidationTracker sets up the change tracking that observers of
                // these tables depend on.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name comes from the configuration; a null name gives an in-memory database
        // under SupportSQLiteOpenHelper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory in the configuration decides which SQLite open helper implementation backs
        // the database.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps, so the tracker watches just the four names in
        // TABLE_NAMES.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE_NAMES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries, since
        // emptying every table can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All the DELETEs share one transaction: either every table is emptied, or a failing
            // statement leaves endTransaction to roll the earlier deletes back.
            super.beginTransaction();
            for (String table : TABLE_NAMES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE throws, so the transaction is always closed; without
            // setTransactionSuccessful it rolls back.
            super.endTransaction();
        }
    }

    // Each DAO reports the converter classes it needs; all four return an empty list, so no type
    // converters have to be supplied.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(LauncherAdvDao.class, LauncherAdvDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PostMessageDao.class, PostMessageDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // No auto-migration specs or auto migrations are declared, so nothing is added here to the
    // migrations given in the configuration.
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    // Double-checked lazy creation: the unlocked read returns an already built DAO cheaply, and
    // the second null check under the lock keeps two threads from each building one. The other
    // three getters follow the same pattern.
    @Override
    public LauncherAdvDao getLauncherAdvDao() {
        if (_launcherAdvDao != null) {
            return _launcherAdvDao;
        }
        synchronized (this) {
            if (_launcherAdvDao == null) {
                _launcherAdvDao = new LauncherAdvDao_Impl(this);
            }
            return _launcherAdvDao;
        }
    }

    @Override
    public ChatDao getChatDao() {
        if (_chatDao != null) {
            return _chatDao;
        }
        synchronized (this) {
            if (_chatDao == null) {
                _chatDao = new ChatDao_Impl(this);
            }
            return _chatDao;
        }
    }

    @Override
    public ChatMessageDao getChatMessageDao() {
        if (_chatMessageDao != null) {
            return _chatMessageDao;
        }
        synchronized (this) {
            if (_chatMessageDao == null) {
                _chatMessageDao = new ChatMessageDao_Impl(this);
            }
            return _chatMessageDao;
        }
    }

    @Override
    public PostMessageDao getPostMessageDao() {
        if (_postMessageDao != null) {
            return _postMessageDao;
        }
        synchronized (this) {
            if (_postMessageDao == null) {
                _postMessageDao = new PostMessageDao_Impl(this);
            }
            return _postMessageDao;
        }
    }
}
