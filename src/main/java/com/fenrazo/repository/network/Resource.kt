package com.fenrazo.repository.network

enum class Status { LOADING, SUCCESS, FAILURE }

/**
 * A value on its way from the network to a screen: still loading, arrived, or failed with the
 * server's code and message.
 */
data class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val msg: String? = null,
    val code: Int = 0,
) {
    companion object {
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data)

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        fun <T> failed(code: Int, msg: String?): Resource<T> = Resource(Status.FAILURE, msg = msg, code = code)
    }
}
