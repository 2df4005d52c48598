package app.download

import android.Manifest
import com.fenrazo.hoook.ui.main.MainActivity
import p.a.g_2

/**
 * Key matched in onRequestPermissionsResult below.
 */
private const val REQUEST_ENSUREDEVICEID = 5
private val PERMISSION_ENSUREDEVICEID = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun MainActivity.ensureDeviceIdWithPermissionCheck() {
    if (g_2.b(this, *PERMISSION_ENSUREDEVICEID)) {
        onEnsureDeviceId()
    } else {
        e.k.d.a.C(this, PERMISSION_ENSUREDEVICEID, REQUEST_ENSUREDEVICEID)
    }
}

fun MainActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // Only this code is handled; on denial nothing runs and no retry is made.
        REQUEST_ENSUREDEVICEID -> {
            if (g_2.f(*grantResults)) { onEnsureDeviceId() }
        }
    }
}
