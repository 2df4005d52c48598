// Part of the IM SDK stand-in (see NimCloud): an image attachment.
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
    public String getThumbUrl() {
        return url;
    }
}
