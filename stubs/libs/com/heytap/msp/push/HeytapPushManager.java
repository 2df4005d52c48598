// Stand-in for OPPO's HeytapPushManager (the vendor push SDK is served by no registry here): it
// only records that the app initialised it; no push service is reached.
package com.heytap.msp.push;

import android.content.Context;

public final class HeytapPushManager {
    private static Context context;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean needLog) {
        HeytapPushManager.context = context.getApplicationContext();
    }

    public static boolean isInit() {
        return context != null;
    }
}
