// Stand-in for the app's backend HTTP API (catalog, auth, community, chat, weather), which can't be
// had. It serves the endpoints the app's code calls from data.json beside this file and keeps what
// the app posts in memory; it is a local replacement, not the real service.
//
// Base URLs: the app has three (app/network4/ApiClientConfigurer.kt: main, community, auth), each
// ending in /api/, and every path the code sends is relative to one of them ("mobile/v0.2/...",
// "auth/v1/...", "v1/...", "chat/v1/...", "weather/v1/..."). Those prefixes never collide, so this
// one server answers all three: point each base URL at "<baseUrl>api/". Outside /api/ it serves the
// placeholder images it names in its answers (<baseUrl>images/...) and uploads (<baseUrl>uploads/...),
// and it is the Remote Config stand-in's server: <baseUrl>remote-config (the entries) and the banner
// archives those name (<baseUrl>banners/ID.zip, banner.html beside data.json).
//
// Run: BackendServer.start(port) in tests (0 = a free port), or the main below (port from the first
// argument or BACKEND_PORT, default 8089). It binds to 127.0.0.1 only.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class BackendServer private constructor(private val http: HttpServer, private val pool: ExecutorService) {
    val baseUrl: String = "http://127.0.0.1:${http.address.port}/"

    /** Data and everything the app has posted; tests may read it. */
    val api = BackendApi(loadData(), baseUrl)

    /** The paths of the requests served, in order; tests may read it. */
    val requested: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    init {
        http.createContext("/") { exchange -> exchange.use { serve(it) } }
        http.start()
    }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    private fun serve(exchange: HttpExchange) {
        requested += exchange.requestURI.rawPath
        val path = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { decode(it) }
        val req = Req(
            exchange.requestMethod.uppercase(),
            path.drop(1),
            parseQuery(exchange.requestURI.rawQuery),
            exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") },
            exchange.requestBody.readBytes(),
        )
        val res = try {
            when (path.firstOrNull()) {
                "api" -> synchronized(api) { api.handle(req) }
                "images" -> Res(200, api.image(path.getOrNull(1) ?: ""), "image/png")
                "remote-config" -> jsonRes(200, obj("entries" to synchronized(api) { api.remoteConfig.toMap() }))
                "banners" -> Res(200, bannerZip(path.getOrNull(1) ?: ""), "application/zip")
                "uploads" -> api.uploads[path.getOrNull(1)]?.let { Res(200, it, "image/jpeg") } ?: throw ApiError(404, "Not found")
                else -> throw ApiError(404, "Not found")
            }
        } catch (e: ApiError) {
            jsonRes(e.status, obj("status" to e.status, "detail" to e.message))
        } catch (e: Exception) {
            e.printStackTrace()
            jsonRes(500, obj("status" to 500, "detail" to (e.message ?: e.toString())))
        }
        if (res.status == 401) exchange.responseHeaders.add("WWW-Authenticate", "Bearer realm=\"backend\"")
        exchange.responseHeaders.add("Content-Type", res.type)
        exchange.sendResponseHeaders(res.status, if (res.body.isEmpty()) -1 else res.body.size.toLong())
        if (res.body.isNotEmpty()) exchange.responseBody.write(res.body)
    }

    companion object {
        fun start(port: Int = 0): BackendServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            http.executor = pool
            return BackendServer(http, pool)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: System.getenv("BACKEND_PORT")?.toIntOrNull() ?: 8089
            val server = start(port)
            println("Backend stand-in at ${server.baseUrl} (app base URLs: ${server.baseUrl}api/)")
            Thread.currentThread().join()
        }

        /** data.json from the class path, else from -Dbackend.data or stubs/backend/ under the working directory. */
        private fun loadData(): JsonObject = Json.parseToJsonElement(String(dataFile("data.json"))) as JsonObject

        /** A file of the stand-in's data (stubs/backend/NAME) from the class path, else beside -Dbackend.data or in stubs/backend/. */
        private fun dataFile(name: String): ByteArray = BackendServer::class.java.getResourceAsStream("/stubs/backend/$name")?.use { it.readBytes() }
            ?: (System.getProperty("backend.data")?.let { File(it).resolveSibling(name) } ?: File("stubs/backend/$name")).readBytes()

        /** The banner archive banners/ID.zip that the remote config names: banner.html (beside data.json) as its index.html. */
        private fun bannerZip(name: String): ByteArray {
            val id = name.removeSuffix(".zip").takeIf { it != name && it.isNotEmpty() } ?: throw ApiError(404, "Not found")
            val page = String(dataFile("banner.html")).replace("{banner_id}", id).toByteArray()
            return ByteArrayOutputStream().also { bytes ->
                ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("index.html")); it.write(page); it.closeEntry() }
            }.toByteArray()
        }

        private fun decode(s: String) = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")

        private fun parseQuery(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
    }
}

/** One request: method, path segments after /api/, query, lower-cased headers and raw body. */
class Req(val method: String, val path: List<String>, val query: Map<String, String>, val headers: Map<String, String>, val body: ByteArray) {
    var params: Map<String, String> = emptyMap()
    var user: User? = null

    /** The JSON body; an empty or non-JSON body reads as an empty object. */
    val json: JsonObject by lazy { runCatching { Json.parseToJsonElement(String(body)) as? JsonObject }.getOrNull() ?: JsonObject(emptyMap()) }

    fun q(vararg names: String) = names.firstNotNullOfOrNull { query[it] }
    fun int(name: String, default: Int) = query[name]?.toIntOrNull() ?: default
    fun param(name: String) = params.getValue(name)
    fun intParam(name: String) = param(name).toIntOrNull() ?: throw ApiError(404, "Not found")
    fun me() = user ?: throw ApiError(401, "Not authenticated")

    /** Parts of a multipart/form-data body, by name; a part without a name is filed as "file". */
    val parts: List<Part> by lazy {
        val boundary = headers["content-type"]?.substringAfter("boundary=", "")?.trim('"')?.substringBefore(';')
        if (boundary.isNullOrEmpty()) return@lazy emptyList()
        val text = String(body, Charsets.ISO_8859_1)
        text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
            val split = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val head = chunk.substring(0, split)
            val name = Regex("""\bname="?([^";\r\n]+)"?""").find(head)?.groupValues?.get(1) ?: "file"
            Part(name, chunk.substring(split + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }
}

class Part(val name: String, val bytes: ByteArray) {
    val text get() = String(bytes, Charsets.UTF_8)
}

class Res(val status: Int, val body: ByteArray, val type: String)

class ApiError(val status: Int, message: String) : Exception(message)

fun jsonRes(status: Int, body: JsonElement) = Res(status, body.toString().toByteArray(), "application/json; charset=utf-8")

/** Kotlin values to JSON: null, strings, numbers, booleans, maps, lists and JsonElements. */
fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to j(it.value) })
    is Iterable<*> -> JsonArray(v.map { j(it) })
    else -> throw IllegalArgumentException("Not JSON: $v")
}

fun obj(vararg pairs: Pair<String, Any?>) = JsonObject(linkedMapOf(*pairs).mapValues { j(it.value) })
