package app.logging

import R.h_2
import R2.Q0_2
import W3.c_2
import android.content.Context
import android.util.Log
import com.amazonaws.AmazonServiceException
import com.amazonaws.logging.LogFactory
import com.amazonaws.regions.Region
import com.amazonaws.services.logs.AmazonCloudWatchLogsClient
import com.amazonaws.services.logs.model.CreateLogStreamRequest
import com.amazonaws.services.logs.model.InputLogEvent
import com.amazonaws.services.logs.model.PutLogEventsRequest
import com.amazonaws.services.logs.model.ResourceNotFoundException
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import l8.o_2
import s5.AppComponents
import u7.m_2

/**
 * Buffers log entries and sends them to a CloudWatch Logs stream named after the user's email, or
 * their user id, or "guest".
 */
class CloudWatchLogger(
    private val dependencies: AppComponents,
    private val context: Context
) {

    private val pending = m_2<LogEntry>()
    private lateinit var client: AmazonCloudWatchLogsClient
    private lateinit var deviceId: String
    private lateinit var logGroup: String
    private lateinit var email: String
    private lateinit var region: String

    init {
        LogFactory.setLevel(LogFactory.Level.WARN)

        // The flush runs once, when the logger is constructed. Entries logged later stay in
        // pending until flushLogs runs again.
        val logScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        logScope.launch {
            flushLogs()
        }
    }

    private suspend fun resolveIdentity(): Boolean {
        // Identity and client are resolved once. Later calls return at once because client is
        // already set.
        if(::client.isInitialized) return true

        // If the attribute lookup or the user lookup throws, the stream is named "guest".
        email = try {
            val auth = dependencies.authFacade()
            auth.fetchUserAttributes().firstOrNull { it.key.keyString == "email" }?.value
                ?: auth.getCurrentUser().userId
        } catch (e: Throwable) {
            "guest"
        }

        val config = dependencies.awsConfig()
        logGroup = config.logGroup
        // The region is the part of the pool id before the first underscore, e.g. "us-east-1_Ab12"
        // gives "us-east-1".
        region = config.userPoolId.split("_")[0]

        client = AmazonCloudWatchLogsClient(AwsCredentials())
        client.setRegion(Region.getRegion(region))

        // Device id comes from a Play services task; older Play services versions fail it with status 17
        deviceId = suspendCancellableCoroutine { continuation ->
            val appSetClient = Q0_2(context)
            val api = appSetClient.s as k4.g_2
            val infoTask: s4.j
            if (api.j.b(api.i, 212800000) == 0) {
                val builder = h_2(24, false)
                builder.s_3 = t6.b_2()
                infoTask = api.b(0, F3.e_2(builder, arrayOf<Z3.c_2>(c_2.a), false, 27601))
            } else {
                infoTask = s4.j()
                infoTask.d(a4.d_2(Status(17, null, null, null)))
            }
            val executor = s4.e_2.a
            val idTask = s4.j()
            infoTask.b.h(s4.f_2(executor, ea.b_2(13, appSetClient), idTask))
            infoTask.g()
            idTask.b.h(s4.f_2(executor, o_2(idTask, 13, continuation)))
            idTask.g()
        }

        return true
    }

    fun log(message: String, tag: String) {
        pending.C(
            LogEntry(message, tag, System.currentTimeMillis())
        )
    }

    private suspend fun flushLogs() {
        if (!resolveIdentity()) return

        if(pending.isEmpty()) return

        // The stream name is the first 50 characters of the email. An empty email would make
        // chunked return an empty list and this index throw.
        val logStream = email.chunked(50)[0]
        val logEvents = mutableListOf<InputLogEvent>()

        // At most 100 events per request
        while (logEvents.size < 100 || pending.isEmpty()) {
            // The loop ends once pending is drained. Each taken entry is removed from pending.
            val next = (if(pending.isEmpty()) null else pending.L()) ?: break
            val inputLog = InputLogEvent().apply {
                // Each event text is "500 <tag> app-id=<deviceId> <message>".
                message = "500 " + next.tag + " app-id=" + deviceId + " " + next.message
                timestamp = next.timestamp
            }
            logEvents.add(inputLog)
        }

        val request = PutLogEventsRequest(logGroup, logStream, logEvents)
        try {
            client.putLogEvents(request)
        } catch (e: ResourceNotFoundException) {
            createStreamIfNotExist(logGroup, logStream)
        } catch (e: Exception) {
            Log.e("CloudWatchLogger", "putLogEvents: ", e)
        }
    }

    private fun createStreamIfNotExist(group: String, stream: String) {

        try {
            client.createLogStream(CreateLogStreamRequest(group, stream))
        } catch (e: AmazonServiceException) {
            // If another sender already created the stream, that is expected and is not logged.
            if (e.errorCode != "ResourceAlreadyExistsException") {
                Log.i("CloudWatchLogger", "createStreamIfNotExist: ", e)
            }
        }
    }
}
