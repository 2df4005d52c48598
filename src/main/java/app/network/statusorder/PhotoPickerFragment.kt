/*
 * Lets a new user choose an avatar, then uploads it and registers the account. An album photo is
 * cropped before use, while camera and crop results become the avatar directly. The chosen Uri is
 * kept in the activity-shared NicknameViewModel, so it outlives this view, and submit reads it
 * from there. Upload and registration are chained: the upload's SUCCESS hands its data to
 * register, and only the registration's SUCCESS opens MainActivity and finishes the activity.
 */
package app.network.statusorder

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.activityViewModels
import app.camera.failToast
import app.fileupload.FileUploader
import app.glide.options.ImageRequests
import app.loading.BaseProgressActivity
import app.ui.binding.AvatarChooseBinding
import app.ui.viewext.onThrottleClick
import com.fenrazo.hoook.ui.album.AlbumActivity
import com.fenrazo.hoook.ui.album.CameraActivity
import com.fenrazo.hoook.ui.album.CropImageActivity
import com.fenrazo.hoook.ui.main.MainActivity
import com.fenrazo.repository.network.Status
import com.hoookapp.android.R
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import lib.android.ktx.ext.toUri
import org.jetbrains.anko.startActivity

/**
 * The last sign-up page: the new user's avatar, from the album (then cropped) or the camera. Done
 * uploads it and creates the account with the nickname from the page before, then opens the main
 * screen.
 */
class PhotoPickerFragment : BaseProgressActivity() {

    private lateinit var binding: AvatarChooseBinding
    private val viewModel: NicknameViewModel by activityViewModels()

    override fun createView(): View {
        binding = AvatarChooseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(rootView: View) {
        binding.topBar.addLeftBackImageButton().onThrottleClick { popBackStack() }
        binding.imgAvatar.onThrottleClick { showPhotoDialog() }
        binding.btnSubmitAvatar.onThrottleClick { submit() }
        // Done stays off until showAvatar has an image to show.
        binding.btnSubmitAvatar.isEnabled = false
        // Restores the picked avatar when the view is recreated, such as after returning from the
        // album or camera.
        viewModel.avatarUri?.let { showAvatar(it) }
    }

    private fun showPhotoDialog() {
        QMUIBottomSheet.BottomListSheetBuilder(requireContext())
            .setGravityCenter(true)
            .setSkinManager(QMUISkinManager.defaultInstance(requireContext()))
            .setAddCancelBtn(true)
            .setNeedRightMark(false)
            .addItem(getString(R.string.action_take_photo), TAG_TAKE_PHOTO)
            .addItem(getString(R.string.action_pick_photo), TAG_PICK_PHOTO)
            .setOnSheetItemClickListener { sheet, _, _, tag ->
                sheet.dismiss()
                // Any tag other than the take-photo one goes to the album.
                if (tag == TAG_TAKE_PHOTO) takePhoto() else pickPhoto()
            }
            .build()
            .show()
    }

    private fun showAvatar(uri: Uri) {
        ImageRequests.withView(binding.imgAvatar).load(uri).applyOptions().into(binding.imgAvatar)
        // Enabling here ties Done to having a picked image; submit still returns early without
        // one.
        binding.btnSubmitAvatar.isEnabled = true
    }

    fun launchGallery() = AlbumActivity.start(this, REQUEST_PICK_PHOTO)

    fun launchCamera() = CameraActivity.start(this, REQUEST_TAKE_PHOTO, true)

    fun startCrop(imagePath: String) = CropImageActivity.start(this, REQUEST_CROP_PHOTO, imagePath)

    fun onCropDenied() = failToast(getString(R.string.toast_require_write_storage_permission))

    fun onPickPhotoDenied() = failToast(getString(R.string.toast_require_read_storage_permission))

    fun onTakePhotoDenied() = failToast(getString(R.string.toast_require_camera_permission))

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val image = data?.getStringExtra("image")
        // A cancelled result, or one without the image extra, leaves the current avatar as it was.
        if (resultCode != Activity.RESULT_OK || image == null) return
        when (requestCode) {
            // An album photo is cropped first; the crop comes back here.
            REQUEST_PICK_PHOTO -> cropPhoto(image)
            // A path that toUri cannot turn into a Uri is dropped without a message.
            REQUEST_TAKE_PHOTO, REQUEST_CROP_PHOTO -> image.toUri(requireContext())?.let {
                viewModel.avatarUri = it
                showAvatar(it)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun submit() {
        val uri = viewModel.avatarUri ?: return
        // Each call observes a new upload with the view's lifecycle, so the observer stops when
        // the view is destroyed.
        FileUploader.uploadImage(uri).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showProgressDialog(getString(R.string.toast_avatar_uploading))
                // The progress dialog is left up here, so it stays shown through registration,
                // whose own states dismiss it.
                Status.SUCCESS -> register(it.data)
                Status.FAILURE -> {
                    dismissProgressDialog()
                    failToast(it.msg)
                }
            }
        }
    }

    private fun register(avatar: String?) {
        viewModel.register(avatar).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // MainActivity is started and then the sign-up activity is finished, so back
                    // does not return to sign-up.
                    requireActivity().startActivity<MainActivity>()
                    requireActivity().finish()
                }
                Status.FAILURE -> {
                    dismissProgressDialog()
                    failToast(it.msg)
                }
            }
        }
    }

    companion object {
        /**
         * Distinct request codes let onActivityResult tell the album, camera and crop results
         * apart.
         */
        private const val REQUEST_PICK_PHOTO = 0x66
        private const val REQUEST_TAKE_PHOTO = 0x67
        private const val REQUEST_CROP_PHOTO = 0x68
        private const val TAG_TAKE_PHOTO = "takePhoto"
        private const val TAG_PICK_PHOTO = "pickPhoto"
    }
}
