/*
 * Passes the Application to Huawei's ActivityMgr, then initializes HeytapPushManager with its
 * second argument set to true.
 */
package app.init

import android.app.Application
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.support.common.ActivityMgr

/**
 * SDK初始化
 */
object SdkInitializer {

    fun init(application: Application) {

        ActivityMgr.INST.init(application)
        HeytapPushManager.init(application, true)

    }

}
