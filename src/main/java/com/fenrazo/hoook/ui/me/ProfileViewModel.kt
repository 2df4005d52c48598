/*
 * Keeps the picked avatar across configuration changes and turns each uploadAvatar call into an
 * upload, whose result LiveData is exposed by getAvatarResult.
 */
package com.fenrazo.hoook.ui.me

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.fileupload.FileUploader
import com.fenrazo.repository.network.Resource

/**
 * The avatar picked on the edit-profile screen, and its upload.
 */
class ProfileViewModel : ViewModel() {

    private var pickedAvatar: Uri? = null

    private val uploadTrigger = MutableLiveData<Uri>()

    /** Each upload's progress, then the uploaded file's key. */
    private val avatarResult: LiveData<Resource<String>> = Transformations.switchMap(uploadTrigger) {
        // switchMap follows only the latest Uri: after a new uploadAvatar call, observers see the
        // new upload and no longer the older one.
        FileUploader.uploadImage(it, FileUploader.TARGET_DIR_USER)
    }

    fun getAvatarUri(): Uri? = pickedAvatar

    fun setAvatarUri(uri: Uri) {
        pickedAvatar = uri
    }

    fun uploadAvatar(uri: Uri) {
        // Uses setValue, so it must be called on the main thread.
        uploadTrigger.value = uri
    }

    fun getAvatarResult(): LiveData<Resource<String>> = avatarResult
}
