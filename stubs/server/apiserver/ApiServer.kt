// Stand-in for the app's REST API server, which can't be had: an HTTP server on this machine (the
// JDK's com.sun.net.httpserver) with in-memory state seeded by Seed.kt. Every call is handled for
// real and answered in the envelope the app's ApiResponse reads, {"code", "msg", "data"}, with code
// 200 on success; a call that needs a signed-in user and lacks a valid Token header gets HTTP 403.
// Dates travel as epoch milliseconds, as the app's GSON reads them.
package apiserver

import com.google.gson.Gson
import com.netease.nimlib.sdk.NimCloud
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Date

class ApiServer(private val port: Int = 0) {
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { date, _, _ -> JsonPrimitive(date.time) })
        .create()
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val routes = mutableListOf<Route>()

    /** The whole state, as the seed data leaves it until calls change it. */
    @Volatile
    var state = State()
        private set

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    init {
        userApi()
        artistApi()
        feedApi()
        giftApi()
        liveApi()
        chatApi()
        walletApi()
        vipApi()
        updateApi()
        uploadApi()
        http.createContext("/") { exchange -> handle(exchange) }
    }

    fun start(): ApiServer = apply {
        http.start()
        log("API stand-in listening on $baseUrl")
    }

    fun stop() = http.stop(0)

    /** Back to the seed data. */
    fun reset() {
        state = State()
        NimCloud.reset()
    }

    fun route(method: String, pattern: String, handler: Call.() -> Any?) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    fun log(message: String) = println("[api] $message")

    private fun handle(exchange: HttpExchange) {
        // The object store's paths start with "//", which a URI would read as a host.
        val path = exchange.requestURI.rawSchemeSpecificPart.substringBefore('?').trim('/').split('/').map { decode(it) }
        val match = routes.firstNotNullOfOrNull { route -> route.match(exchange.requestMethod, path)?.let { route to it } }
        var status = 200
        val body = try {
            val (route, params) = match ?: throw ApiError(404, "No such call: ${exchange.requestMethod} /${path.joinToString("/")}", 404)
            val call = Call(this, exchange, params)
            call.header("DeviceId")?.let { state.devices += it }
            val data = synchronized(this) { route.handler(call) }
            if (data is RawReply) return data.send(exchange).also { log("${exchange.requestMethod} ${exchange.requestURI} -> HTTP ${data.status}") }
            Envelope(200, "success", data)
        } catch (e: ApiError) {
            status = e.httpStatus
            Envelope(e.code, e.message, null)
        }
        log("${exchange.requestMethod} ${exchange.requestURI} -> ${body.code} ${if (body.code != 200) body.msg else ""}")
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private class Envelope(val code: Int, val msg: String?, val data: Any?)

    private class Route(val method: String, val parts: List<String>, val handler: Call.() -> Any?) {
        fun match(method: String, path: List<String>): Map<String, String>? {
            if (method != this.method || path.size != parts.size) return null
            val params = mutableMapOf<String, String>()
            for ((part, segment) in parts.zip(path)) {
                if (part.startsWith("{")) params[part.trim('{', '}')] = segment
                else if (part != segment) return null
            }
            return params
        }
    }

    companion object {
        fun decode(text: String): String = URLDecoder.decode(text, "UTF-8")

        @JvmStatic
        fun main(args: Array<String>) {
            ApiServer(args.firstOrNull()?.toInt() ?: 8080).start()
        }
    }
}

/** An answer sent as it is, outside the envelope, as the object store answers. */
class RawReply(val status: Int, val contentType: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap()) {
    fun send(exchange: HttpExchange) {
        headers.forEach { (name, value) -> exchange.responseHeaders.set(name, value) }
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

/** A failed call: code and message go to the envelope, httpStatus to the HTTP status line. */
class ApiError(val code: Int, override val message: String, val httpStatus: Int = 200) : Exception(message)

/** One request: its path parameters, query, form fields and the signed-in user its token names. */
class Call(val server: ApiServer, private val exchange: HttpExchange, val params: Map<String, String>) {
    val state: State get() = server.state
    val query: Map<String, String> = parse(exchange.requestURI.rawQuery)
    /** The request's body as sent: form fields, or a file's bytes. */
    val body: ByteArray = exchange.requestBody.readBytes()
    val form: Map<String, String> by lazy { parse(body.toString(Charsets.UTF_8)) }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun setHeader(name: String, value: String) = exchange.responseHeaders.set(name, value)

    /** A form field or query parameter, whichever the call carries. */
    fun arg(name: String): String? = form[name] ?: query[name]

    fun required(name: String): String = arg(name)?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "$name is required")

    /** The user the Token header names; calls without a valid token are refused with HTTP 403. */
    val user: User
        get() = header("Token")?.let { state.tokens[it] }?.let { state.users[it] }
            ?: throw ApiError(403, "Please sign in again", 403)

    private fun parse(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            ApiServer.decode(key) to ApiServer.decode(it.substringAfter('=', ""))
        }
}
