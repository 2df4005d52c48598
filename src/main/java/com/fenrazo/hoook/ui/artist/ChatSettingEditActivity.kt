/*
 * Edits one chat setting, chosen by the type extra. The two nickname types show a text editor with
 * a count of characters left and a save button. Any other type, "CHAT_BG" or none, shows the
 * background chooser. The presenter holds accId and the chat and answers through showMessage and
 * showChatBgList. A background is either a photo from AlbumActivity or CameraActivity, whose path
 * comes back under "image" and is uploaded before setChatBg, or a recommended URL set directly.
 * Saving calls finish from the presenter's callback.
 */
package com.fenrazo.hoook.ui.artist

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.artist.ChatSettingEditPresenter
import app.chat.artist.onRequestPermissionsResult
import app.chat.artist.pickPhotoWithPermissionCheck
import app.chat.artist.takePhotoWithPermissionCheck
import app.fileupload.FileUploader
import app.glide.options.ImageRequests
import app.home.contract.ChatSettingEditContract
import app.loading.LoadingActivity
import app.ui.binding.SettingEditActivityBinding
import app.ui.viewext.dipToPx
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import com.fenrazo.hoook.ui.album.AlbumActivity
import com.fenrazo.hoook.ui.album.CameraActivity
import com.fenrazo.repository.network.Status
import com.hoookapp.android.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import lib.android.ktx.ext.toUri
import org.jetbrains.anko.startActivity

/**
 * Edits one chat setting: the star's nickname, the user's nickname, or the chat background (from
 * the album, the camera or the server's recommended ones).
 */
class ChatSettingEditActivity : LoadingActivity(), ChatSettingEditContract.View {
    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_ACC_ID = "accId"
        private const val TYPE_STAR_NICKNAME = "STAR_NICKNAME"
        private const val TYPE_MY_NICKNAME = "MY_NICKNAME"
        /**
         * Used only for the counter: 7 characters shows 13 left.
         */
        private const val MAX_NICKNAME_LENGTH = 20

        /** Distinct from the permission request codes in ChatPermissionKt. */
        private const val REQUEST_CODE_PICK_PHOTO = 0x66
        private const val REQUEST_CODE_TAKE_PHOTO = 0x67

        /** type is "STAR_NICKNAME", "MY_NICKNAME" or "CHAT_BG". */
        fun start(context: Context, type: String, accId: String) =
            context.startActivity<ChatSettingEditActivity>(KEY_TYPE to type, KEY_ACC_ID to accId)
    }

    private lateinit var binding: SettingEditActivityBinding
    private val presenter: ChatSettingEditPresenter by viewModels()
    private val bgAdapter = ChatBgAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingEditActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        QMUIStatusBarHelper.translucent(this)
        // Set before the init methods below, which read presenter.chat or ask the presenter to
        // load.
        presenter.view = this
        // A missing accId becomes an empty string.
        presenter.accId = intent.getStringExtra(KEY_ACC_ID) ?: ""
        binding.topBar.addLeftBackImageButton().onThrottleClick { finish() }
        when (val type = intent.getStringExtra(KEY_TYPE)) {
            // type is non-null inside this branch, because only the two constants match it.
            TYPE_STAR_NICKNAME, TYPE_MY_NICKNAME -> initNickname(type == TYPE_MY_NICKNAME)
            else -> initChatBg()
        }
    }

    private fun initNickname(mine: Boolean) {
        binding.background.setShown(false)
        binding.topBar.setTitle(if (mine) R.string.text_my_nickname else R.string.text_star_nickname)
        // Added before setText below, so the initial nickname already updates the counter.
        binding.editText.doAfterTextChanged {
            binding.remaining.text = getString(R.string.text_nickname_remaining, MAX_NICKNAME_LENGTH - (it?.length ?: 0))
        }
        binding.editText.setText(if (mine) presenter.chat.myNickname else presenter.chat.starNickname)
        binding.topBar.addRightTextButton(getString(R.string.text_save), R.id.topbar_right_save).onThrottleClick {
            // Trimmed, so spaces around the name are not saved; null when the editor has no text.
            val nickname = binding.editText.text?.toString()?.trim()
            if (mine) presenter.setMyNickname(nickname) { finish() } else presenter.setStarNickname(nickname) { finish() }
        }
    }

    private fun initChatBg() {
        binding.edit.setShown(false)
        binding.topBar.setTitle(R.string.text_chat_bg)
        binding.fromAlbum.showArrow()
        binding.takePhoto.showArrow()
        // These go through the permission check before pickPhoto or takePhoto.
        binding.fromAlbum.onThrottleClick { pickPhotoWithPermissionCheck() }
        binding.takePhoto.onThrottleClick { takePhotoWithPermissionCheck() }
        // Three recommended backgrounds per row.
        binding.cardGroup.layoutManager = GridLayoutManager(this, 3)
        binding.cardGroup.adapter = bgAdapter
        presenter.loadChatBgList()
    }

    fun pickPhoto() = AlbumActivity.start(this, REQUEST_CODE_PICK_PHOTO)

    /**
     * false starts from the back camera.
     */
    fun takePhoto() = CameraActivity.start(this, REQUEST_CODE_TAKE_PHOTO, false)

    fun onPickPhotoDenied() = showToast(getString(R.string.toast_require_read_storage_permission))

    fun onTakePhotoDenied() = showToast(getString(R.string.toast_require_camera_permission))

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the album and the camera return the file path under "image". A cancel or any other
        // request code is ignored.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_CODE_PICK_PHOTO && requestCode != REQUEST_CODE_TAKE_PHOTO)) return
        data?.getStringExtra("image")?.toUri(this)?.let { uploadChatBg(it) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the grant results to the permission check's handler; super alone would not reach
        // it.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /** The picked image goes to the chatBg folder of the object store, then becomes the background. */
    private fun uploadChatBg(uri: Uri) {
        // Each status change of the upload arrives here: LOADING shows the progress dialog, and
        // SUCCESS passes the uploaded result to setChatBg.
        FileUploader.uploadImage(uri, FileUploader.TARGET_DIR_CHAT_BG).observe(this) {
            when (it.status) {
                Status.LOADING -> showProgressDialog(getString(R.string.toast_chat_bg_uploading))
                Status.SUCCESS -> presenter.setChatBg(it.data) { finish() }
                Status.FAILURE -> {
                    // On failure the dialog closes and the message is shown, leaving the user on
                    // this screen.
                    dismissProgressDialog()
                    showToast(it.msg)
                }
                else -> {}
            }
        }
    }

    override fun showMessage(message: String?) = showToast(message)

    override fun showChatBgList(list: List<String>) {
        bgAdapter.list = list
        // The whole list is replaced at once, so the grid rebinds every cell.
        @Suppress("NotifyDataSetChanged")
        bgAdapter.notifyDataSetChanged()
    }

    /** The recommended backgrounds; a tap makes one the chat's. */
    private inner class ChatBgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var list: List<String> = emptyList()

        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(AppCompatImageView(parent.context).apply {
                // Cells are 160dp tall with 4dp on each side, and they fill the column's width.
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dipToPx(160))
                    .apply { setMargins(dipToPx(4), dipToPx(4), dipToPx(4), dipToPx(4)) }
                scaleType = ImageView.ScaleType.CENTER_CROP
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            val url = list[position]
            ImageRequests.withView(image).load(url).placeholder(R.drawable.img_placeholder).into(image)
            // A recommended URL is set with no upload. The activity finishes when the presenter
            // calls back.
            image.onThrottleClick { presenter.setChatBg(url) { finish() } }
        }
    }
}
