// Part of the IM SDK stand-in (see NimCloud): an audio attachment.
package com.netease.nimlib.sdk.msg.attachment;

public class AudioAttachment extends FileAttachment {
    protected long duration;

    public long getDuration() {
        return duration;
    }
}
