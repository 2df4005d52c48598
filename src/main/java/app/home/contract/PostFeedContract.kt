/*
 * Defines the feed screen contract: the presenter holds post, live and banner lists and loads,
 * likes, shares or replaces posts. The listener receives errors along with refresh and load-more
 * notifications, each carrying a more flag.
 */
package app.home.contract

import com.fenrazo.repository.vo.BannerVO
import com.fenrazo.repository.vo.LiveVO
import com.fenrazo.repository.vo.PostVO

interface PostFeedContract {
    interface Listener : BaseContract.BaseView {
        fun onError(msg: String?)
        fun onRefreshStart(more: Boolean)
        fun onLoadMoreFinished(more: Boolean)
    }

    interface Presenter : BaseContract.View {
        /**
         * 分享 post
         */
        fun sharePost(post: PostVO, shareSource: String, onFinish: () -> Unit)

        /**
         * 加载轮播图
         */
        fun loadCarouselList(onFinish: () -> Unit)

        /**
         * Read-only here, so loadDynamicList and updatePost are the only declared operations on
         * posts as a whole.
         */
        val dynamicList: List<PostVO>

        /**
         * 加载Post列表
         */
        fun loadDynamicList(refresh: Boolean = false)

        /**
         * 点赞
         */
        fun toggleLike(post: PostVO, onFinish: () -> Unit)

        /**
         * 设置指定Post
         */
        fun updatePost(postVO: PostVO)

        /**
         * Live 数据
         */
        val liveList: List<LiveVO>

        /**
         * 加载Live
         */
        fun loadLiveList(refresh: Boolean = false, onFinish: () -> Unit)

        /**
         * Has no loader of its own; loadCarouselList is the only banner-related call declared.
         */
        val bannerList: List<BannerVO>
    }
}
