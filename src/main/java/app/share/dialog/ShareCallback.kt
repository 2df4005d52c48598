package app.share.dialog

interface ShareCallback {
    /** The user picked where to share. */
    fun onMediaSelected(media: ShareMedia)
}
