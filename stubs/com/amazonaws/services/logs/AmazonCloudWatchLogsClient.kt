// Stand-in for the CloudWatch Logs client (aws-android-sdk-logs is not served): keeps each log stream's events in memory.
package com.amazonaws.services.logs

import com.amazonaws.AmazonServiceException
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.services.logs.model.CreateLogStreamRequest
import com.amazonaws.services.logs.model.InputLogEvent
import com.amazonaws.services.logs.model.PutLogEventsRequest
import com.amazonaws.services.logs.model.ResourceNotFoundException
import java.util.concurrent.ConcurrentHashMap

/**
 * A log group exists once a stream was created in it; putLogEvents needs an existing stream.
 */
class AmazonCloudWatchLogsClient(@Suppress("UNUSED_PARAMETER") credentials: AWSCredentialsProvider) {
    fun setRegion(@Suppress("UNUSED_PARAMETER") region: Region?) {}

    fun createLogStream(request: CreateLogStreamRequest) {
        // A log group that does not exist is created here; the service rejects the call with
        // ResourceNotFoundException.
        val streams = groups.getOrPut(request.logGroupName) { ConcurrentHashMap() }
        if (streams.putIfAbsent(request.logStreamName, mutableListOf()) != null) {
            // The SDK throws its ResourceAlreadyExistsException type; here only errorCode marks
            // it.
            throw AmazonServiceException("The specified log stream already exists").apply { errorCode = "ResourceAlreadyExistsException" }
        }
    }

    fun putLogEvents(request: PutLogEventsRequest) {
        val events = groups[request.logGroupName]?.get(request.logStreamName)
            ?: throw ResourceNotFoundException("The specified log stream does not exist.")
        synchronized(events) { events += request.logEvents }
    }

    companion object {
        /** Log group name to stream name to the events sent, in order. */
        val groups = ConcurrentHashMap<String, ConcurrentHashMap<String, MutableList<InputLogEvent>>>()
    }
}
