/*
 * Gates the photo picker's crop, gallery and camera actions behind runtime permissions, running
 * the action at once when the permissions are held and otherwise requesting them under that
 * action's code. onRequestPermissionsResult routes the result by code to the action or to its
 * denied callback. Only crop keeps state: pendingCropRequest holds the CropPhotoRequest between
 * request and result.
 */
package app.network.statusorder

import android.Manifest
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * The three codes must differ because results are routed only by code; this one is internal so
 * CropPhotoRequest.proceed can reuse it.
 */
internal const val CROP_REQUEST_CODE = 0

private const val PICK_REQUEST_CODE = 1

private const val TAKE_REQUEST_CODE = 2

// Crop request waiting for the permission result.
private var pendingCropRequest: GrantableRequest? = null

internal val CROP_PERMISSIONS = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

private val PICK_PERMISSIONS = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE
)

private val TAKE_PERMISSIONS = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

fun PhotoPickerFragment.cropPhoto(imagePath: String) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *CROP_PERMISSIONS)) {
        startCrop(imagePath)
    } else {
        // A new request replaces any earlier pending one, so only the latest image path gets
        // cropped.
        pendingCropRequest = CropPhotoRequest(this, imagePath)
        requestPermissions(CROP_PERMISSIONS, CROP_REQUEST_CODE)
    }
}

/**
 * Request codes other than the three above fall through and are ignored.
 */
fun PhotoPickerFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        CROP_REQUEST_CODE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // With no pending request this does nothing.
                pendingCropRequest?.grant()
            } else {
                onCropDenied()
            }
            // Cleared on grant and denial alike, so a later result cannot re-run an earlier crop.
            pendingCropRequest = null
        }
        PICK_REQUEST_CODE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                launchGallery()
            } else {
                onPickPhotoDenied()
            }
        }
        TAKE_REQUEST_CODE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                launchCamera()
            } else {
                onTakePhotoDenied()
            }
        }
    }
}

fun PhotoPickerFragment.pickPhoto() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PICK_PERMISSIONS)) {
        launchGallery()
    } else {
        requestPermissions(PICK_PERMISSIONS, PICK_REQUEST_CODE)
    }
}

fun PhotoPickerFragment.takePhoto() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *TAKE_PERMISSIONS)) {
        launchCamera()
    } else {
        requestPermissions(TAKE_PERMISSIONS, TAKE_REQUEST_CODE)
    }
}
