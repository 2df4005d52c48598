package com.fenrazo.hoook

import app.init.SdkInitializer
import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.datastore.AppDataStore

class App : BaseApplication() {

    /** True once the inits that wait for the privacy consent have run in this process. */
    var privacyInitDone = false
        private set

    override fun onCreate() {
        super.onCreate()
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
    }
}
