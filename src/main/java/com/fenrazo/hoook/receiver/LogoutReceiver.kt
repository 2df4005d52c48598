/*
 * Handles the logout broadcast. It ignores null intents, other actions and repeats within 1500 ms.
 * It then clears the stored user, OSS and token data on the application coroutine scope, logs out
 * of the chat services and starts the login screen in a fresh task. The timestamp lives in the
 * companion object, so it is shared by every receiver instance, and the debounce holds across
 * separate broadcasts.
 */
package com.fenrazo.hoook.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.fenrazo.hoook.ui.login.LoginActivity
import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.datastore.OSSTokenStore
import com.fenrazo.repository.datastore.TokenDataStore
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.manager.NimManager
import com.fenrazo.repository.repos.ChatRepository
import com.fenrazo.repository.repos.common.LauncherAdvRepository
import kotlinx.coroutines.launch
import org.jetbrains.anko.intentFor

// 收到退出登录广播后清除本地数据、退出聊天并跳转到登录页
class LogoutReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }
        val action = intent.action
        if (action != "com.hoookapp.android.LogoutReceiver.ACTION_LOGOUT") {
            return
        }

        // uptimeMillis is monotonic, so changes to the wall clock cannot shift the window. For
        // example, with broadcasts at 10000 and 11200 ms, the second is dropped because 1200 <=
        // 1500.
        if (SystemClock.uptimeMillis() - lastLogoutTime <= 1500) return
        lastLogoutTime = SystemClock.uptimeMillis()
        BaseApplication.applicationScope.launch {
            // With no stored signed-in user, the cleanup and navigation are skipped entirely, so a
            // logout with nobody signed in does nothing.
            UserDataStore.getSelf()
                ?: return@launch
            clearData()
            logoutChat()
            goToLogin(context)
        }
    }

    private suspend fun clearData() {
        UserDataStore.clear()
        OSSTokenStore.clear()
        TokenDataStore.clear()
        NimManager.logout()
        LauncherAdvRepository.instance.logout()
    }

    private suspend fun logoutChat() {
        ChatRepository.logout()
    }

    private fun goToLogin(context: Context) {
        val intent = context.intentFor<LoginActivity>()
        //清空当前任务栈,使登录页成为新的根activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        //打开一个新的activity任务栈或者此activity的实例作为任务根activity(被设置话taskAffinity与context不同或不能切换到同一个任务中)--任务栈可能restart
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent)
    }

    companion object {
        // 防止短时间重复弹出登录界面
        var lastLogoutTime = 0L
    }
}
