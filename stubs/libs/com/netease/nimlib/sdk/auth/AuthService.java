// Part of the IM SDK stand-in (see NimCloud): signs this device in and out of the IM.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;

public class AuthService {

    /** Fails with 302 when the token is not the one the IM issued for the account. */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return NimCloud.login(info);
    }

    public void logout() {
        NimCloud.logout();
    }
}
