// Stand-in for Huawei HMS Core's ActivityMgr (HMS is served by no registry here): the push SDK's
// activity tracker, kept as a plain record of the application it was given.
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    private Application application;

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
