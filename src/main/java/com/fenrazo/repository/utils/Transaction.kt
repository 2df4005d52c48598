/*
 * Runs a suspending block inside a Room transaction on the application's cache database.
 */
package com.fenrazo.repository.utils

import androidx.room.withTransaction
import com.fenrazo.repository.BaseApplication

suspend fun <R> withTransaction(block: suspend () -> R): R  = BaseApplication.cacheDb.withTransaction(block)
