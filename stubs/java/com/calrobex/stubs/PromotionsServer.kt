// Stand-in for the promotions back end that features/promotion/PromotionsApi.kt calls
// (POST promotions/{promotionID}/subscribe): a small JDK HttpServer on localhost, on the port of
// promotions.base_url in box-settings.properties. It keeps the subscriptions in memory: the first
// subscription of a uid to a promotion succeeds, a repeat answers error 3000, and a request whose
// uid/signature/signatureTimestamp headers are missing or don't match the signature that the
// Gigya stand-in hands out answers error 13002.
package com.calrobex.stubs

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.Properties

/**
 * start reads promotions.base_url and turns its path into a prefix ending in a slash (for example
 * "/api" becomes "/api/"). It then serves one context under that prefix. Each exchange goes
 * through handle, which checks the path, the method, the signature and the mail, in that order,
 * before it touches the shared subscription map, and the exchange is closed afterwards even if
 * handle throws. The subscriptions stay in this object until stop clears them.
 */
object PromotionsServer {
    private const val SETTINGS_FILE = "/box-settings.properties"
    private const val BASE_URL_KEY = "promotions.base_url"

    const val PARTICIPANT_ALREADY_SUBSCRIBED = 3000
    const val GIGYA_SESSION_EXPIRED = 13002

    private val gson = Gson()
    private var server: HttpServer? = null

    /** promotion id -> (uid -> mail) */
    private val subscriptions = HashMap<String, LinkedHashMap<String, String>>()

    /** Starts the server (once) on the host and port of promotions.base_url. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        val baseUrl = URI(readBaseUrl())
        val basePath = baseUrl.path.ifEmpty { "/" }.let { if (it.endsWith("/")) it else "$it/" }
        val address = InetSocketAddress(InetAddress.getByName(baseUrl.host), baseUrl.port)
        server = HttpServer.create(address, 0).apply {
            createContext("${basePath}promotions/") { exchange ->
                try {
                    handle(exchange, basePath)
                } finally {
                    exchange.close()
                }
            }
            start()
        }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        subscriptions.clear()
    }

    /** The uids subscribed to a promotion, in subscription order. */
    @JvmStatic
    @Synchronized
    fun subscribers(promotionID: String): List<String> = subscriptions[promotionID]?.keys?.toList().orEmpty()

    private fun handle(exchange: HttpExchange, basePath: String) {
        val parts = exchange.requestURI.path.removePrefix("${basePath}promotions/").split('/')
        if (parts.size != 2 || parts[0].isEmpty() || parts[1] != "subscribe") {
            return answerError(exchange, 404, 404, "Not found")
        }
        if (exchange.requestMethod != "POST") {
            return answerError(exchange, 405, 405, "Method not allowed")
        }
        val promotionID = parts[0]
        val headers = exchange.requestHeaders
        val uid = headers.getFirst("uid")
        val signature = headers.getFirst("signature")
        val timestamp = headers.getFirst("signatureTimestamp")?.toLongOrNull()
        if (!AccountSignature.isValid(uid, signature, timestamp)) {
            return answerError(exchange, 401, GIGYA_SESSION_EXPIRED, "Invalid or missing Gigya signature")
        }
        val body = exchange.requestBody.bufferedReader().use { it.readText() }
        val mail = runCatching { JsonParser.parseString(body).asJsonObject.get("mail")?.asString }.getOrNull()
        if (mail.isNullOrBlank()) {
            return answerError(exchange, 400, 400, "Missing mail")
        }
        val added = synchronized(this) {
            val subscribers = subscriptions.getOrPut(promotionID) { LinkedHashMap() }
            // uid is not null here, because isValid returns true only for a non-empty uid. The
            // check and the insert run under one lock, so two concurrent requests for the same uid
            // cannot both succeed.
            if (subscribers.containsKey(uid)) false else { subscribers[uid!!] = mail; true }
        }
        if (!added) {
            return answerError(exchange, 409, PARTICIPANT_ALREADY_SUBSCRIBED, "Participant already subscribed")
        }
        answer(exchange, 200, mapOf("promotionID" to promotionID, "uid" to uid, "mail" to mail))
    }

    private fun answerError(exchange: HttpExchange, status: Int, errorCode: Int, errorMessage: String) =
        answer(exchange, status, mapOf("errorCode" to errorCode, "errorMessage" to errorMessage))

    private fun answer(exchange: HttpExchange, status: Int, body: Map<String, Any?>) {
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun readBaseUrl(): String {
        val properties = Properties()
        PromotionsServer::class.java.getResourceAsStream(SETTINGS_FILE)?.use { properties.load(it) }
            ?: throw IllegalStateException("$SETTINGS_FILE is missing from the class path")
        return properties.getProperty(BASE_URL_KEY)
            ?: throw IllegalStateException("$BASE_URL_KEY is missing from $SETTINGS_FILE")
    }
}
