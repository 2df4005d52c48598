/*
 * Lets the user edit their nickname and avatar, then saves both through the user repository. A new
 * avatar comes either from the camera or from the album followed by a crop screen, and each route
 * sits behind a runtime permission check. The chosen image's Uri is kept in the view model and
 * previewed. On submit, a pending Uri is uploaded first, and the upload observer calls
 * updateProfile with the returned url; without a pending Uri, updateProfile runs directly. The
 * stored profile loads after the views are set up, and the submit button follows isProfileChanged
 * throughout.
 */
package com.fenrazo.hoook.ui.me

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.hoookapp.android.R
import app.ui.binding.UpdateProfileBinding
import com.fenrazo.hoook.deeplink.HookDeepLink
import app.gift.send.onRightDrawableTouch
import app.glide.options.ImageRequests
import app.camera.failToast
import app.camera.successToast
import app.loading.LoadingActivity
import app.network.loadstate.cropImageWithPermissionCheck
import app.network.loadstate.onRequestPermissionsResult
import app.network.loadstate.openAlbumWithPermissionCheck
import app.network.loadstate.openCameraWithPermissionCheck
import com.fenrazo.hoook.ui.album.AlbumActivity
import com.fenrazo.hoook.ui.album.CameraActivity
import com.fenrazo.hoook.ui.album.CropImageActivity
import com.fenrazo.repository.network.Status
import com.fenrazo.repository.repos.UserRepository
import com.fenrazo.repository.vo.SelfVO
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import kotlinx.coroutines.launch
import app.ui.viewext.onThrottleClick
import lib.android.ktx.ext.toUri
import org.jetbrains.anko.startActivity
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

/**
 * RuntimePermissions has PermissionsDispatcher generate the WithPermissionCheck extension
 * functions and the result handler that this class calls.
 */
@HookDeepLink("/user/nicknameUpdate")
@RuntimePermissions
class ProfileUpdateActivity : LoadingActivity() {

    private lateinit var binding: UpdateProfileBinding
    /**
     * Held so updateSubmitButton can toggle it; while it is null, before initView, the safe call
     * there does nothing.
     */
    private var submitBtn: Button? = null
    /**
     * Mirrors the edit field's current text; it stays null until the first text change, which
     * bindSelf also triggers when it sets the stored nickname.
     */
    private var nickname: String? = null
    private var avatar: String? = null // 实际上上传成功的头像 url

    private val userRepos: UserRepository by lazy { createUserRepository() }
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Loaded off the main thread once the screen is created; empty until then, so bindSelf and
     * isProfileChanged can always read a value.
     */
    private var self: SelfVO = SelfVO("")

    /**
     * True when a new image is pending, or when the nickname is non-empty and differs from the
     * stored one. Example: with "Ann" stored, typing "Anna" gives true; clearing the field gives
     * false unless an image was picked.
     */
    private val isProfileChanged
        get() = viewModel.getAvatarUri() != null || (nickname?.isNotEmpty() == true && self.nickname != nickname)

    private fun initView() {
        binding.topBar.setTitle(getString(R.string.text_edit_profile))
        val backImageButton = binding.topBar.addLeftBackImageButton()
        backImageButton.onThrottleClick {
            finish()
        }
        val rightTextButton = binding.topBar.addRightTextButton(R.string.text_complete, R.id.btn_submit_nickname)
        // A picked image must be uploaded before the profile is saved, so this only starts the
        // upload; observeAvatarUpload moves on to updateProfile once the url is back.
        rightTextButton.onThrottleClick {
            val uri = viewModel.getAvatarUri()
            if (uri != null) {
                viewModel.uploadAvatar(uri)
            } else {
                updateProfile()
            }
        }
        submitBtn = rightTextButton
        // Disabled until something changes, also while the stored profile is still loading.
        updateSubmitButton()
        binding.editNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                nickname = s?.toString()
                updateSubmitButton()
            }
        })
        // Clearing the field sets nickname to an empty string through the watcher, and an empty
        // nickname counts as no nickname change.
        binding.editNickname.onRightDrawableTouch {
            binding.editNickname.setText("")
        }
        binding.imageAvatar.setOnClickListener {
            showPhotoDialog()
        }
    }

    private fun showPhotoDialog() {
        QMUIBottomSheet.BottomListSheetBuilder(this)
            .setGravityCenter(true)
            .setSkinManager(QMUISkinManager.defaultInstance(this))
            .setAddCancelBtn(true)
            .setAllowDrag(true)
            .setNeedRightMark(false)
            .addItem(getString(R.string.action_take_photo), TAG_TAKE_PHOTO)
            .addItem(getString(R.string.action_pick_photo), TAG_PICK_PHOTO)
            .setOnSheetItemClickListener { actionSheet, _, _, tag ->
                actionSheet.dismiss()
                // The tags come from the two items added above; the generated helpers ask for
                // permissions and call openCamera or openAlbum only once they are granted.
                when (tag) {
                    TAG_TAKE_PHOTO -> {
                        openCameraWithPermissionCheck()
                    }
                    TAG_PICK_PHOTO -> {
                        openAlbumWithPermissionCheck()
                    }
                    else -> {}
                }
            }
            .build()
            .show()
    }

    private fun observeAvatarUpload() {
        viewModel.getAvatarResult().observe(this, Observer {
            when (it.status) {
                Status.LOADING -> {
                    showProgressDialog(getString(R.string.toast_avatar_uploading))
                }
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // A success without a url stops here and leaves the profile unsaved; otherwise
                    // the url is kept so updateSelf receives it.
                    avatar = it.data ?: return@Observer
                    updateProfile()
                }
                Status.FAILURE -> {
                    dismissProgressDialog()
                    showToast(it.msg)
                }
                else -> {}
            }
        })
    }

    /**
     * Previews the local image only; nothing is sent until submit starts the upload.
     */
    private fun loadAvatar(uri: Uri) {
        ImageRequests.withView(binding.imageAvatar)
            .load(uri)
            .applyOptions()
            .into(binding.imageAvatar)
    }

    private fun updateProfile() {
        showProgressDialog()
        launch {
            // The stored profile is passed along with the edits. Avatar is still null unless an
            // upload succeeded on this screen, and a non-null result is treated as the error
            // message.
            val err = userRepos.updateSelf(self, nickname, avatar)
            dismissProgressDialog()
            if (err != null) {
                failToast(err)
            } else {
                successToast(getString(R.string.toast_update_success))
                finish()
            }
        }
    }

    private fun updateSubmitButton() {
        submitBtn?.isEnabled = isProfileChanged
    }

    private fun bindSelf(s: SelfVO) {
        // 初始化用户信息
        binding.editNickname.setText(s.nickname)
        // Puts the cursor after the stored nickname, or at 0 when it is null.
        binding.editNickname.setSelection(s.nickname?.length ?: 0)
        ImageRequests.withView(binding.imageAvatar)
            .load(s.avatar)
            .applyOptions()
            .into(binding.imageAvatar)
    }

    /**
     * Reached from the album result through cropImageWithPermissionCheck; the cropped image comes
     * back under REQUEST_CODE_CROP_PHOTO.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun cropImage(imagePath: String) {
        CropImageActivity.start(this, REQUEST_CODE_CROP_PHOTO, imagePath)
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onStorageWriteDenied() {
        showToast(getString(R.string.toast_require_write_storage_permission))
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onStorageReadDenied() {
        showToast(getString(R.string.toast_require_read_storage_permission))
    }

    /**
     * Its permission list matches openCamera's, which is how the generated code pairs this handler
     * with that method.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onCameraDenied() {
        failToast(getString(R.string.toast_require_camera_permission))
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun openAlbum() {
        AlbumActivity.start(this, REQUEST_CODE_PICK_PHOTO)
    }

    @NeedsPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun openCamera() {
        CameraActivity.start(this, REQUEST_CODE_TAKE_PHOTO, true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker leaves the current preview and state unchanged.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_PICK_PHOTO -> {
                if (data != null) {
                    val image = data.getStringExtra("image")
                    if (image != null) {
                        // Album images go through the crop screen first, and their final result
                        // returns under the crop code.
                        cropImageWithPermissionCheck(image)
                    }
                }
            }
            // Camera and crop results are handled alike: the path becomes a Uri, which is kept for
            // submit and previewed. The button is then re-checked, because a pending Uri alone
            // makes the profile count as changed.
            REQUEST_CODE_TAKE_PHOTO, REQUEST_CODE_CROP_PHOTO -> {
                if (data != null) {
                    val image = data.getStringExtra("image")
                    if (image != null) {
                        val uri = image.toUri(this)
                        if (uri != null) {
                            viewModel.setAvatarUri(uri)
                            loadAvatar(uri)
                            updateSubmitButton()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the outcome to the generated dispatcher, which then calls the matching
        // NeedsPermission or OnPermissionDenied method; without this call, a granted permission
        // would not continue the action.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UpdateProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        QMUIStatusBarHelper.translucent(this)
        // initView needs binding and runs before self is loaded, so the button starts disabled;
        // the observer is registered before any upload can start.
        initView()
        observeAvatarUpload()
        launch {
            // Setting the text in bindSelf fires the watcher, so nickname then equals the stored
            // value and the button stays disabled.
            self = loadSelf()
            bindSelf(self)
        }
    }

    companion object {
        /**
         * Distinct request codes that onActivityResult uses to tell the three result sources
         * apart.
         */
        private const val REQUEST_CODE_PICK_PHOTO = 0x66
        private const val REQUEST_CODE_TAKE_PHOTO = 0x67
        private const val REQUEST_CODE_CROP_PHOTO = 0x68
        private const val TAG_TAKE_PHOTO = "takePhoto"
        private const val TAG_PICK_PHOTO = "pickPhoto"

        fun start(context: Context) {
            context.startActivity<ProfileUpdateActivity>()
        }
    }

}
