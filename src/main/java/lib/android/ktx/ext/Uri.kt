package lib.android.ktx.ext

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The image the screens pass around as text, as a Uri the content resolver can open: a file path
 * (the camera's photo) becomes a file URI, a URI string (a MediaStore item) is parsed. Blank text
 * gives null.
 */
@Suppress("UNUSED_PARAMETER")
fun String.toUri(context: Context): Uri? = when {
    isBlank() -> null
    startsWith("/") -> Uri.fromFile(File(this))
    else -> Uri.parse(this)
}
