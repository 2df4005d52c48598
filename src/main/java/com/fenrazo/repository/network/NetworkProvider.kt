/*
 * Holds one OkHttp client and one Retrofit built on it as shared, replaceable top-level state. The
 * client starts with fixed timeouts, a connection pool and no proxy. Retrofit takes its base URL
 * from the BASE_URL_SETTING system property when set, else BASE_URL, and parses bodies with the
 * shared Gson. Adding interceptors builds a new client and then a new Retrofit, so the two stay in
 * step.
 */
package com.fenrazo.repository.network

import com.fenrazo.repository.gson.GSON

import java.net.Proxy
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 全局变量提供了默认的Retrofit配置，需要自定义可以直接修改
 */
private const val BASE_URL = "https://api.service.example/"

/** The system property that points the app at another API server, such as a stand-in on this machine. */
const val BASE_URL_SETTING = "hoook.api.baseUrl"
const val V1 = "v1"
const val TAG = "Retrofit"

/**
 * Top-level initializers run in order, so OKHTTP must come before RETROFIT; initDefaultRetrofit
 * reads OKHTTP while it is being built.
 */
var OKHTTP: OkHttpClient = initDefaultClient()

var RETROFIT: Retrofit = initDefaultRetrofit()

/**
 * 添加拦截器，并且更新RETROFIT内配置
 */
fun addInterceptors(vararg interceptors: Interceptor) {
    OKHTTP = OKHTTP.newBuilder().apply {
        interceptors.forEach {
            addInterceptor(it)
        }
    }.build()
    // Retrofit keeps its own client reference, so it must be rebuilt or it keeps using the old
    // client.
    updateRetrofit()
}

/**
 * 添加网络拦截器，并且更新RETROFIT内配置
 */
fun addNetworkInterceptors(vararg interceptors: Interceptor) {
    OKHTTP = OKHTTP.newBuilder().apply {
        interceptors.forEach {
            addNetworkInterceptor(it)
        }
    }.build()
    updateRetrofit()
}

/**
 * 取消所有请求
 */
fun cancelAllRequest() {
    // This only reaches calls on the current client's dispatcher.
    OKHTTP.dispatcher.cancelAll()
}

private fun initDefaultClient(): OkHttpClient {
    val builder = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))

    // With Proxy.NO_PROXY, connections go direct and ignore any system proxy settings.
    builder.proxy(Proxy.NO_PROXY)

    return builder.build()
}

private fun initDefaultRetrofit(): Retrofit {
    return Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_SETTING) ?: BASE_URL)
        .client(OKHTTP)
        .addConverterFactory(GsonConverterFactory.create(GSON))
        .build()
}

/**
 * OKHTTP或者Api配置发生变化时调用此方法同步
 */
private fun updateRetrofit() {
    RETROFIT = RETROFIT.newBuilder().client(OKHTTP).build()
}
