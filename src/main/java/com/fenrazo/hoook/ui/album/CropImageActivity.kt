/*
 * Shows an image file as a bitmap in a crop view and returns the cropped result to the caller. The
 * launchers put the path into the intent, and onCreate decodes it. Confirming saves the crop to
 * the media store and returns its URI string under "image" with RESULT_OK. Cancelling finishes
 * without setting a result.
 */
package com.fenrazo.hoook.ui.album

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import app.loading.LoadingActivity
import app.ui.binding.ActivityCropImageBinding
import app.ui.viewext.onThrottleClick
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult

class CropImageActivity : LoadingActivity() {
    companion object Launcher {

        /**
         * Both launchers and onCreate share this one extra key, so the path written and the path
         * read always match.
         */
        private const val KEY_IMAGE_PATH = "KEY_IMAGE_PATH"

        fun start(activity: Activity, requestCode: Int, path: String) {
            activity.startActivityForResult<CropImageActivity>(
                requestCode,
                KEY_IMAGE_PATH to path
            )
        }

        /** From a fragment, which then gets the result. */
        fun start(fragment: Fragment, requestCode: Int, path: String) {
            fragment.startActivityForResult(fragment.requireContext().intentFor<CropImageActivity>(KEY_IMAGE_PATH to path), requestCode)
        }
    }

    private lateinit var binding: ActivityCropImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupClickListeners()

        // Without a path there is nothing to decode, so the activity closes at once without
        // setting a result.
        val path = intent.getStringExtra(KEY_IMAGE_PATH) ?: return finish()
        binding.cropImage.setBitmap(BitmapFactory.decodeFile(path))
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    private fun setupClickListeners() {
        binding.cancelCrop.onThrottleClick {
            finish()
        }

        binding.completeCrop.onThrottleClick {
            // If the crop view yields null, the tap does nothing and the activity stays open.
            binding.cropImage.crop?.let {
                val time = System.currentTimeMillis()
                // The title comes from the current time in milliseconds; a tap at 42000 ms gives
                // hoook/42000.jpg. insertImage returns the new item's URI string, or null on
                // failure, and that value is passed back as is.
                val url =
                    MediaStore.Images.Media.insertImage(contentResolver, it, "hoook/${time}.jpg", null)
                val data = Intent()
                data.putExtra("image", url)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }


    }
}
