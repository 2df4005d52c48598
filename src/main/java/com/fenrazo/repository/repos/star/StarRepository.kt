/*
 * Fetches star, banner and combination data over the network and wraps each call in LiveData of
 * Resource. The hot-star, combination-detail and single-star calls also copy the returned stars
 * into the chat-user table through saveStarList. Only loadStar reads its result back from that
 * table instead of from the response.
 */
package com.fenrazo.repository.repos.star

import androidx.lifecycle.LiveData
import com.fenrazo.repository.BaseApplication
import com.fenrazo.repository.api.model.banner.BannerListResponse
import com.fenrazo.repository.api.model.star.Star
import com.fenrazo.repository.api.model.star.StarCombinationDetail
import com.fenrazo.repository.api.model.star.StarCombinationListResponse
import com.fenrazo.repository.api.model.star.StarListResponse
import com.fenrazo.repository.api.service.ArtistService
import com.fenrazo.repository.db.dao.ChatUserDao
import com.fenrazo.repository.db.entities.ChatUserEntity
import com.fenrazo.repository.network.RETROFIT
import com.fenrazo.repository.network.Resource
import com.fenrazo.repository.network.boundedResourceLiveData
import com.fenrazo.repository.network.resourceLiveData

class StarRepository {
    /**
     * Created on first use, so the shared RETROFIT instance is only touched when a method first
     * needs the service.
     */
    private val starService: ArtistService by lazy {
        RETROFIT.create(ArtistService::class.java)
    }

    /**
     * Lazy as well, so BaseApplication.cacheDb must be ready before the first call that saves or
     * reads stars.
     */
    private val chatUserDao: ChatUserDao by lazy {
        BaseApplication.cacheDb.getChatUserDao()
    }

    /**
     * 获取常见的明星。
     */
    fun loadStars(): LiveData<Resource<StarListResponse>> = resourceLiveData { starService.loadStars() }

    /**
     * The result is the cached ChatUserEntity row for starId observed from the DAO; the network
     * response only refreshes that row through saveCallResult.
     */
    fun loadStar(starId: Long): LiveData<Resource<ChatUserEntity>> = boundedResourceLiveData(
        saveCallResult = { response ->
            response.data?.let {
                // Wraps the single star in a list to reuse the shared conversion; a null data
                // field saves nothing.
                saveStarList(listOf(it))
            }
        },
        loadFromDb = { chatUserDao.getChatUserLiveData(starId) },
        createCall = { starService.loadStar(starId) }
    )


    /**
     * 获取banner列表。
     */
    fun loadBanners(): LiveData<Resource<BannerListResponse>> = resourceLiveData { starService.loadBanner() }

    /**
     * 获取热门明星列表。
     */
    fun loadHotStars(): LiveData<Resource<StarListResponse>> = resourceLiveData(
        saveCallResult = { response -> response.data?.list?.let { saveStarList(it) } },
        createCall = { starService.hotStars() }
    )

    /**
     * 获取热门组合列表。
     */
    fun loadHotCombinations(): LiveData<Resource<StarCombinationListResponse>> = resourceLiveData { starService.hotCombinations() }

    /**
     * 加载组合详情。
     */
    fun loadCombinationDetail(combinationId: Long): LiveData<Resource<StarCombinationDetail>> = resourceLiveData(
        saveCallResult = { response -> response.data?.starList?.let { saveStarList(it) } },
        createCall = { starService.combinationDetail(combinationId) }
    )

    /**
     * Maps each Star's id, name and avatar onto a ChatUserEntity and inserts them in one DAO call;
     * an empty list still reaches insertUsers.
     */
    private suspend fun saveStarList(starList: List<Star>) {
        chatUserDao.insertUsers(starList.map {
            ChatUserEntity(
                userId = it.id,
                nickname = it.name,
                iconUrl = it.avatar
            )
        })
    }
}
