package com.fenrazo.hoook.ui.album

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import androidx.fragment.app.Fragment
import app.camera.ImageFileHelper
import app.loading.LoadingActivity
import app.ui.binding.CameraBinding
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult

/**
 * The app's camera: a preview from the back or the front camera, a shot taken from the preview,
 * then a square crop of it. The cropped photo is saved as a JPEG among the app's images and its
 * path goes back under "image".
 */
@Suppress("DEPRECATION")
class CameraActivity : LoadingActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    enum class Status { STATUS_NONE, STATUS_CAMERA_BACK, STATUS_CAMERA_FRONT, STATUS_PICTURE }

    private lateinit var binding: CameraBinding
    private var camera: Camera? = null
    private var cameraInfo = Camera.CameraInfo()
    private var status = Status.STATUS_NONE

    /** The camera the preview comes from, and goes back to from the picture. */
    private var facing = Status.STATUS_CAMERA_BACK
    private var surfaceReady = false

    /** The newest preview frame (NV21), which the shot is taken from. */
    private var frame: ByteArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.getBooleanExtra(KEY_FRONT, false)) facing = Status.STATUS_CAMERA_FRONT
        binding.surfaceView.holder.addCallback(this)
        binding.cancel.onThrottleClick { finish() }
        binding.revolve.onThrottleClick {
            showCamera(if (facing == Status.STATUS_CAMERA_BACK) Status.STATUS_CAMERA_FRONT else Status.STATUS_CAMERA_BACK)
        }
        binding.capture.onThrottleClick { shoot() }
        binding.cancelCrop.onThrottleClick { showCamera(facing) }
        binding.completeCrop.onThrottleClick { save() }
    }

    override fun onResume() {
        super.onResume()
        if (status != Status.STATUS_PICTURE) showCamera(facing)
    }

    override fun onPause() {
        super.onPause()
        releaseCamera()
    }

    override fun onNavigateBack() {
        when (status) {
            Status.STATUS_PICTURE -> showCamera(facing)
            else -> super.onNavigateBack()
        }
    }

    /** Opens the camera facing the given way and shows its preview. */
    private fun showCamera(to: Status) {
        releaseCamera()
        facing = to
        status = to
        binding.cameraRoot.setShown(true)
        binding.cropRoot.setShown(false)
        val wanted = if (to == Status.STATUS_CAMERA_FRONT) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, cameraInfo)
            cameraInfo.facing == wanted
        } ?: return
        camera = Camera.open(id)
        startPreview()
    }

    private fun startPreview() {
        val camera = camera ?: return
        if (!surfaceReady) return
        camera.setPreviewDisplay(binding.surfaceView.holder)
        camera.setDisplayOrientation(displayRotation())
        camera.setPreviewCallback(this)
        camera.startPreview()
    }

    private fun releaseCamera() {
        camera?.setPreviewCallback(null)
        camera?.stopPreview()
        camera?.release()
        camera = null
        frame = null
    }

    /** How far the preview turns to stand upright on the portrait screen. */
    private fun displayRotation() = if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        (360 - cameraInfo.orientation) % 360
    } else {
        cameraInfo.orientation
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        frame = data
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        camera?.stopPreview()
    }

    /** Takes the newest preview frame, upright as the user saw it, and shows it for cropping. */
    private fun shoot() {
        val data = frame ?: return
        val size = camera?.parameters?.previewSize ?: return
        val shot = toBitmap(data, size.width, size.height)
        val matrix = Matrix()
        matrix.postRotate(cameraInfo.orientation.toFloat())
        // The front camera's preview shows a mirror image.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) matrix.postScale(-1f, 1f)
        val upright = Bitmap.createBitmap(shot, 0, 0, shot.width, shot.height, matrix, true)
        releaseCamera()
        status = Status.STATUS_PICTURE
        binding.cameraRoot.setShown(false)
        binding.cropRoot.setShown(true)
        binding.cropImage.setBitmap(upright)
    }

    /** An NV21 frame as colours: a luma plane, then interleaved V and U for each 2x2 block. */
    private fun toBitmap(nv21: ByteArray, width: Int, height: Int): Bitmap {
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val luma = nv21[y * width + x].toInt() and 0xff
                val chroma = width * height + (y / 2) * width + (x and 1.inv())
                val v = (nv21[chroma].toInt() and 0xff) - 128
                val u = (nv21[chroma + 1].toInt() and 0xff) - 128
                pixels[y * width + x] = Color.rgb(
                    (luma + 1.402f * v).toInt().coerceIn(0, 255),
                    (luma - 0.344f * u - 0.714f * v).toInt().coerceIn(0, 255),
                    (luma + 1.772f * u).toInt().coerceIn(0, 255)
                )
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun save() {
        val photo = binding.cropImage.crop ?: return
        val file = ImageFileHelper.createImageFile(this)
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(Activity.RESULT_OK, Intent().putExtra("image", file.absolutePath))
        finish()
    }

    companion object {
        private const val KEY_FRONT = "front"

        /** front: start from the front camera, as for a selfie. */
        fun start(activity: Activity, requestCode: Int, front: Boolean) {
            activity.startActivityForResult<CameraActivity>(requestCode, KEY_FRONT to front)
        }

        /** From a fragment, which then gets the result. */
        fun start(fragment: Fragment, requestCode: Int, front: Boolean) {
            fragment.startActivityForResult(fragment.requireContext().intentFor<CameraActivity>(KEY_FRONT to front), requestCode)
        }
    }
}
