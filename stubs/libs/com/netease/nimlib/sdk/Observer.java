// Part of the IM SDK stand-in (see NimCloud): an observer of the SDK's events.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
