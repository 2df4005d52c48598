package com.fenrazo.repository

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import com.fenrazo.repository.db.CacheDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application the repository layer reads its context and long-lived scope from.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
            private set

        /** The local cache, opened on first use. */
        val cacheDb: CacheDatabase by lazy { CacheDatabase.create(context) }

        /** Work that outlives any screen, such as the logout clean-up. */
        val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        /**
         * Asks LogoutReceiver to clear the session and return to the login page; false sends
         * nothing.
         */
        fun sendLogoutBroadcast(logout: Boolean) {
            if (!logout) return
            context.sendBroadcast(
                Intent("com.hoookapp.android.LogoutReceiver.ACTION_LOGOUT").setPackage(context.packageName)
            )
        }
    }
}
