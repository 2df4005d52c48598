// Part of the IM SDK stand-in (see NimCloud): a call whose result reaches the callback later, on
// the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public final class InvocationFuture<T> {
    private final T result;
    private final int errorCode;

    InvocationFuture(T result, int errorCode) {
        this.result = result;
        this.errorCode = errorCode;
    }

    public static <T> InvocationFuture<T> success(T result) {
        return new InvocationFuture<>(result, 0);
    }

    public static <T> InvocationFuture<T> failure(int code) {
        return new InvocationFuture<>(null, code);
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (errorCode == 0) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(errorCode);
            }
        });
    }
}
