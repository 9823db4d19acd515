// Stand-in for the backend's socket.io server (tracking and status sockets, shared/api.md §4.1):
// the served io.socket:socket.io-server (Socket.IO v4, the app's client 2.x speaks it) on this
// HTTP server's "/socket.io/" path, over long-polling only (the websocket probe is refused, the
// client stays on polling). When an order changes status it emits the "<chat_id>" event with
// {content: STATUS, role, ts, message_type} and, while the shopper is on the road, the
// "<tracking_id>" event with the shopper's {coordinates: [lat, lng]}.
package com.allafen.alsuper.stubs.server

import com.sun.net.httpserver.HttpExchange
import io.socket.engineio.server.EngineIoServer
import io.socket.engineio.server.EngineIoServerOptions
import io.socket.socketio.server.SocketIoServer
import jakarta.servlet.ReadListener
import jakarta.servlet.ServletInputStream
import jakarta.servlet.ServletOutputStream
import jakarta.servlet.WriteListener
import jakarta.servlet.http.HttpServletRequest
import jakarta.servlet.http.HttpServletResponse
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.PrintWriter
import java.lang.reflect.Proxy
import java.util.Collections

class Sockets(private val state: State) {
    private val engine = EngineIoServer(EngineIoServerOptions.newFromDefault().setAllowSyncPolling(true).setCorsHandlingDisabled(true))
    private val root = SocketIoServer(engine).namespace("/")

    /** Tells the app's sockets that [o] changed status (called by State.setOrderStatus). */
    fun statusChanged(o: Order) {
        broadcast(o.chatId, JSONObject().put("content", o.status).put("role", "shopper")
            .put("ts", state.isoNow()).put("message_type", "status"))
        if (o.status == "SHOPPER_GOING_TO_BRANCH" || o.status == "DELIVERING") state.store(o.branchId)?.let {
            shopperAt(o, it.lat + if (o.status == "DELIVERING") 0.01 else -0.01, it.lng)
        }
    }

    /** The shopper's position, on the order's tracking socket. */
    fun shopperAt(o: Order, lat: Double, lng: Double) =
        broadcast(o.trackingId, JSONObject().put("coordinates", JSONArray().put(lat).put(lng)))

    /**
     * The engine takes its locks in one order when it sends and in the other when a client closes, so
     * broadcasts and requests go to it one at a time.
     */
    private fun broadcast(event: String, data: JSONObject) = synchronized(engine) { root.broadcast(null, event, data) }

    /** One engine.io polling request, handed to the server as a servlet request (sync polling). */
    fun handle(ex: HttpExchange) {
        // Sync polling answers at once; a short pause keeps an idle client from spinning.
        if (ex.requestMethod == "GET" && ex.requestURI.rawQuery?.contains("sid=") == true) Thread.sleep(150)
        val body = ex.requestBody.use { it.readBytes() }
        val out = ByteArrayOutputStream()
        val writer = PrintWriter(out, true)
        var status = 200
        var type = "text/plain; charset=UTF-8"
        val attrs = HashMap<String, Any?>()
        val req = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HttpServletRequest::class.java)) { _, m, a ->
            when (m.name) {
                "getMethod" -> ex.requestMethod
                "getQueryString" -> ex.requestURI.rawQuery
                "getHeader" -> ex.requestHeaders.getFirst(a!![0] as String)
                "getHeaderNames" -> Collections.enumeration(ex.requestHeaders.keys)
                "getHeaders" -> Collections.enumeration(ex.requestHeaders[a!![0] as String] ?: emptyList())
                "getAttribute" -> attrs[a!![0] as String]
                "setAttribute" -> { attrs[a!![0] as String] = a[1]; null }
                "getContentLength" -> body.size
                "getInputStream" -> object : ServletInputStream() {
                    val input = body.inputStream()
                    override fun read() = input.read()
                    override fun isFinished() = input.available() == 0
                    override fun isReady() = true
                    override fun setReadListener(l: ReadListener?) {}
                }
                "isAsyncSupported", "isAsyncStarted" -> false
                else -> null
            }
        } as HttpServletRequest
        val res = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HttpServletResponse::class.java)) { _, m, a ->
            when (m.name) {
                "setStatus" -> { status = a!![0] as Int; null }
                "setContentType" -> { type = a!![0] as String; null }
                "getWriter" -> writer
                "getOutputStream" -> object : ServletOutputStream() {
                    override fun write(b: Int) = out.write(b)
                    override fun isReady() = true
                    override fun setWriteListener(l: WriteListener?) {}
                }
                else -> null
            }
        } as HttpServletResponse
        try {
            synchronized(engine) { engine.handleRequest(req, res) }
            writer.flush()
            val bytes = out.toByteArray()
            ex.responseHeaders.set("Content-Type", type)
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        } finally { ex.close() }
    }
}
