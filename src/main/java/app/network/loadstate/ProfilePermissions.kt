/*
 * Runs three ProfileUpdateActivity actions (crop, album pick, camera) directly when their
 * permissions are held, and otherwise after a system request. Each action has its own request
 * code, and onRequestPermissionsResult switches on that code to run either the action or its
 * denied handler. Only the crop keeps an argument across the request, so it is parked in a
 * file-level pending request.
 */
package app.network.loadstate

import android.Manifest
import androidx.core.app.ActivityCompat
import com.fenrazo.hoook.ui.me.ProfileUpdateActivity
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils
import java.lang.ref.WeakReference

private const val REQUEST_CROPPHOTO = 6
private val PERMISSION_CROPPHOTO = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
// Crop request resumed once its permission has been granted
private var PENDING_CROPPHOTO: GrantableRequest? = null

fun ProfileUpdateActivity.cropImageWithPermissionCheck(imagePath: String) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CROPPHOTO)) {
        cropImage(imagePath)
    } else {
        // Only one crop can be pending, so a second call before the result replaces the first.
        PENDING_CROPPHOTO = CropPhotoRequest(this, imagePath)
        ActivityCompat.requestPermissions(this, PERMISSION_CROPPHOTO, REQUEST_CROPPHOTO)
    }
}


private const val REQUEST_PICKPHOTO = 7
private val PERMISSION_PICKPHOTO = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun ProfileUpdateActivity.openAlbumWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_PICKPHOTO)) {
        openAlbum()
    } else {
        // The album pick has no argument to keep, so a grant simply calls openAlbum again.
        ActivityCompat.requestPermissions(this, PERMISSION_PICKPHOTO, REQUEST_PICKPHOTO)
    }
}


private const val REQUEST_TAKEPHOTO = 8
/**
 * The camera opens only if both camera and write access are granted.
 */
private val PERMISSION_TAKEPHOTO = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun ProfileUpdateActivity.openCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_TAKEPHOTO)) {
        openCamera()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO)
    }
}

fun ProfileUpdateActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CROPPHOTO -> {
            // If the pending request is already null, a grant runs nothing.
            if (PermissionUtils.verifyPermissions(*grantResults)) { PENDING_CROPPHOTO?.grant()
            } else                    { onStorageWriteDenied() }
            // Cleared on both outcomes, so a stale crop cannot run on a later result.
            PENDING_CROPPHOTO = null
        }

        REQUEST_PICKPHOTO -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) { openAlbum()
            } else                    { onStorageReadDenied() }
        }

        REQUEST_TAKEPHOTO -> { 
            if (PermissionUtils.verifyPermissions(*grantResults)) { openCamera()
            } else                    { onCameraDenied() }
        }
    }
}

/**
 * The crop that waits for the write permission, with the image it is for. Held weakly, so a result
 * that arrives after the screen is gone does nothing.
 */
private class CropPhotoRequest(target: ProfileUpdateActivity, private val imagePath: String) : GrantableRequest {
    private val weakTarget = WeakReference(target)

    /**
     * Asks again for write access, unless the activity has already been collected.
     */
    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_CROPPHOTO, REQUEST_CROPPHOTO)
    }

    override fun grant() {
        weakTarget.get()?.cropImage(imagePath)
    }

    override fun cancel() {
        weakTarget.get()?.onStorageWriteDenied()
    }
}
