/*
 * Wraps the update service call in resourceLiveData, so callers observe update info as LiveData of
 * Resource.
 */
package com.fenrazo.repository.repos

import androidx.lifecycle.LiveData

import com.fenrazo.repository.api.model.update.UpdateInfo
import com.fenrazo.repository.api.service.UpdateService
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.network.Resource
import com.fenrazo.repository.network.resourceLiveData

class UpdateRepository {

    /**
     * This is created on first access, so it uses whichever RETROFIT exists then; later rebuilds
     * don't reach it.
     */
    private val updateService: UpdateService by lazy {
        RETROFIT.create(UpdateService::class.java)
    }

    fun updateInfo(): LiveData<Resource<UpdateInfo>> =
        resourceLiveData {
            updateService.update()
        }

}
