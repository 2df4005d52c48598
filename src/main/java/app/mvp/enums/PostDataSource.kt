package app.mvp.enums

/**
 * Which list a post was opened from. The same enum the record and feed-action tables call
 * RecordType and FeedAction.
 */
enum class PostDataSource {
    Dynamic, Circle, Moment, Like, Browse, Chat, CommentHis
}
