package com.fenrazo.repository.network

import com.fenrazo.repository.gson.GSON

import java.net.Proxy
import java.util.concurrent.TimeUnit

import m.d0
import m.k_2
import m.w

import q.u_2
import q.z.a.a

/**
 * 全局变量提供了默认的Retrofit配置，需要自定义可以直接修改
 */
private const val BASE_URL = "https://api.service.example/"
const val V1 = "v1"
const val TAG = "Retrofit"

/**
 * OKHTTP must stay declared before RETROFIT, because top-level properties initialize in order and
 * initDefaultRetrofit reads OKHTTP.
 */
var OKHTTP: d0 = initDefaultClient()

var RETROFIT: u_2 = initDefaultRetrofit()

/**
 * 添加拦截器，并且更新RETROFIT内配置
 */
fun addInterceptors(vararg interceptors: w) {
    // Builds a new client from the current one instead of changing it, so RETROFIT keeps the old
    // client until updateRetrofit runs.
    OKHTTP = OKHTTP.b0().apply {
        interceptors.forEach {
            c(it)
        }
    }.f()
    updateRetrofit()
}

/**
 * 添加网络拦截器，并且更新RETROFIT内配置
 */
fun addNetworkInterceptors(vararg interceptors: w) {
    OKHTTP = OKHTTP.b0().apply {
        interceptors.forEach {
            d(it)
        }
    }.f()
    updateRetrofit()
}

/**
 * 取消所有请求
 */
fun cancelAllRequest() {
    OKHTTP.O().b()
}

private fun initDefaultClient(): d0 {
    val build = d0.a()
        .k(10, TimeUnit.SECONDS)
        .j0(30, TimeUnit.SECONDS)
        .R0(10, TimeUnit.SECONDS)
        .m(k_2(10, 5, TimeUnit.MINUTES))

    build.g0(Proxy.NO_PROXY)

    return build.f()
}

private fun initDefaultRetrofit(): u_2 {
    return u_2.b()
        .c(BASE_URL)
        .j(OKHTTP)
        .b(a.g(GSON))
        .f()
}

/**
 * OKHTTP或者Api配置发生变化时调用此方法同步
 */
private fun updateRetrofit() {
    // Rebuilds from the current RETROFIT so only the client is swapped in each time interceptors
    // are added.
    RETROFIT = RETROFIT.i().j(OKHTTP).f()
}
