package app.network.loadstate

import android.Manifest
import com.fenrazo.hoook.ui.me.ProfileUpdateActivity
import p.a.g_2

private const val REQUEST_CROPPHOTO = 6
private val PERMISSION_CROPPHOTO = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
// Crop request resumed once its permission has been granted
private var PENDING_CROPPHOTO: p.a.a? = null

fun ProfileUpdateActivity.cropPhotoWithPermissionCheck(imagePath: String) {
    if (g_2.b(this, *PERMISSION_CROPPHOTO)) {
        onCropPhoto(imagePath)
    } else {
        // Stored before asking so imagePath is still available when the result arrives.
        PENDING_CROPPHOTO = CropPhotoRequest(this, imagePath)
        e.k.d.a.C(this, PERMISSION_CROPPHOTO, REQUEST_CROPPHOTO)
    }
}


private const val REQUEST_PICKPHOTO = 7
private val PERMISSION_PICKPHOTO = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun ProfileUpdateActivity.pickPhotoWithPermissionCheck() {
    if (g_2.b(this, *PERMISSION_PICKPHOTO)) {
        onPickPhoto()
    } else {
        e.k.d.a.C(this, PERMISSION_PICKPHOTO, REQUEST_PICKPHOTO)
    }
}


private const val REQUEST_TAKEPHOTO = 8
private val PERMISSION_TAKEPHOTO = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun ProfileUpdateActivity.takePhotoWithPermissionCheck() {
    if (g_2.b(this, *PERMISSION_TAKEPHOTO)) {
        onTakePhoto()
    } else {
        e.k.d.a.C(this, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO)
    }
}

fun ProfileUpdateActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CROPPHOTO -> {
            if (g_2.f(*grantResults)) { PENDING_CROPPHOTO?.b()
            } else                    { onStorageWriteDenied() }
            // Cleared on grant or denial, so a later result cannot replay an old crop.
            PENDING_CROPPHOTO = null
        }

        REQUEST_PICKPHOTO -> {
            // Pick takes no arguments, so no pending object is kept and the result calls it
            // directly.
            if (g_2.f(*grantResults)) { onPickPhoto()
            } else                    { onStorageReadDenied() }
        }

        REQUEST_TAKEPHOTO -> { 
            if (g_2.f(*grantResults)) { onTakePhoto()
            } else                    { onCameraDenied() }
        }
    }
}
