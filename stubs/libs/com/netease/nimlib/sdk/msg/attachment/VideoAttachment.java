// Part of the IM SDK stand-in (see NimCloud): a video attachment.
package com.netease.nimlib.sdk.msg.attachment;

public class VideoAttachment extends FileAttachment {
    protected long duration;

    public long getDuration() {
        return duration;
    }

    public String getThumbUrl() {
        return url;
    }
}
