/*
 * Creates an empty, uniquely named JPEG file in the app's external images folder and returns it.
 */
package app.camera

import android.content.Context
import java.io.File
import java.io.IOException

class ImageFileHelper {

    companion object {
        @Throws(IOException::class)
        fun createImageFile(context: Context): File {
            val storageDir = context.getExternalFilesDir("images")

            // createTempFile adds random characters after the timestamp prefix, so two calls in
            // one millisecond still get distinct files.
            return File.createTempFile(
                "JPEG_${System.currentTimeMillis()}",
                ".jpg",
                storageDir
            )
        }
    }

}
