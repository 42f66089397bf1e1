// Stand-in for the app's GraphQL backend (AWS AppSync in production): a localhost server that keeps what the app sends.
package backend

import cognito.SignInStandIn
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.time.ZoneId

/**
 * Takes POST {"query", "variables"} at /graphql and answers {"data"} or {"errors"}, with only the
 * selected fields. The caller is the driver whose token (from [SignInStandIn]) is in Authorization.
 * Events, comments and GPS points are kept as the app sends them (object literals or JSON).
 */
class BackendStandIn private constructor(seedFile: File, port: Int) {
    private val seed = JSONObject(seedFile.readText())
    private val key = seed.getString("tokenKey")
    private val carrier = seed.getJSONObject("carrier")
    private val drivers = seed.getJSONArray("drivers").objects().associateBy { it.getString("id") }
    private val eld = seed.getJSONObject("eld")
    private val notifications = seed.getJSONArray("notifications").objects()
    private val zone = ZoneId.of(carrier.getString("timezone"))

    private val events = HashMap<String, MutableList<JSONObject>>()
    private val comments = HashMap<String, MutableList<JSONObject>>()
    private val gpsPoints = HashMap<String, MutableList<JSONObject>>()
    private val sendLogs = HashMap<String, MutableList<JSONObject>>()
    private val appVersions = HashMap<String, String>()
    private val teamSwitches = ArrayList<JSONObject>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/graphql", ::handle)
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}/graphql"

    fun stop() = server.stop(0)

    /** False while the phone has no network: each request is dropped unanswered, as an unreachable server's would be. */
    @Volatile var reachable = true

    // What it keeps, for tests.
    @Synchronized fun events(driverId: String) = events[driverId].orEmpty().toList()
    @Synchronized fun comments(driverId: String) = comments[driverId].orEmpty().toList()
    @Synchronized fun gpsPoints(driverId: String) = gpsPoints[driverId].orEmpty().toList()
    @Synchronized fun sendLogRequests(driverId: String) = sendLogs[driverId].orEmpty().toList()
    @Synchronized fun appVersion(driverId: String) = appVersions[driverId]
    @Synchronized fun teamSwitches() = teamSwitches.toList()
    @Synchronized fun activeDriver(): String = eld.getString("activeDriver")
    @Synchronized fun shippingDocs() = eld.getJSONArray("shippingDocList").let { a -> List(a.length()) { a.getString(it) } }
    @Synchronized fun trailers() = eld.getJSONArray("trailerList").objects().map { it.getString("number") }

    @Synchronized
    private fun handle(ex: HttpExchange) {
        if (!reachable) return ex.close()
        val (status, body) = try {
            val auth = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val userId = SignInStandIn.userIdOf(auth, key)
            val driver = drivers.values.firstOrNull { it.getString("userId") == userId }
            when {
                ex.requestMethod != "POST" -> 405 to failure("Only POST is served")
                driver == null -> 401 to failure("Valid authorization header not provided.", "UnauthorizedException")
                else -> {
                    val request = JSONObject(ex.requestBody.bufferedReader().readText())
                    val vars = request.optJSONObject("variables") ?: JSONObject()
                    val data = JSONObject()
                    // Only the first operation is run, and any operationName in the request is
                    // ignored; a GraphQL document may hold several operations, picked by
                    // operationName.
                    for (f in GraphqlReader(request.getString("query"), vars).operation()) {
                        data.put(f.alias, project(resolve(f, driver), f.children))
                    }
                    200 to JSONObject().put("data", data)
                }
            }
        } catch (e: Exception) {
            // Any failing field turns the whole answer into data null with status 200; under
            // GraphQL, a server keeps the data of the other fields and adds an errors entry with
            // the path of the failing field.
            200 to failure(e.message ?: e.toString())
        }
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun resolve(f: Field, driver: JSONObject): Any {
        val id = driver.getString("id")
        val input = f.args.optJSONObject("input") ?: f.args
        return when (f.name) {
            "hosEld" -> JSONObject().put("payload", eldOf(driver))
            "hosEventsByMe" -> {
                val who = input.optString("driverId").takeIf { it in team() } ?: id
                val since = listOf("from", "since", "startTime", "start").firstNotNullOfOrNull { input.opt(it) as? Number }?.toLong() ?: 0
                val attached = comments[who].orEmpty()
                JSONObject().put("payload", JSONArray(events[who].orEmpty().filter { time(it) >= since }.sortedBy(::time).map { e ->
                    val own = e.optJSONArray("comments")?.objects().orEmpty()
                    val synced = attached.filter { time(it) == time(e) }.map { it.optJSONObject("comment") ?: it }
                    JSONObject(e.toString()).put("comments", JSONArray(own + synced))
                }))
            }
            "hosSyncEvents" -> {
                val kept = events.getOrPut(id) { ArrayList() }
                for (e in items(input, "events")) { kept.removeAll { time(it) == time(e) && code(it) == code(e) }; kept += e }
                true
            }
            "hosSyncComments" -> { comments.getOrPut(id) { ArrayList() } += items(input, "comments"); true }
            "hosMyDayCertificationList" -> {
                val days = sortedMapOf<String, Boolean>()
                for (e in events[id].orEmpty()) {
                    val day = day(time(e))
                    if (code(e).startsWith("Cert")) days[listOf("certifiedDate", "date").firstNotNullOfOrNull { k -> e.optString(k).takeIf { it.matches(DATE) } } ?: day] = true
                    days.putIfAbsent(day, false)
                }
                JSONObject().put("payload", JSONArray(days.map { (d, c) -> JSONObject().put("date", d).put("isCertified", c) }))
            }
            "appVersion" -> { appVersions[id] = input.getString("version"); true }
            "switchTeam" -> {
                val other = team().firstOrNull { it != id } ?: error("Driver $id has no co-driver")
                eld.put("activeDriver", if (eld.getString("activeDriver") == id) other else id)
                teamSwitches += JSONObject().put("driverId", id).put("activeDriver", eld.getString("activeDriver")).put("timestamp", System.currentTimeMillis())
                true
            }
            "saveTruckGps" -> { gpsPoints.getOrPut(id) { ArrayList() } += items(input, "points"); true }
            "hosSendOutputFile" -> {
                sendLogs.getOrPut(id) { ArrayList() } += JSONObject().put("comment", input.getString("comment"))
                    .put("sendType", input.getString("sendType")).put("timestamp", System.currentTimeMillis())
                true
            }
            "notifications" -> {
                val mine = notifications.filter { it.getString("recipient") == id }.sortedByDescending { it.getLong("timestamp") }
                val from = input.opt("since").toString().toIntOrNull() ?: 0
                val to = minOf(mine.size, from + ((input.opt("limit") as? Number)?.toInt() ?: mine.size))
                JSONObject().put("payload", JSONArray(mine.subList(minOf(from, to), to))).put("unread", mine.count { !it.getBoolean("isRead") })
                    .put("next", if (to < mine.size) to.toString() else JSONObject.NULL)
            }
            "updateShippingNumber" -> {
                eld.put("shippingDocList", input.getJSONArray("shippingNumber"))
                JSONObject().put("shippingNumber", eld.getJSONArray("shippingDocList"))
            }
            "updateTrailerByDriver" -> {
                val numbers = input.getJSONArray("trailerNumber")
                eld.put("trailerList", JSONArray(List(numbers.length()) { JSONObject().put("number", numbers.getString(it)) }))
                JSONObject().put("trailerNumber", numbers)
            }
            else -> error("Validation error: field '${f.name}' is not in the schema")
        }
    }

    private fun eldOf(driver: JSONObject): JSONObject {
        val id = driver.getString("id")
        val co = team().firstOrNull { it != id }?.let { drivers.getValue(it) }
        val status = events[id].orEmpty().filter { code(it) in DUTY }.maxByOrNull(::time)?.let(::code) ?: driver.getString("dutyStatus")
        return JSONObject(eld.toString()).put("carrier", carrier).put("driver", JSONObject(driver.toString()).put("dutyStatus", status))
            .put("coDriver", co?.let { JSONObject().put("id", it["id"]).put("firstName", it["firstName"]).put("lastName", it["lastName"]) } ?: JSONObject.NULL)
    }

    private fun team() = eld.getJSONArray("drivers").let { a -> List(a.length()) { a.getString(it) } }

    /** The list under [name] in the input, else its first list; string elements are read as object literals. */
    private fun items(input: JSONObject, name: String): List<JSONObject> {
        val list = input.optJSONArray(name) ?: input.keys().asSequence().firstNotNullOfOrNull { input.opt(it) as? JSONArray } ?: JSONArray()
        return List(list.length()) { k -> list.get(k).let { if (it is String) GraphqlReader(it).value() as JSONObject else it as JSONObject } }
    }

    private fun time(o: JSONObject) = ((o.opt("eventTimestamp") ?: o.opt("timestamp")) as? Number)?.toLong() ?: 0L
    private fun code(o: JSONObject) = o.optString("eventCode").ifEmpty { o.optString("type") }
    private fun day(ms: Long) = Instant.ofEpochMilli(ms).atZone(zone).toLocalDate().toString()

    private fun project(v: Any?, sel: List<Field>?): Any = when {
        v == null -> JSONObject.NULL
        sel == null -> v
        v is JSONArray -> JSONArray(List(v.length()) { project(v.get(it), sel) })
        // A requested __typename comes back null here, because only keys the stored object holds
        // are read; a GraphQL server fills it with the object's type name.
        v is JSONObject -> JSONObject().also { o -> sel.forEach { f -> o.put(f.alias, project(v.opt(f.name), f.children)) } }
        else -> v
    }

    private fun failure(message: String, type: String? = null) =
        JSONObject().put("data", JSONObject.NULL).put("errors", JSONArray().put(JSONObject().put("message", message).putOpt("errorType", type)))

    companion object {
        private val DUTY = setOf("DR", "ON", "OFF", "SB", "PC", "YM")
        private val DATE = Regex("\\d{4}-\\d{2}-\\d{2}")

        /** Starts on 127.0.0.1 ([port] 0 picks a free one), seeded from [seed]. */
        fun start(port: Int = 0, seed: File = File(SignInStandIn.SEED)) = BackendStandIn(seed, port)

        private fun JSONArray.objects() = List(length()) { getJSONObject(it) }
    }
}

/** Runs the stand-in alone: `main [port] [seed file]`. */
fun main(args: Array<String>) {
    val backend = BackendStandIn.start(args.getOrNull(0)?.toInt() ?: 0, File(args.getOrNull(1) ?: SignInStandIn.SEED))
    println(backend.url)
}
