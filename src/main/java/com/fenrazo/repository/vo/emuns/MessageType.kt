package com.fenrazo.repository.vo.emuns

/**
 * What a chat message shows; code is how it is stored.
 */
enum class MessageType(val code: Int) {
    Text(0), Image(1), Audio(2), Video(3), Tips(4), Custom(5), Post(6), Unknown(-1);

    companion object {
        fun parse(code: Int?): MessageType = values().firstOrNull { it.code == code } ?: Unknown
    }
}
