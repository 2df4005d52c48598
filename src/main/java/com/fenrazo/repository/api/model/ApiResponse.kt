package com.fenrazo.repository.api.model

/**
 * The envelope every API call answers with. code 200 is success; other codes are the server's
 * errors, an HTTP status, or -1 for a call that never got an answer.
 */
class ApiResponse<T>(
    val code: Int,
    val msg: String? = null,
    val data: T? = null,
) {
    val message: String? get() = msg

    val isSuccessful: Boolean get() = code == SUCCESS

    val isFailed: Boolean get() = !isSuccessful

    @JvmName("successful")
    fun isSuccessful(): Boolean = isSuccessful

    @JvmName("failed")
    fun isFailed(): Boolean = isFailed

    companion object {
        const val SUCCESS = 200
    }
}
