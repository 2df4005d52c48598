package com.fenrazo.repository.db.migrations

import e.e0.i3.a
import e.g0.a.c

object Migration0to19 : a(0, 19) {
    /**
     * Runs no statements, so the database is left exactly as found.
     */
    override fun migrate(database: c) {
        // Nothing to change in the schema for this step.
    }
}
