// Stand-in for the CloudWatch Logs request and error types (aws-android-sdk-logs is not served).
package com.amazonaws.services.logs.model

import com.amazonaws.AmazonServiceException

class CreateLogStreamRequest(val logGroupName: String, val logStreamName: String)

class InputLogEvent {
    var message: String? = null
    var timestamp: Long? = null
}

/**
 * The SDK request also has a sequence token; this one has none.
 */
class PutLogEventsRequest(val logGroupName: String, val logStreamName: String, val logEvents: List<InputLogEvent>)

class ResourceNotFoundException(message: String) : AmazonServiceException(message)
