// Part of the API stand-in (see ApiServer.kt): the data a fresh server starts with.
package apiserver

object Seed {
    fun users() = listOf(
        User(10001, "86", "13800000001", "Amy", null),
        User(10002, "86", "13800000002", "Ben", null),
        User(10003, "1", "4155550123", "Cara", null),
    )
}
