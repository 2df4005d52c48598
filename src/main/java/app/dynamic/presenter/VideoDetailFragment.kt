/*
 * Plays one video post with an AliPlayer drawn on a TextureView and lays over it the post details,
 * like, share, subscribe and pay buttons, speed and quality menus, and a paged comment list with a
 * reply box. onCreateView reuses a player and playback state held by the VideoPresenter view
 * model, or builds a new player. onViewCreated passes the arguments to the presenter, wires the
 * listeners, observes postLiveData and starts loading. Each post update refreshes the views and
 * prepares the highest-ranked source once, and a quality switch prepares a second player and swaps
 * it in when it is ready. onSaveInstanceState hands the player to the presenter and marks the
 * fragment saved, so onDestroy keeps the player; a host activity that implements VideoHost is told
 * of attach, detach, fullscreen and back.
 */
package app.dynamic.presenter

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.source.UrlSource
import com.hoookapp.android.R
import com.fenrazo.hoook.deeplink.DeepLinkIntents
import com.fenrazo.hoook.ui.artist.StarPaymentActivity
import com.fenrazo.hoook.ui.post.StarIndividualActivity
import com.fenrazo.hoook.views.WrapLinearLayoutManager
import com.fenrazo.repository.manager.StatisticsManager
import com.fenrazo.repository.vo.CommentVO
import com.fenrazo.repository.vo.PostVO
import com.fenrazo.repository.vo.emuns.Identity
import app.ui.binding.FragmentVideoBinding
import app.loading.BaseLazyFragment
import app.live.chat.ShareDialog
import app.dynamic.common.cache.VideoCache
import app.wallet.ui.WalletViewModel
import app.camera.successToast
import app.glide.options.ImageRequests
import app.mvp.CommentContract
import app.mvp.enums.PostDataSource
import app.net.interceptor.HeaderGlideUrl
import app.gift.send.OrientationLocker
import app.share.dialog.ShareCallback
import app.share.dialog.ShareMedia
import app.utils.DurationFormatter
import app.utils.TimeFormatter
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import jp.wasabeef.glide.transformations.BlurTransformation
import lib.android.ui.paging.PagingAdapter
import app.ui.viewext.makeGone
import app.ui.viewext.makeInvisible
import app.ui.viewext.isVisible
import app.ui.viewext.onMultipleClick
import app.ui.viewext.onLongClickWithPressDrawable
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import app.ui.viewext.makeVisible

/**
 * Abstract, and both factories below return ChargeFragment instances. As a
 * CommentContract.CommentListener it receives comment results, new sub-comments and load-more
 * state from the presenter and applies them to the adapter.
 */
abstract class VideoDetailFragment:BaseLazyFragment(), CommentContract.CommentListener {

    companion object {
        private const val KEY_FIRST_COMMENT_ID = "KEY_FIRST_COMMENT_ID"
        private const val KEY_DATA_SOURCE = "KEY_DATA_SOURCE"
        private const val KEY_ARTIST_ID = "KEY_ARTIST_ID"
        private const val KEY_POST_ID = "KEY_POST_ID"

        /**
         * Builds the argument bundle that onViewCreated reads back. The data source must be
         * present, because onViewCreated casts it to PostDataSource without a null check.
         */
        fun newInstance(
            artistId: String,
            postId: String,
            dataSource: PostDataSource
        ): VideoDetailFragment {
            val fragment = ChargeFragment()
            val arguments = Bundle()
            arguments.putString(KEY_ARTIST_ID, artistId)
            arguments.putString(KEY_POST_ID, postId)
            arguments.putSerializable(KEY_DATA_SOURCE, dataSource)
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Same arguments plus the id of the first comment. It also sets showComment, so
         * setupPlayerControls opens the comment list and reply box and asks the host to leave
         * fullscreen.
         */
        fun newInstanceWithComment(
            artistId: String,
            postId: String,
            firstCommentId: String,
            dataSource: PostDataSource
        ): VideoDetailFragment {
            val fragment = ChargeFragment()
            val arguments = Bundle()
            arguments.putString(KEY_ARTIST_ID, artistId)
            arguments.putString(KEY_POST_ID, postId)
            arguments.putString(KEY_FIRST_COMMENT_ID, firstCommentId)
            arguments.putSerializable(KEY_DATA_SOURCE, dataSource)
            fragment.arguments = arguments
            fragment.showComment = true
            return fragment
        }
    }

    private lateinit var binding: FragmentVideoBinding

    /**
     * Set in onViewCreated only when the activity implements VideoHost. Every host call goes
     * through ?., so under any other activity those calls are skipped.
     */
    private var videoActivity: VideoHost? = null
    /**
     * Assigned in onCreateView and replaced by setQuality once a new quality has prepared, so
     * anything that touches the player must read this field again rather than keep the old
     * instance.
     */
    private lateinit var player: AliPlayer
    /**
     * Whether playback should run. Prepared listeners start the player only while it is true, and
     * refreshControls shows the play button while it is false.
     */
    private var isPlay: Boolean = false
    /**
     * Comes from onTrackReady, is used as the seek bar maximum and is restored from the presenter
     * in onCreateView.
     */
    private var duration: Int = 0
    private var chargeDialogShow: Boolean = false
    private var chargeDialogTitle: String? = null
    /**
     * True from onSaveInstanceState until the next onResume; while it is true onDestroy neither
     * releases the player nor reports the detach to the host.
     */
    private var saveFragment: Boolean = false
    /**
     * Reply targets for sendComment. They are cleared after a send, or when the keyboard closes
     * while the box is empty.
     */
    private var chooseComment: CommentVO? = null
    private var chooseSubComment: CommentVO? = null
    /**
     * Last position reported by the CurrentPosition info. setQuality seeks the new player here,
     * and onResume passes it to the presenter.
     */
    private var playTime: Long = 0
    /**
     * Toggled by a single tap on the video when no panel is open; refreshControls hides the
     * controls while it is true.
     */
    private var isClearMode = false
    /**
     * Uri given to prepareVideo last; a later post update with the same uri does not set the
     * source again.
     */
    private var videoUri: String? = null
    /**
     * Null until a quality switch completes; from then on observePost highlights this quality
     * instead of the default one.
     */
    private var playingQuality: PostVO.Video.Quality? = null
    var showComment = false

    private val presenter: VideoPresenter by viewModels()
    val walletViewModel: WalletViewModel by viewModels()
    private val statisticsManager = StatisticsManager.getInstance()

    /**
     * Width to height. A zero in either makes refreshVideoLayout do nothing.
     */
    private var videoSize: Pair<Int, Int> = 0 to 0

    private val adapter = CommentAdapter()


    private fun observePost() {
        // Runs on every postLiveData value, so each step here must be safe to repeat. Views are
        // reset before they are set, and prepareVideo guards against setting and preparing a
        // source twice.
        presenter.postLiveData.observe(lazyLifecycleOwner, object : Observer<PostVO> {
            override fun onChanged(postVO: PostVO) {
                loadStarAvatar(postVO)
                loadVideoThumb(postVO)

                // 视频背景图
                binding.background?.let {
                    ImageRequests.withView(it)
                        .load(postVO.avatar)
                        .placeholder(0)
                        .transform(BlurTransformation(25, 8))
                        .into(it)
                }
                // Subscribe is shown only for Artist posts whose artist.isInDate() is false.
                binding.subscribe.setShown(postVO.identity == Identity.Artist && !postVO.artist.isInDate())

                // like
                if( postVO.isLike ){
                    // Both heart views are set, each with its own drawable, for liked and for not
                    // liked.
                    binding.likeIcon?.setImageResource(R.drawable.ic_dy_heart_pos)
                    binding.like?.setImageResource(R.drawable.ic_dy_heart_pos)
                }else {
                    binding.likeIcon?.setImageResource(R.drawable.ic_dy_heart2)
                    binding.like?.setImageResource(R.drawable.ic_dy_heart22)
                }

                // quality
                binding.quality480.makeInvisible()
                // All three quality buttons are hidden but keep their space; only qualities the
                // post has a source for are shown again, and any other quality is ignored.
                binding.quality720.makeInvisible()
                binding.quality1080.makeInvisible()
                // The quality playing is highlighted: the one picked, else the one prepareVideo
                // plays (the highest with a url).
                postVO.video?.sources?.forEach {
                    when( it.quality ){
                        PostVO.Video.Quality.P480->{ binding.quality480.makeVisible() }
                        PostVO.Video.Quality.P720->{ binding.quality720.makeVisible() }
                        PostVO.Video.Quality.P1080->{ binding.quality1080.makeVisible() }
                        else->{}
                    }
                }
                // Example: playingQuality is null, and the sources are 720 with a url and 1080
                // with an empty url. The ranks are 1 and -2, so 720 is highlighted. With no
                // sources the value is null and the else branch picks 480.
                val lastQuality = when( playingQuality ?: postVO.video?.sources?.maxByOrNull { qualityRank(it) }?.quality ){
                    PostVO.Video.Quality.P720-> binding.quality720
                    PostVO.Video.Quality.P1080-> binding.quality1080
                    else-> binding.quality480
                }
                // Every button is reset to "#ffffff" first, so only the chosen one keeps "#00cee9"
                // after repeated updates.
                binding.quality480.setTextColor(Color.parseColor("#ffffff"))
                binding.quality720.setTextColor(Color.parseColor("#ffffff"))
                binding.quality1080.setTextColor(Color.parseColor("#ffffff"))
                lastQuality.setTextColor(Color.parseColor("#00cee9"))

                // name/time/title/
                binding.starName.text = if( postVO.identity == Identity.Artist ) { postVO.artist.name.ifEmpty{ postVO.name } } else { postVO.name }
                // An empty translated title falls back to the translated content.
                binding.title?.text = postVO.titleTrans.ifEmpty { postVO.contentTrans }
                // Counts of zero or less show empty text instead of "0".
                binding.playCount?.text = if( postVO.playCount > 0 ) postVO.playCount.toString() else ""
                binding.commentCount?.text = if( postVO.commentCount > 0 ) postVO.commentCount.toString() else ""
                binding.likeCount?.text = if( postVO.likeCount > 0 ) postVO.likeCount.toString() else ""
                binding.shareCount?.text = if( postVO.shareCount > 0 ) postVO.shareCount.toString() else ""
                // The header is formatted with the comment count even when it is zero.
                binding.headerText?.text = String.format(getString(R.string.text_total_comment), postVO.commentCount)

                // 发布时间
                binding.createTime?.let {
                    it.text = TimeFormatter.formatTimeAgo(requireActivity(), postVO.time.time, true)
                }

                // The post's video duration is multiplied by 1000 before formatting; a post
                // without video gives 0.
                binding.videoTime.text = DurationFormatter.format((postVO.video?.duration ?: 0) * 1000)
                binding.feeText.text = String.format(getString(R.string.tips_fee_video), postVO.price)
                binding.feeShade.let {
                    it.setShown(!postVO.isAvailable)

                    // A post that is not available shows the fee shade and stops the player; only an
                    // available one is prepared below.
                    if( !postVO.isAvailable ){
                        player.stop()
                    }
                }

                // Taken from the post metadata at first; onVideoSizeChanged later replaces it with
                // the size the player reports.
                videoSize = (postVO.video?.width ?: 0) to (postVO.video?.height ?: 0)
                binding.fullScreen?.let {
                    // Full screen is offered only for available videos wider than they are tall; a
                    // 720x720 video hides the button.
                    it.setShown(videoSize.first > videoSize.second && postVO.isAvailable )
                }
                refreshVideoLayout()

                // Only available posts reach prepareVideo; for the others the player was stopped
                // above.
                if( postVO.isAvailable ) prepareVideo(postVO)
            }
        })
    }

    private fun setupComments() {
        binding.recyclerview?.adapter = adapter
        binding.recyclerview?.layoutManager = WrapLinearLayoutManager(activity)
        // The adapter shares the presenter's comment list, so the presenter's changes to it show
        // up after the matching notify calls.
        adapter.dataList = presenter.getComments()
        adapter.setOnItemClick(object : CommentAdapter.CommentActionListener{
            override fun onLikeClick(
                data: CommentVO,
                icon: ImageView,
                count: TextView
            ) {
                // The callback runs after the presenter has updated data, so the icon and count
                // are read back from data rather than toggled locally.
                presenter.likeComment(data){
                    icon.isSelected = data.isLike
                    count.text = if( data.likeCount > 0 ) data.likeCount.toString() else ""
                }
            }

            override fun onReplyClick(comment: CommentVO) {
                chooseComment = comment
                QMUIKeyboardHelper.showKeyboard(binding.edit, true)

                refreshCommentHint()
            }

            override fun onDeleteClick(comment: CommentVO) {
                presenter.deleteComment( comment )
            }

            // After the report the sub-comment is removed from its parent's list, and the parent's
            // row is notified, because that is where indexOfItem finds it.
            override fun onSubCommentReport(comment: CommentVO, subComment: CommentVO) {
                showReportDialog( subComment ){
                    comment.list.remove( subComment )
                    val index = adapter.indexOfItem(comment)
                    adapter.notifyItemChanged(index, 4)
                }
            }

            override fun onReportClick(comment: CommentVO) {
                showReportDialog(comment)
            }

            override fun onSubCommentReplyClick(comment: CommentVO, subComment: CommentVO?) {
                chooseComment = comment
                chooseSubComment = subComment
                QMUIKeyboardHelper.showKeyboard(binding.edit, true)

                refreshCommentHint()
            }
        })
        adapter.setOnLoadMoreListener {
            presenter.loadComments()
        }
        // The menu has a single item, so which == 0 is the report entry.
        adapter.setOnItemLongClickListener { comment ->
            AlertDialog.Builder(requireContext())
                .setItems(arrayOf(context?.getString(R.string.text_report))){ dialog, which ->
                    dialog.cancel()

                    if( which == 0 ) {
                        showReportDialog(comment)
                    }
                }
                .show()
        }
    }

    /**
     * Wires every control and listener. It runs from onViewCreated after player and binding exist,
     * and ends by refreshing the controls and the hint so they match the restored state.
     */
    private fun setupPlayerControls() {
        // The placeholder takes barHeight along the axis that matches the orientation: height in
        // portrait, width otherwise.
        if( OrientationLocker.isPortrait(activity) ){
            binding.dmPlaceholder.setHeight(barHeight)
        }else {
            binding.dmPlaceholder.setWidth(barHeight)
        }

        QMUIKeyboardHelper.setVisibilityEventListener(activity, object: QMUIKeyboardHelper.KeyboardVisibilityEventListener{
            override fun onVisibilityChanged(isOpen: Boolean, keyboardHeight: Int): Boolean {
                // With "== false" the reply box is hidden on close only when the comment list is
                // present and hidden; a null recyclerviewRoot leaves it as it is.
                if( !isOpen && binding.recyclerviewRoot?.isVisible() == false ) {
                    binding.editRoot?.makeGone()
                }

                // With "!= false" a null edit or null text counts as empty, so the reply targets
                // are cleared in those cases too.
                if( !isOpen && binding.edit?.text?.isEmpty() != false ){
                    chooseComment = null
                    chooseSubComment = null
                }

                refreshCommentHint()

                // Lifts the reply box above the keyboard, minus the bar and placeholder. Example:
                // keyboard 800, barHeight 100, placeholder 100 gives translationY -600.
                binding.editRoot?.translationY = -(keyboardHeight - barHeight - binding.dmPlaceholder.height).toFloat()

                // Returns false from the listener.
                return false
            }

        })

        // Starts from the restored duration; onTrackReady sets it again once the media is known.
        binding.seek.max = duration

        if( showComment ) {
            binding.editRoot?.makeVisible()
        }else {
            binding.editRoot?.makeGone()
        }
        binding.recyclerviewRoot?.setShown(showComment)
        videoActivity?.setFullscreen(!showComment)

        binding.seek.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Seeks only when the thumb is released. Progress uses the player's own units, since
            // max comes from the media duration and progress from CurrentPosition.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    player.seekTo( it.progress.toLong() )
                }

            }
        })

        binding.texture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {

                // Each available or resized texture gets a new Surface for the current player;
                // setQuality moves the texture to a replacement player itself.
                player.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true tells the TextureView it may release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                player.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }

        // Only Artist and Official posts open the artist page; other identities ignore the tap.
        binding.starAvatar.onThrottleClick {
            (presenter.postLiveData.value)?.let {
                when( it.identity ){
                    Identity.Artist, Identity.Official-> StarIndividualActivity.start(context, it.artist.id)
                    else->{}
                }
            }
        }

        // The full-screen button calls the host's onBack.
        binding.fullScreen?.onThrottleClick { videoActivity?.onBack() }

        binding.back.onThrottleClick { activity?.finish() }
        // Toggles the speed and quality menu.
        binding.more.onThrottleClick {
            if( binding.playEditRoot.isVisible() ){
                binding.playEditRoot.makeInvisible()
            }else {
                binding.playEditRoot.makeVisible()
            }
        }

        binding.headerClose?.onThrottleClick {
            binding.editRoot?.makeGone()
            binding.recyclerviewRoot?.makeInvisible()
            videoActivity?.setFullscreen(true)

            QMUIKeyboardHelper.hideKeyboard(binding.editRoot)
        }

        // Single tap, in order of priority: an open comment list or reply box is closed, with the
        // keyboard and fullscreen restored; otherwise an open menu is hidden; otherwise clear mode
        // flips. Double tap toggles playback.
        binding.videoRoot.onMultipleClick(onClick = {
            if( binding.recyclerviewRoot?.isVisible() ?: false ){
                binding.editRoot?.makeGone()
                binding.recyclerviewRoot?.makeInvisible()
                videoActivity?.setFullscreen(true)

                QMUIKeyboardHelper.hideKeyboard(binding.editRoot)
            }else if( binding.editRoot?.isVisible() ?: false ){
                binding.editRoot?.makeGone()
                binding.recyclerviewRoot?.makeInvisible()
                videoActivity?.setFullscreen(true)

                QMUIKeyboardHelper.hideKeyboard(binding.editRoot)
            }else if (binding.playEditRoot.isVisible()){
                binding.playEditRoot.makeInvisible()
            }else {
                isClearMode = !isClearMode
                refreshControls()
            }
        }, onDoubleClick = {
            if ( isPlay ) {
                pausePlayback()
            }else {
                startPlayback()
            }
        })
        // A long press is passed to the parent view's long click, and false is returned.
        binding.videoRoot.onLongClickWithPressDrawable { _, _, _ ->
            ((binding.root.parent) as ViewGroup).performLongClick()

            false
        }
        // Opens the reply box, focuses it and shows the keyboard.
        binding.editHint?.onThrottleClick {
            binding.editRoot?.makeVisible()
            binding.edit?.requestFocus()
            QMUIKeyboardHelper.showKeyboard( binding.edit, true )

        }
        binding.edit?.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(
                textview: TextView,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Only IME_ACTION_SEND sends, but true is returned for every action, so the
                // editor's own handling never runs. Text and targets are cleared at once; the
                // result arrives later through onCommentResult.
                when (actionId) {
                    EditorInfo.IME_ACTION_SEND -> {
                        presenter.sendComment(
                            textview.text.toString(),
                            chooseComment,
                            chooseSubComment
                        )

                        // clear
                        textview.text = ""
                        chooseComment = null
                        chooseSubComment = null

                        QMUIKeyboardHelper.hideKeyboard(textview)
                    }
                }
                return true
            }
        })
        // Opening comments shows both the list and the reply box and asks the host to leave
        // fullscreen.
        binding.commentRoot?.onThrottleClick {
            binding.recyclerviewRoot?.makeVisible()
            binding.editRoot?.makeVisible()

            videoActivity?.setFullscreen(false)
        }
        binding.like?.onThrottleClick{
            presenter.toggleLike()
        }
        // The small heart forwards to the main like button, so the like is toggled in one place
        // only.
        binding.likeIcon?.onThrottleClick {
            binding.like?.performClick()
        }
        binding.shareRoot?.onThrottleClick {
            val shareDialog = ShareDialog(requireActivity())
            shareDialog.setCallback(object : ShareCallback{
                override fun onMediaSelected(media: ShareMedia) {
                    // As a when expression over an enum this must be exhaustive, so a new
                    // ShareMedia value needs a label here.
                    val shareSource = when( media ){
                        ShareMedia.WechatSession->"WechatSession"
                        ShareMedia.WechatTimeLine->"WechatTimeLine"
                        ShareMedia.QQ->"QQ"
                        ShareMedia.Qzone->"Qzone"
                        ShareMedia.Sina->"Sina"
                        ShareMedia.Line->"Line"
                        ShareMedia.Instagram->"Instagram"
                        ShareMedia.Facebook->"Facebook"
                    }

                    presenter.onShare( shareSource )
                    // Reports the share with the post id and the chosen target.
                    statisticsManager.sendMessage("share_success", "", "videoFeeds",
                        "feedId" to presenter.getPostId(), "shareSource" to shareSource)

                }
            })
            shareDialog.show()
        }
        binding.subscribe.onThrottleClick {
            (presenter.postLiveData.value)?.let {
                val link = it.artist.link
                // A non-empty artist link opens as a deep link; a missing or empty one opens the
                // payment screen for the artist id.
                if( link != null && link.isNotEmpty() ){
                    DeepLinkIntents.open(activity, link)
                }else {
                    StarPaymentActivity.start(activity, it.artist.id)
                }
            }
        }
        binding.feeBtn.onThrottleClick { presenter.pay() }

        // Speed is set on the current player; newAliPlayer copies it onto a replacement, so it
        // survives a quality switch.
        binding.speed05.onThrottleClick {
            player.speed = 0.5F
            selectSpeed(binding.speed05)
        }
        binding.speed075.onThrottleClick {
            player.speed = 0.75F
            selectSpeed(binding.speed075)
        }
        binding.speed1.onThrottleClick {
            player.speed = 1F
            selectSpeed(binding.speed1)
        }
        binding.speed125.onThrottleClick {
            player.speed = 1.25F
            selectSpeed(binding.speed125)
        }
        binding.speed15.onThrottleClick {
            player.speed = 1.5F
            selectSpeed(binding.speed15)
        }
        binding.speed2.onThrottleClick {
            player.speed = 2F
            selectSpeed(binding.speed2)
        }

        // The highlight changes at once, even before the switch finishes or when setQuality
        // returns early for lack of a source.
        binding.quality480.onThrottleClick {
            selectQuality(PostVO.Video.Quality.P480)

            binding.quality480.setTextColor(Color.parseColor("#00cee9"))
            binding.quality720.setTextColor(Color.parseColor("#ffffff"))
            binding.quality1080.setTextColor(Color.parseColor("#ffffff"))

            binding.playEditRoot.makeInvisible()
        }
        binding.quality720.onThrottleClick {
            selectQuality(PostVO.Video.Quality.P720)
            binding.quality480.setTextColor(Color.parseColor("#ffffff"))
            binding.quality720.setTextColor(Color.parseColor("#00cee9"))
            binding.quality1080.setTextColor(Color.parseColor("#ffffff"))

            binding.playEditRoot.makeInvisible()
        }
        binding.quality1080.onThrottleClick {
            selectQuality(PostVO.Video.Quality.P1080)
            binding.quality480.setTextColor(Color.parseColor("#ffffff"))
            binding.quality720.setTextColor(Color.parseColor("#ffffff"))
            binding.quality1080.setTextColor(Color.parseColor("#00cee9"))

            binding.playEditRoot.makeInvisible()
        }

        // Report forwards to the parent's long click, the same path as a long press on the video.
        binding.report?.onThrottleClick {
            ((binding.root.parent) as ViewGroup).performLongClick()
        }
        // 拦截点击，不传到下层的视频区域
        binding.feeShade.onThrottleClick {

        }
        binding.detailRoot.onThrottleClick {

        }
        binding.seekRoot.onThrottleClick {

        }
        binding.buttonsRoot?.onThrottleClick {

        }

        refreshControls()
        refreshCommentHint()
    }

    /**
     * Artist posts use the artist's avatar and fall back to the post avatar when it is empty;
     * other identities use the post avatar.
     */
    private fun loadStarAvatar(post: PostVO) {
        val avatar = when( post.identity ){
            Identity.Artist->{
                post.artist.avatar.ifEmpty{ post.avatar }
            }else->{
                post.avatar
            }
        }

        ImageRequests.withView(binding.starAvatar)
            .load(avatar)
            .placeholder(R.drawable.ic_default_avatar)
            .circle()
            .into(binding.starAvatar)
    }

    /**
     * A null or empty thumb loads "", so the placeholder or the transparent error drawable shows;
     * otherwise the url is wrapped in HeaderGlideUrl.
     */
    private fun loadVideoThumb(post: PostVO) {
        val thumb = post.video?.thumb
        ImageRequests.withView(binding.videoImg)
            .load(if( thumb.isNullOrEmpty() ) "" else HeaderGlideUrl(thumb))
            .placeholder(R.drawable.ic_app_logo_grey)
            .error(ColorDrawable(Color.TRANSPARENT))
            .into(binding.videoImg)
    }

    /**
     * Highlights tv, resets the other five speed buttons and closes the menu.
     */
    private fun selectSpeed(tv: AppCompatTextView) {
        listOf(binding.speed05, binding.speed075, binding.speed1, binding.speed125, binding.speed15, binding.speed2).forEach {
            when (it) {
                tv -> it.setTextColor(Color.parseColor("#00cee9"))
                else -> it.setTextColor(Color.parseColor("#ffffff"))
            }
        }
        binding.playEditRoot.makeInvisible()
    }

    private fun selectQuality(quality: PostVO.Video.Quality) {

        setQuality( quality )
    }

    /**
     * Returns silently when there is no post, no source of that quality or no url. Otherwise it
     * prepares a second player behind a progress dialog while the old one keeps playing, then
     * swaps them in the prepared callback.
     */
    private fun setQuality(quality: PostVO.Video.Quality) {
        val post = presenter.postLiveData.value ?: return
        val source = post.video?.sources?.find { it.quality == quality } ?: return
        val uri = source.url ?: return

        showProgressDialog(getString(R.string.text_switching))

        val p = newAliPlayer()
        setPlayerListeners(p)

        p.setDataSource( UrlSource().apply { setUri(uri) } )
        p.setOnPreparedListener {
            // Seeks accurately to the last reported position, so the new quality resumes where the
            // old one was.
            p.seekTo(playTime, IPlayer.SeekMode.Accurate)

            // The old player is detached from the texture before the new one is given a Surface on
            // the same SurfaceTexture.
            player.setSurface(null)
            player.redraw()

            // The texture has no surface until it is first drawn.
            binding.texture.surfaceTexture?.let { p.setSurface(Surface(it)) }
            p.redraw()
            // The old player is released only after the new one holds the surface, and the field
            // is swapped afterwards so later calls reach the new player.
            player.release()
            if( isPlay ) p.start()
            player = p
            playingQuality = quality

            dismissProgressDialog()
        }
        p.prepare()
    }

    /**
     * Every player gets the cache config, request config, looping and full volume. Scale mode and
     * speed are copied only when a current player exists; the first call, from onCreateView, has
     * none.
     */
    private fun newAliPlayer(): AliPlayer {
        val player = AliPlayerFactory.createAliPlayer(context?.applicationContext)
        player.setCacheConfig(VideoCache.cacheConfig())
        player.getConfig().apply {
            mReferrer = "http://www.sampleapp.example/"
            mUserAgent = "sampleapp"
        }.also {
            player.setConfig(it)
        }
        player.isLoop = true
        player.volume = 1F
        // 切换清晰度时沿用当前播放器的缩放模式
        if( this::player.isInitialized ) {
            player.scaleMode = this.player.scaleMode
            player.speed = this.player.speed
        }

        return player
    }

    /**
     * Called for every player that takes over: in onViewCreated for the initial one and in
     * setQuality for each replacement.
     */
    private fun setPlayerListeners(player: AliPlayer) {
        player.setOnInfoListener(object : IPlayer.OnInfoListener{
            override fun onInfo(infoBean: InfoBean?) {
                when( infoBean?.code ){
                    InfoCode.CurrentPosition->{
                        infoBean.extraValue.let {
                            playTime = it

                            // The player can exist before the binding, since onCreateView creates
                            // it before inflating.
                            if( ::binding.isInitialized ){
                                binding.seek.progress = it.toInt()
                            }

                            binding.videoImg.makeGone()
                        }
                    }else->{

                    }
                }
            }
        })
        player.setOnVideoSizeChangedListener(object : IPlayer.OnVideoSizeChangedListener{
            override fun onVideoSizeChanged(width: Int, height: Int) {
                videoSize = width to height
                refreshVideoLayout()
            }
        })
        player.setOnTrackReadyListener(object : IPlayer.OnTrackReadyListener{
            override fun onTrackReady(mediaInfo: MediaInfo?) {
                // A null media info gives a duration of 0.
                duration = mediaInfo?.duration ?: 0
                binding.seek.max = duration
            }
        })
    }

    private fun prepareVideo(post: PostVO) {
        // The post observer runs on every post update, and a restored player is already prepared.
        // A positive duration means a source is already set, so it must not be set and prepared
        // again.
        // The source set last is not set again while it prepares.
        val uri = post.video?.sources?.maxByOrNull { qualityRank(it) }?.url
        // Example: a post update that repeats the same uri returns here. On a first call with no
        // sources the uri is null, equal to the initial videoUri, so nothing is prepared.
        if (player.duration > 0 || uri == videoUri) return
        videoUri = uri
        player.apply {
            setDataSource(
                UrlSource().apply {
                    setUri(uri)
                })
            setOnPreparedListener {
                // The prepared callback starts the player only if playback is wanted.
                if (isPlay) player.start()
            }

            prepare()
        }
    }

    // 没有地址的源排在最后，其余按清晰度从高到低
    private fun qualityRank(source: PostVO.Video.Source): Int {
        // A source with a url and an unknown quality (-1) still ranks above every source without a
        // url (-2).
        return if (source.url.isEmpty()) {
            -2
        } else {
            when (source.quality) {
                PostVO.Video.Quality.P1080 -> 2
                PostVO.Video.Quality.P720 -> 1
                PostVO.Video.Quality.P480 -> 0
                else -> -1
            }
        }
    }

    /**
     * Any reason picked shows the toast, reports the comment and then runs onFinished; cancel only
     * dismisses.
     */
    private fun showReportDialog(comment: CommentVO, onFinished: ()->Unit = {}) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.text_report)
            .setItems(resources.getStringArray(R.array.report_reasons)) { _, which ->
                successToast(getString(R.string.text_report_success))

                presenter.reportComment(comment)

                onFinished()
            }
            .setNegativeButton(R.string.text_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * A sub-comment target takes precedence over its parent in the hint; with neither set, the
     * default hint shows.
     */
    private fun refreshCommentHint() {
        binding.edit?.setHint(
            if(chooseSubComment != null){
                "${getString(R.string.text_reply)} ${chooseSubComment?.name} : "
            }else if(chooseComment != null){
                "${getString(R.string.text_reply)} ${chooseComment?.name} : "
            }else {
                context?.getString(R.string.hint_i_wanna_say)
            })
    }

    /**
     * Returns until the view exists. Every call also asks the host for fullscreen and hides the
     * keyboard, so a play toggle or clear-mode toggle closes any open keyboard.
     */
    private fun refreshControls(){
        if( !::binding.isInitialized ){
            return
        }

        binding.back.setShown(!isClearMode)
        binding.more.setShown(!isClearMode)
        binding.detailRoot.setShown(!isClearMode)
        binding.seekRoot.setShown(!isClearMode)
        binding.buttonsRoot?.setShown(!isClearMode)
        binding.editHint?.setShown(!isClearMode)

        binding.play.setShown(!isPlay)

        videoActivity?.setFullscreen(true)
        QMUIKeyboardHelper.hideKeyboard(binding.edit)
    }

    /**
     * Portrait only: the height follows the window width and the video ratio. Example: window 1080
     * and video 1920x1080 gives 1080*1080/1920 = 607 with integer division.
     */
    private fun refreshVideoLayout() {
        if( !::binding.isInitialized ){
            return
        }

        val width = videoSize.first
        val height = videoSize.second
        if( width == 0 || height == 0 ){
            return
        }

        // When not in portrait the height is left as it is.
        val isFullscreenMode = !OrientationLocker.isPortrait(activity)

        val params = binding.videoRoot.layoutParams as ConstraintLayout.LayoutParams
        if( !isFullscreenMode ) {
            params.height = windowSize.x * height / width
        }
        binding.videoRoot.layoutParams = params
        // Aspect fit is set on the current player; newAliPlayer copies it onto replacements.
        player.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
    }

    /**
     * Public so the host can pause; it keeps isPlay and the play button in step with the player.
     */
    fun pausePlayback() {
        player.pause()
        isPlay = false
        refreshControls()
    }

    fun startPlayback() {
        player.start()
        isPlay = true
        refreshControls()
    }

    /**
     * Seeks without changing isPlay or the controls.
     */
    fun seekTo(time: Long){
        player.seekTo(time)
    }

    /**
     * Notifies the row of the sent comment with payload 0 on success and 3 on failure.
     */
    override fun onCommentResult(comment: CommentVO, success: Boolean) {
        adapter.indexOfItem(comment).let {
            adapter.notifyItemChanged(it, if(success) 0 else 3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each value held by the presenter wins; a null keeps the field's current value, so a
        // first creation builds a new player.
        player = presenter.playerOrNull() ?: newAliPlayer()
        isPlay = presenter.isPlayState() ?: isPlay
        videoSize = presenter.videoSizeOrNull() ?: videoSize
        duration = presenter.durationOrNull() ?: duration
        chargeDialogShow = presenter.chargeShowOrNull() ?: chargeDialogShow
        chargeDialogTitle = presenter.chargeTitleOrNull() ?: chargeDialogTitle

        binding = FragmentVideoBinding.inflateAttach(inflater, container, false)

        return binding.root
    }

    /**
     * The presenter's adapter is dropped always; the player is released and the host told of the
     * detach only when no state was saved since the last onResume.
     */
    override fun onDestroy() {
        super.onDestroy()

        presenter.setAdapter(null)

        if( !saveFragment ) {
            player.release()
            videoActivity?.onVideoDetached(this)
        }

    }

    /**
     * Closes the comment panel and clears the presenter's play time while the screen is not in
     * front.
     */
    override fun onPause() {
        super.onPause()

        binding.editRoot?.makeGone()
        binding.recyclerviewRoot?.makeInvisible()

        presenter.setPlayTime(null)
    }

    /**
     * A resumed fragment is no longer treated as saved, so a later destroy releases the player.
     */
    override fun onResume() {
        super.onResume()
        saveFragment = false

        presenter.setPlayTime(playTime)
    }

    /**
     * Hands the player and playback state to the presenter, so the next instance picks them up in
     * onCreateView and this one's onDestroy keeps the player.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.setPlayer(player)
        presenter.setPlaying(isPlay)
        presenter.setVideoSize(videoSize)
        presenter.setDuration(duration)
        presenter.setChargeShow(chargeDialogShow)
        presenter.setChargeTitle(chargeDialogTitle)

        saveFragment = true
    }

    /**
     * Order matters: the presenter is attached and given the arguments before listeners and the
     * observer are set up, and loading starts only after observePost.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoActivity = activity as? VideoHost

        presenter.attach(this)

        presenter.setArtistId( arguments?.getString(KEY_ARTIST_ID) ?: "" )
        presenter.setPostId( arguments?.getString(KEY_POST_ID) ?: "" )
        presenter.setFirstCommentId( arguments?.getString(KEY_FIRST_COMMENT_ID) ?: "" )
        // Throws if the bundle has no data source; both factories always put one.
        presenter.setDataSource( arguments?.getSerializable(KEY_DATA_SOURCE) as PostDataSource )

        setPlayerListeners(player)

        setupPlayerControls()
        setupComments()
        observePost()

        presenter.loadPost()
        presenter.initList()
        presenter.setLoading(true)

        videoActivity?.onVideoAttached(this)

        // Set last; onDestroy clears it again.
        presenter.setAdapter( PagingAdapter(adapter) )
    }

    /**
     * Forwards whether more comments can be paged.
     */
    override fun setLoadMore( more: Boolean) {
        adapter.setLoadMore( more )
    }

    override fun addSubComment(comment: CommentVO, newSubComment: CommentVO) {
        // The newest reply goes last, as the server lists them.
        comment.list.add(newSubComment)
        // The parent's total is kept in step with the added reply before its row is refreshed with
        // payload 2.
        comment.totalCount++
        adapter.indexOfItem(comment).let {
            adapter.notifyItemChanged(it, 2)
        }
    }

    /**
     * Implemented by the hosting activity: fullscreen requests, the full-screen button's back
     * action, and attach and detach of each video fragment.
     */
    interface VideoHost {
        fun setFullscreen(allow: Boolean)
        fun onBack()
        fun onVideoAttached(fragment: VideoDetailFragment)
        fun onVideoDetached(fragment: VideoDetailFragment)
    }
}
