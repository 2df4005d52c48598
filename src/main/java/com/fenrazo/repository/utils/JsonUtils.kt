package com.fenrazo.repository.utils

import com.google.gson.Gson

/**
 * 将对象转换成json字符串
 * @receiver Any
 * @return String
 */
fun Any.toJson(): String {
    return Gson().toJson(this)
}

/**
 * 将json字符串转换为指定对象
 * @receiver String
 * @param <T> T
 * @param classOfT Class<T>
 * @return T?
 */
fun <T> String.toObject(classOfT: Class<T>): T? {
    return try {
        // Malformed JSON or a type mismatch yields null instead of throwing.
        Gson().fromJson(this, classOfT)
    } catch (e: Exception) {
        null
    }
}
