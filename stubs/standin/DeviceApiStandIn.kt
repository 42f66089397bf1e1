// Stand-in for the tracker maker's device API (firmware look-up "fw", telemetry "tm") and its firmware file host: a loopback HTTP server.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * GET /device-api/prod/fw?model&serial&mvi&bvi&bdMAC answers the firmware offered for the model
 * (a JSON list of {model, url, type}; empty when the tracker's main version is the offered one).
 * GET /files/MODEL/NAME serves the offered file (404 when it is gone). POST /device-api/prod/tm
 * keeps the posted telemetry records in [telemetry].
 *
 * Use: `DeviceApiStandIn()`, `firmware(model, version, type, file)`, then `use()` points the SDK at
 * it (system properties pt.api.scheme, pt.api.host, pt.download.scheme); `stop()`.
 */
class DeviceApiStandIn(port: Int = 0) {
    private class Offer(val version: String, val type: Long, val file: File)
    private val offers = HashMap<String, Offer>()
    val telemetry = mutableListOf<JSONObject>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/device-api/prod/fw") { reply(it, 200, lookUp(it).toString().toByteArray()) }
        createContext("/device-api/prod/tm") { synchronized(this@DeviceApiStandIn) { telemetry += JSONObject(String(it.requestBody.readBytes())) }; reply(it, 200, ByteArray(0)) }
        createContext("/files/", ::download)
        start()
    }
    val host = "127.0.0.1:${server.address.port}"

    fun use() = mapOf("pt.api.scheme" to "http", "pt.api.host" to host, "pt.download.scheme" to "http").forEach(System::setProperty)

    @Synchronized fun firmware(model: String, version: String, type: Long, file: File) { offers[model] = Offer(version, type, file) }

    fun stop() = server.stop(0)

    @Synchronized
    private fun lookUp(ex: HttpExchange): JSONArray {
        val q = ex.requestURI.rawQuery.split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
        val model = q.getValue("model")
        val offer = offers[model] ?: return JSONArray()
        if (q.getValue("mvi").substringBefore(',') == offer.version) return JSONArray()
        return JSONArray().put(JSONObject().put("model", model).put("url", "$host/files/$model/${offer.file.name}").put("type", offer.type))
    }

    private fun download(ex: HttpExchange) {
        val (model, name) = ex.requestURI.path.removePrefix("/files/").split('/', limit = 2)
        val file = synchronized(this) { offers[model]?.file?.takeIf { it.name == name && it.isFile } }
        if (file == null) reply(ex, 404, ByteArray(0)) else reply(ex, 200, file.readBytes())
    }

    private fun reply(ex: HttpExchange, status: Int, body: ByteArray) {
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }
}
