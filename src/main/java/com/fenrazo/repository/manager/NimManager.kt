package com.fenrazo.repository.manager

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService

/**
 * The app's access to the IM SDK.
 */
object NimManager {

    fun logout() {
        NIMClient.getService(AuthService::class.java).logout()
    }
}
