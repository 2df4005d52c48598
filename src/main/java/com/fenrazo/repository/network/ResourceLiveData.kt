/*
 * Wraps suspend network calls in coroutine liveData builders that emit Resource states. The cached
 * variant first mirrors the cache LiveData as loading and optionally runs the request. On success
 * it lets successBlock handle the response, then re-subscribes to the cache as success. The
 * uncached variant emits loading, then the response data or a failure. Any exception becomes a
 * failure with code -100.
 */
package com.fenrazo.repository.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.utils.LogUtils
import com.fenrazo.repository.api.model.ApiResponse

/**
 * 有缓存的liveData类型，先发送缓存数据，执行网络请求前会先通过shouldRequest判断是否需要请求
 *
 * @param successBlock      网络请求成功后的数据处理
 * @param cacheLiveData     数据库缓存映射的LiveData
 * @param requestBlock      网络请求启动方法块
 * @param shouldRequest     网络请求前的判断条件，若缓存已存，不需要最新数据，则可以过滤不请求
 */
fun <R, A> boundedResourceLiveData(
        successBlock: suspend (ApiResponse<A>) -> Unit,
        cacheLiveData: suspend () -> LiveData<R>,
        requestBlock: suspend () -> ApiResponse<A>,
        shouldRequest: suspend () -> Boolean = { true }
): LiveData<Resource<R>> =
        liveData {
            // The handle returned here is disposed before any later emitSource, so cache updates
            // stop arriving as loading once the result is known.
            val disposable = emitSource(cacheLiveData.invoke().map { Resource.loading(it) })
            try {
                if (shouldRequest.invoke()) {
                    LogUtils.logTaggedDebug("Retrofit", "will request server.")
                    val response = requestBlock.invoke()
                    disposable.dispose()
                    if (response.isSuccessful) {
                        //成功后处理数据，再发送缓存数据
                        successBlock.invoke(response)
                        // cacheLiveData is invoked again after successBlock has handled the
                        // response, so the success stream is mapped from a fresh cache source.
                        emitSource(cacheLiveData.invoke().map { Resource.success(it) })
                    } else {
                        //失败
                        emit(Resource.failed(response.code, response.message))
                    }
                } else {
                    LogUtils.logTaggedDebug("Retrofit", "will not request server ,just emit cache live data")
                    disposable.dispose()
                    emitSource(cacheLiveData.invoke().map { Resource.success(it) })
                }
            } catch (e: Exception) {
                // This catches exceptions from shouldRequest, requestBlock, successBlock and
                // cacheLiveData alike.
                emit(Resource.failed(-100, e.message))
            }
        }

/**
 * 无缓存liveData
 */
fun <T> resourceLiveData(
        successBlock: suspend (ApiResponse<T>) -> Unit = {},
        requestBlock: suspend () -> ApiResponse<T>
): LiveData<Resource<T>> = liveData {
    emit(Resource.loading())
    try {
        val response = requestBlock.invoke()
        if (response.isSuccessful) {
            successBlock.invoke(response)
            // successBlock finishes before success is emitted, so its side effects happen before
            // observers see the data.
            emit(Resource.success(response.data))
        } else {
            emit(Resource.failed(response.code, response.message))
        }
    } catch (e: Exception) {
        emit(Resource.failed(-100, e.message))
    }
}
