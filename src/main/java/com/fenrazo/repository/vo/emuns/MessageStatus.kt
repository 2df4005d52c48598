package com.fenrazo.repository.vo.emuns

/**
 * Where a chat message stands; code is how it is stored.
 */
enum class MessageStatus(val code: Int) {
    Success(0), Failure(1), Sending(2), Read(3);

    companion object {
        fun parse(code: Int?): MessageStatus = values().firstOrNull { it.code == code } ?: Success
    }
}
