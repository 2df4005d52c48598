package com.fenrazo.repository.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fenrazo.repository.db.dao.LauncherAdvDao
import com.fenrazo.repository.db.entities.LauncherAdvEntity
import com.fenrazo.repository.db.migrations.Migration0to19

/**
 * The app's local cache (BaseApplication.cacheDb).
 */
@Database(version = 22, entities = [LauncherAdvEntity::class], exportSchema = false)
abstract class CacheDatabase : RoomDatabase() {
    abstract val launcherAdvDao: LauncherAdvDao

    companion object {
        fun create(context: Context): CacheDatabase =
            Room.databaseBuilder(context, CacheDatabase::class.java, "hoook.db")
                .addMigrations(Migration0to19, M21to22)
                .build()
    }
}
