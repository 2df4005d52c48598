/*
 * Runs onEnsureDeviceId on a MainActivity only while write-external-storage permission is held. If
 * it is missing, the system is asked for it first, and the call completes when the permission
 * result comes back.
 */
package app.download

import android.Manifest
import com.fenrazo.hoook.ui.main.MainActivity
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_ENSUREDEVICEID = 5
private val PERMISSION_ENSUREDEVICEID = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun MainActivity.ensureDeviceIdWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ENSUREDEVICEID)) {
        onEnsureDeviceId()
    } else {
        // Request code 5 ties the later result to the matching branch below.
        ActivityCompat.requestPermissions(this, PERMISSION_ENSUREDEVICEID, REQUEST_ENSUREDEVICEID)
    }
}

fun MainActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ENSUREDEVICEID -> {
            // If any entry is denied, the call is dropped and nothing is kept for a retry.
            if (PermissionUtils.verifyPermissions(*grantResults)) { onEnsureDeviceId() }
        }
    }
}
