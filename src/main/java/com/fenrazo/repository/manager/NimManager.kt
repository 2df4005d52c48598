/*
 * Gives the app the IM SDK's services, fetched from NIMClient on every read. All login callers
 * share one in-flight sign-in held in signingIn. Sign-in uses the stored credentials, or else asks
 * the API for new ones, then waits for the SDK's callback. Credentials are saved only on success.
 * logout drops the shared sign-in, so the next login starts a fresh one.
 */
package com.fenrazo.repository.manager

import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.api.service.ChatService
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.network.RETROFIT
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The app's access to the IM SDK.
 */
object NimManager {

    /**
     * None of these getters caches a service; each access asks NIMClient again.
     */
    val msgService: MsgService get() = NIMClient.getService(MsgService::class.java)

    val msgServiceObserve: MsgServiceObserve get() = NIMClient.getService(MsgServiceObserve::class.java)

    val chatRoomService: ChatRoomService get() = NIMClient.getService(ChatRoomService::class.java)

    val chatRoomServiceObserver: ChatRoomServiceObserver get() = NIMClient.getService(ChatRoomServiceObserver::class.java)

    private val authService: AuthService get() = NIMClient.getService(AuthService::class.java)

    /**
     * Reused only while it is still active, so a finished sign-in, whether it succeeded or failed,
     * never answers a later login.
     */
    private var signingIn: Deferred<Boolean>? = null

    /**
     * Signs this device into the IM as the signed-in user: with the stored account, else with the
     * one the API gives. Returns whether the IM took it. A sign-in under way is joined, as a token
     * the API gives replaces the one before.
     */
    suspend fun login(): Boolean = joinSignIn().await()

    /**
     * Synchronized so two callers can't both find no active sign-in and start two. UNDISPATCHED
     * runs signIn on the caller's thread until its first suspension.
     */
    @Synchronized
    private fun joinSignIn(): Deferred<Boolean> = signingIn?.takeIf { it.isActive }
        ?: BaseApplication.applicationScope.async(start = CoroutineStart.UNDISPATCHED) { signIn() }.also { signingIn = it }

    private suspend fun signIn(): Boolean {
        // Stored credentials win. The API is asked only when none are stored, and an exception or
        // null data there returns false.
        val info = UserDataStore.getNimLoginInfo() ?: runCatching {
            RETROFIT.create(ChatService::class.java).updateNimToken().data
        }.getOrNull()?.let { LoginInfo(it.accid, it.token) } ?: return false
        val ok = suspendCancellableCoroutine<Boolean> { continuation ->
            authService.login(info).setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo?) = continuation.resume(true)
                override fun onFailed(code: Int) = continuation.resume(false)
                override fun onException(exception: Throwable?) = continuation.resume(false)
            })
        }
        // Saved only after the IM accepts them, so rejected credentials fetched from the API are
        // never stored.
        if (ok) UserDataStore.setNimLoginInfo(info)
        return ok
    }

    fun logout() {
        signingIn = null
        authService.logout()
    }
}
