package com.fenrazo.hoook

import android.content.IntentFilter
import android.os.Build
import app.init.SdkInitializer
import app.net.interceptor.HeaderInterceptor
import app.push.NotificationClickHandler
import com.fenrazo.hoook.receiver.LogoutReceiver
import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.datastore.AppDataStore
import com.fenrazo.repository.network.addInterceptors
import com.netease.nimlib.sdk.mixpush.NIMPushClient

class App : BaseApplication() {

    /** True once the inits that wait for the privacy consent have run in this process. */
    var privacyInitDone = false
        private set

    override fun onCreate() {
        super.onCreate()
        addInterceptors(HeaderInterceptor())
        val logout = IntentFilter("com.hoookapp.android.LogoutReceiver.ACTION_LOGOUT")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(LogoutReceiver(), logout, RECEIVER_NOT_EXPORTED)
        else registerReceiver(LogoutReceiver(), logout)
        // A user who agreed on an earlier start gets the same inits as right after agreeing.
        if (AppDataStore.isPrivacyShowed()) {
            initAfterPrivacy()
            SdkInitializer.init(this)
        }
    }

    /**
     * The inits that may only run once the user has agreed to the privacy policy; a second call
     * does nothing.
     */
    fun initAfterPrivacy() {
        if (privacyInitDone) return
        privacyInitDone = true
        NIMPushClient.registerMixPushMessageHandler(NotificationClickHandler())
    }
}
