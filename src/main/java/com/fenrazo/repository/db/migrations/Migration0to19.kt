package com.fenrazo.repository.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration0to19 : Migration(0, 19) {
    /**
     * Runs no statements, so the database is left exactly as found.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Nothing to change in the schema for this step.
    }
}
