package app.share.dialog

/** The places a post can be shared to. */
enum class ShareMedia {
    WechatSession, WechatTimeLine, QQ, Qzone, Sina, Line, Instagram, Facebook
}
