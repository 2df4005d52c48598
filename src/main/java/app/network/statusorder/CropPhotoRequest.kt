package app.network.statusorder

import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

class CropPhotoRequest(
    target: PhotoPickerFragment,
    private val imagePath: String
) : GrantableRequest {
    /**
     * Held weakly because the request sits in a file-level field. Once the fragment is gone, each
     * callback returns and does nothing.
     */
    private val weakTarget = WeakReference(target)

    // Asks for the crop permissions again.
    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(CROP_PERMISSIONS, CROP_REQUEST_CODE)
    }

    // Runs the crop once the permissions are granted.
    override fun grant() {
        val target = weakTarget.get() ?: return
        target.startCrop(imagePath)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCropDenied()
    }
}
