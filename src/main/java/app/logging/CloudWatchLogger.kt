/*
 * Buffers log lines in memory and sends them in batches to a CloudWatch Logs stream named after
 * the user's email. log queues each entry with its timestamp. flushLogs resolves the user, group,
 * region, client and device id once, then sends up to 100 queued entries, oldest first, in one
 * PutLogEvents request. A missing stream is created on demand, and other failures only reach
 * logcat.
 */
package app.logging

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.DeviceIdentity
import s5.AppComponents

class CloudWatchLogger(
    private val dependencies: AppComponents,
    private val context: Context
) {

    /**
     * Shared by log, which appends at the tail, and flushLogs, which takes from the head, so
     * events go out in logging order.
     */
    val pending = ArrayDeque<LogEntry>()
    private lateinit var client: AmazonCloudWatchLogsClient
    private lateinit var deviceId: String
    private lateinit var logGroup: String
    private lateinit var email: String
    private lateinit var region: String

    init {
        LogFactory.setLevel(LogFactory.Level.WARN)

        // The flush launched here mostly just resolves the identity and client, since the queue is
        // usually still empty.
        val logScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        logScope.launch {
            flushLogs()
        }
    }

    private suspend fun resolveIdentity(): Boolean {
        // The client is assigned after email, group and region, so once it exists later calls
        // reuse the stored values.
        if(::client.isInitialized) return true

        // Any failure falls back to "guest", and a missing email attribute falls back to the user
        // id.
        email = try {
            val auth = dependencies.authFacade()
            auth.fetchUserAttributes()["email"] ?: auth.userId()
        } catch (e: Throwable) {
            "guest"
        }

        val config = dependencies.awsConfig()
        logGroup = config.logGroup
        // The region is the pool id's prefix before the first underscore, so "eu-west-1_Ab12"
        // gives "eu-west-1".
        region = config.userPoolId.split("_")[0]

        client = AmazonCloudWatchLogsClient(AwsCredentials())
        client.setRegion(Region.getRegion(region))

        // Play services' app set id can't be had here (no Play services under Robolectric); the
        // app-scoped id of DeviceIdentity stands in for it.
        deviceId = DeviceIdentity(context).id

        return true
    }

    fun log(message: String, tag: String) {
        pending.addLast(
            LogEntry(message, System.currentTimeMillis(), tag)
        )
    }

    suspend fun flushLogs() {
        if (!resolveIdentity()) return

        if(pending.isEmpty()) return

        // The stream name is at most 50 characters, so a 60-character email keeps only its first
        // 50.
        val logStream = email.chunked(50)[0]
        val logEvents = mutableListOf<InputLogEvent>()

        // At most 100 events per request
        while (logEvents.size < 100 || pending.isEmpty()) {
            // Stops at 100 events or an empty queue, and taken events leave the queue whatever the
            // send's outcome.
            val next = (if(pending.isEmpty()) null else pending.removeFirst()) ?: break
            val inputLog = InputLogEvent().apply {
                // Tag "Net" with message "timeout" becomes "500 Net app-id=<device id> timeout".
                message = "500 " + next.tag + " app-id=" + deviceId + " " + next.message
                timestamp = next.timestamp
            }
            logEvents.add(inputLog)
        }

        val request = PutLogEventsRequest(logGroup, logStream, logEvents)
        // The client's calls block on the network, so they run on the IO dispatcher.
        try {
            withContext(Dispatchers.IO) { client.putLogEvents(request) }
        } catch (e: ResourceNotFoundException) {
            withContext(Dispatchers.IO) { createStreamIfNotExist(logGroup, logStream) }
        } catch (e: Exception) {
            Log.e("CloudWatchLogger", "putLogEvents: ", e)
        }
    }

    private fun createStreamIfNotExist(group: String, stream: String) {

        try {
            client.createLogStream(CreateLogStreamRequest(group, stream))
        } catch (e: AmazonServiceException) {
            // An existing stream is ignored, and any other service error is logged at info level.
            if (e.errorCode != "ResourceAlreadyExistsException") {
                Log.i("CloudWatchLogger", "createStreamIfNotExist: ", e)
            }
        }
    }
}
