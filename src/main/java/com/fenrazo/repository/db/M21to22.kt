/*
 * Upgrades the schema from version 21 to 22 inside one explicit transaction: it adds a nullable
 * integer vipCreateDate column to chat and creates the post_message table keyed by a text id.
 */
package com.fenrazo.repository.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object M21to22 : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        database.execSQL("ALTER TABLE `chat` ADD COLUMN `vipCreateDate` INTEGER")
        // IF NOT EXISTS lets this step pass when post_message is already present, and
        // PostMessageDao queries these columns.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `post_message` (`id` TEXT NOT NULL, `accId` TEXT, `chatId` TEXT, `sender` TEXT, `sseq` INTEGER, `type` INTEGER, `time` INTEGER, `content` TEXT, PRIMARY KEY(`id`))"
        )
        try {
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
