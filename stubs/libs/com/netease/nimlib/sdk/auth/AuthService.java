// Stand-in for the IM SDK's AuthService (see NIMClient): keeps who is signed in to the IM.
package com.netease.nimlib.sdk.auth;

public class AuthService {
    private String account;

    /** The IM account signed in, or null. */
    public String getAccount() {
        return account;
    }

    public void logout() {
        account = null;
    }
}
