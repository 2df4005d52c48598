/*
 * Plays one video from the intent's URL and title. OrientationUtils, built in onCreate, is shared
 * by the full-screen button, the back navigation and onDestroy. The player pauses and resumes with
 * the activity and is released before the activity is destroyed.
 */
package com.fenrazo.hoook.ui.video

import android.content.Context
import android.os.Bundle
import app.loading.LoadingActivity
import app.ui.binding.ActivitySingleVideoPlayerBinding
import app.ui.viewext.onThrottleClick
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import org.jetbrains.anko.startActivity

/**
 * Plays one video full screen, turning to landscape from its full-screen button.
 */
class SingleVideoPlayer : LoadingActivity() {

    lateinit var binding: ActivitySingleVideoPlayerBinding
    /**
     * Null until onCreate; the calls below skip it while it is null.
     */
    var orientationUtils: OrientationUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val player = binding.videoPlayer
        // A missing title shows as empty.
        player.setUp(intent.getStringExtra(KEY_URL), true, intent.getStringExtra(KEY_TITLE).orEmpty())
        // Made before the full-screen button is wired, which relies on it.
        orientationUtils = OrientationUtils(this, player)
        player.fullscreenButton.onThrottleClick { orientationUtils?.resolveByClick() }
        player.backButton.onThrottleClick { onBackPressed() }
        player.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun onNavigateBack() {
        // In landscape, back first turns the video upright.
        if ((orientationUtils?.backToProtVideo() ?: 0) == 0) super.onNavigateBack()
    }

    override fun onDestroy() {
        // The player and the orientation listener are released before super.onDestroy.
        binding.videoPlayer.release()
        orientationUtils?.releaseListener()
        super.onDestroy()
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        fun start(context: Context, url: String, title: String? = null) =
            context.startActivity<SingleVideoPlayer>(KEY_URL to url, KEY_TITLE to title)
    }
}
