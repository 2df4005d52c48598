// Part of the IM SDK stand-in (see NimCloud): a file attachment, with its local path and its URL.
package com.netease.nimlib.sdk.msg.attachment;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"url\":\"" + (url == null ? "" : url) + "\"}";
    }
}
