/*
 * Defines the Room database behind the app's local cache. It is stored in the file hoook.db and
 * holds launcher ads, chats, chat messages and post messages, each table reached through its own
 * DAO.
 */
package com.fenrazo.repository.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fenrazo.repository.db.dao.ChatDao
import com.fenrazo.repository.db.dao.ChatMessageDao
import com.fenrazo.repository.db.dao.LauncherAdvDao
import com.fenrazo.repository.db.dao.PostMessageDao
import com.fenrazo.repository.db.entities.ChatEntity
import com.fenrazo.repository.db.entities.ChatMessageEntity
import com.fenrazo.repository.db.entities.LauncherAdvEntity
import com.fenrazo.repository.db.entities.PostMessageEntity
import com.fenrazo.repository.db.migrations.Migration0to19

/**
 * The app's local cache (BaseApplication.cacheDb).
 */
@Database(
    version = 22,
    entities = [LauncherAdvEntity::class, ChatEntity::class, ChatMessageEntity::class, PostMessageEntity::class],
    exportSchema = false
)
/**
 * Room generates the implementation of this abstract class and of each abstract DAO property. The
 * schema is at version 22, and no schema file is exported.
 */
abstract class CacheDatabase : RoomDatabase() {
    abstract val launcherAdvDao: LauncherAdvDao
    abstract val chatDao: ChatDao
    abstract val chatMessageDao: ChatMessageDao
    abstract val postMessageDao: PostMessageDao

    companion object {
        /**
         * Builds a new database on each call, so it should be opened once, as
         * BaseApplication.cacheDb does lazily. Room upgrades an older file only along the
         * migrations given here. No destructive fallback is set, so opening fails if no chain of
         * migrations reaches version 22.
         */
        fun create(context: Context): CacheDatabase =
            Room.databaseBuilder(context, CacheDatabase::class.java, "hoook.db")
                .addMigrations(Migration0to19, M21to22)
                .build()
    }
}
