/*
 * Gates photo picking and photo taking in ChatSettingEditActivity behind runtime permissions. Each
 * check function runs pickPhoto or takePhoto at once if the permission is held. Otherwise it
 * requests the permission with its own request code. onRequestPermissionsResult maps that code
 * back to the action, or to its denial handler.
 */
package app.chat.artist

import androidx.core.app.ActivityCompat
import com.fenrazo.hoook.ui.artist.ChatSettingEditActivity
import permissions.dispatcher.PermissionUtils

/**
 * Request codes tie each permission request to its result branch, so the two values must stay
 * distinct.
 */
private const val pickPhotoRequestCode = 3
private const val takePhotoRequestCode = 4

private val readStoragePermissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
private val cameraPermissions = arrayOf("android.permission.CAMERA")

fun ChatSettingEditActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // Request codes other than these two fall through and are ignored.
    when (requestCode) {
        pickPhotoRequestCode -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pickPhoto()
            } else {
                onPickPhotoDenied()
            }
        }
        takePhotoRequestCode -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                takePhoto()
            } else {
                onTakePhotoDenied()
            }
        }
    }
}

fun ChatSettingEditActivity.pickPhotoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *readStoragePermissions)) {
        pickPhoto()
    } else {
        ActivityCompat.requestPermissions(this, readStoragePermissions, pickPhotoRequestCode)
    }
}

fun ChatSettingEditActivity.takePhotoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *cameraPermissions)) {
        takePhoto()
    } else {
        ActivityCompat.requestPermissions(this, cameraPermissions, takePhotoRequestCode)
    }
}
