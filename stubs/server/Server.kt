// Stand-in for the shop's backend, which can't be had: the REST API (base ".../v1/"), the "AWS"
// gateway (".../prod/"), the postal-code host, the PayPal card/agreement pages, and Google's
// geocode/directions endpoints, all served by one HTTP/1.1 server on this machine. Written from
// the app's calls (shared/api.md), not from the real backend. State lives in memory (State.kt);
// the catalogue comes from seed.json beside this file.
package com.allafen.alsuper.stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

val gson = GsonBuilder().disableHtmlEscaping().create()

/** Thrown by handlers to answer with an error status and body. */
class HttpError(val code: Int, val body: Any?) : RuntimeException("HTTP $code")

class Res(val code: Int, val body: Any?, val contentType: String = "application/json; charset=utf-8",
          val headers: Map<String, String> = emptyMap())

class Req(val method: String, val path: String, val params: Map<String, String>, val query: Map<String, String>,
          val headers: Map<String, String>, val bodyText: String, private val state: State) {
    val json: JsonObject by lazy {
        val el = try { JsonParser.parseString(bodyText.ifBlank { "{}" }) } catch (e: Exception) { null }
        if (el != null && el.isJsonObject) el.asJsonObject else JsonObject()
    }
    val form: Map<String, String> by lazy { parseQuery(bodyText) }
    /** The Authorization header as the app sends it: the raw JWT; "Bearer x" is accepted too. */
    val token: String get() = (headers["authorization"] ?: "").trim().removePrefix("Bearer ").trim()
    /** The signed-in user, or 401 Unauthorized for a missing, unknown or expired token. */
    fun user(): User = state.userForToken(token) ?: throw HttpError(401, unauthorized())
    fun userOrNull(): User? = state.userForToken(token)
    fun p(name: String) = params[name] ?: ""
    fun q(name: String) = query[name] ?: ""
}

// ---- small JSON helpers ----
fun obj(vararg p: Pair<String, Any?>): MutableMap<String, Any?> = linkedMapOf(*p)
fun data(x: Any?) = obj("data" to x)
fun msg(m: String) = data(obj("message" to m))
fun ok(body: Any?) = Res(200, body)
fun created(body: Any?) = Res(201, body)
fun fail(code: Int, body: Any?): Nothing = throw HttpError(code, body)
fun errorBody(code: Int, message: String) = data(obj("type" to reason(code), "message" to message))
fun failMsg(code: Int, message: String): Nothing = fail(code, errorBody(code, message))
fun unauthorized() = data(obj("type" to "Unauthorized", "message" to "Unauthorized"))
fun round2(x: Double) = Math.round(x * 100.0) / 100.0

fun JsonObject.s(k: String): String? = get(k)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.asString
fun JsonObject.d(k: String): Double? = try { get(k)?.takeIf { !it.isJsonNull }?.asDouble } catch (e: Exception) { null }
fun JsonObject.i(k: String): Int? = d(k)?.toInt()
fun JsonObject.b(k: String): Boolean? = get(k)?.takeIf { it.isJsonPrimitive }?.let {
    if (it.asJsonPrimitive.isBoolean) it.asBoolean else it.asString.equals("true", true)
}
fun JsonObject.o(k: String): JsonObject? = get(k)?.takeIf { it.isJsonObject }?.asJsonObject
fun JsonObject.a(k: String): JsonArray? = get(k)?.takeIf { it.isJsonArray }?.asJsonArray
fun JsonElement.objects(): List<JsonObject> = if (isJsonArray) asJsonArray.filter { it.isJsonObject }.map { it.asJsonObject } else emptyList()

fun reason(code: Int) = when (code) {
    200 -> "OK"; 201 -> "Created"; 204 -> "No Content"; 302 -> "Found"; 400 -> "Bad Request"
    401 -> "Unauthorized"; 403 -> "Forbidden"; 404 -> "Not Found"; 405 -> "Method Not Allowed"
    else -> "Error"
}

fun parseQuery(raw: String?): Map<String, String> {
    if (raw.isNullOrEmpty()) return emptyMap()
    return raw.split("&").filter { it.isNotEmpty() }.associate {
        val k = it.substringBefore("="); val v = if (it.contains("=")) it.substringAfter("=") else ""
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }
}

// ---- routing ----
class Route(val method: String, val parts: List<String>, val handler: (Req) -> Res)

class Router {
    val routes = mutableListOf<Route>()
    private fun add(m: String, pattern: String, h: (Req) -> Res) {
        routes += Route(m, pattern.split("/").filter { it.isNotEmpty() }, h)
    }
    fun get(p: String, h: (Req) -> Res) = add("GET", p, h)
    fun post(p: String, h: (Req) -> Res) = add("POST", p, h)
    fun put(p: String, h: (Req) -> Res) = add("PUT", p, h)
    fun patch(p: String, h: (Req) -> Res) = add("PATCH", p, h)
    fun delete(p: String, h: (Req) -> Res) = add("DELETE", p, h)

    /** Literal segments win over {params}, so "cart/verify-cart" is not taken for "cart/{id}". */
    fun match(method: String, segs: List<String>): Pair<Route, Map<String, String>>? {
        val found = routes.filter { it.method == method && it.parts.size == segs.size }.mapNotNull { r ->
            val params = HashMap<String, String>()
            val okay = r.parts.indices.all { i ->
                val part = r.parts[i]
                if (part.startsWith("{")) { params[part.trim('{', '}')] = segs[i]; true } else part == segs[i]
            }
            if (okay) r to params else null
        }
        return found.maxByOrNull { (r, _) -> r.parts.count { !it.startsWith("{") } }
    }
    fun pathKnown(segs: List<String>) = routes.any { r -> r.parts.size == segs.size &&
        r.parts.indices.all { r.parts[it].startsWith("{") || r.parts[it] == segs[it] } }
}

/**
 * The stand-in server. `start()` binds 127.0.0.1 on the given port (0 = a free one) and returns
 * the actual port. Every path is served with or without the app's prefixes: "/v1/" (REST base),
 * "/prod/" (the "AWS" gateway); the postal-code, PayPal and Google paths are served as the app
 * builds them ("/postal_code/suburbs/{cp}", "/paypal", "/pagos/approve", "/compra-en-proceso",
 * "/maps/api/geocode/json", "/maps/api/directions/json").
 */
class StandInServer(seedPath: String? = null) {
    val state = State(Seed.load(seedPath))
    private val router = Router().apply {
        authRoutes(state); catalogRoutes(state); cartRoutes(state); listRoutes(state)
        accountRoutes(state); orderRoutes(state); webRoutes(state)
    }
    private var server: HttpServer? = null
    val sockets = Sockets(state).also { state.onStatus = it::statusChanged }
    private var pool: ExecutorService? = null

    /** Base URL of this server ("http://127.0.0.1:PORT"), once started. */
    val baseUrl: String get() = "http://127.0.0.1:${server?.address?.port ?: 0}"

    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 64)
        pool = Executors.newFixedThreadPool(8) { r -> Thread(r, "stand-in").apply { isDaemon = true } }
        s.executor = pool
        s.createContext("/") { ex -> handle(ex) }
        s.createContext("/socket.io/", sockets::handle)
        s.start()
        server = s
        state.baseUrl = baseUrl
        return s.address.port
    }

    fun stop() {
        server?.stop(0); server = null
        pool?.shutdownNow(); pool = null
    }

    private val busy = java.util.concurrent.atomic.AtomicInteger()
    @Volatile private var lastAnswer = 0L

    /** Waits until no request has been in progress for [quietMs] (at most [timeoutMs]). */
    fun awaitQuiet(quietMs: Long = 200, timeoutMs: Long = 10_000) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end && (busy.get() > 0 || System.currentTimeMillis() - lastAnswer < quietMs)) Thread.sleep(20)
    }

    private fun handle(ex: HttpExchange) {
        busy.incrementAndGet()
        try { answer(ex) } finally { lastAnswer = System.currentTimeMillis(); busy.decrementAndGet() }
    }

    private fun answer(ex: HttpExchange) {
        val res = try { dispatch(ex) } catch (e: HttpError) { Res(e.code, e.body) } catch (e: Exception) {
            e.printStackTrace(); Res(500, errorBody(500, e.toString()))
        }
        // Logged before the reply goes out, so a test that sees the reply's effect finds its line.
        synchronized(state) { state.requests += "${ex.requestMethod} ${ex.requestURI} -> ${res.code}" }
        try {
            val h = ex.responseHeaders
            res.headers.forEach { (k, v) -> h.set(k, v) }
            h.set("Cache-Control", "no-store")
            // Seed image paths ("/img/...") become URLs on this server.
            val bytes = when (val b = res.body) {
                null -> ByteArray(0)
                is ByteArray -> b
                is String -> b.toByteArray(Charsets.UTF_8)
                else -> gson.toJson(b).replace("\"/img/", "\"$baseUrl/img/").toByteArray(Charsets.UTF_8)
            }
            if (res.code == 204 || bytes.isEmpty()) {
                ex.sendResponseHeaders(res.code, -1)
            } else {
                h.set("Content-Type", res.contentType)
                ex.sendResponseHeaders(res.code, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
        } finally { ex.close() }
    }

    private fun dispatch(ex: HttpExchange): Res {
        var path = ex.requestURI.rawPath ?: "/"
        for (prefix in listOf("/v1/", "/prod/")) if (path.startsWith(prefix)) { path = path.removePrefix(prefix.dropLast(1)); break }
        val segs = path.split("/").filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        val method = ex.requestMethod.uppercase()
        val (route, params) = router.match(method, segs)
            ?: if (router.pathKnown(segs)) failMsg(405, "Method not allowed") else failMsg(404, "Not found: $path")
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        val body = ex.requestBody.use { String(it.readBytes(), Charsets.UTF_8) }
        val req = Req(method, path, params, parseQuery(ex.requestURI.rawQuery), headers, body, state)
        return synchronized(state) { route.handler(req) }
    }
}

/** Starts the server on the port from the first argument or STANDIN_PORT (default 8080) and blocks. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: System.getenv("STANDIN_PORT")?.toIntOrNull() ?: 8080
    val server = StandInServer(System.getenv("STANDIN_SEED"))
    val actual = server.start(port)
    println("Stand-in server listening on http://127.0.0.1:$actual (REST under /v1/, AWS under /prod/)")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}
