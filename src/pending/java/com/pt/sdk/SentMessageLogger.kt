package com.pt.sdk

import callback.FirmwareListener
import packet.Message
import ble.tracker.TrackerManager

class SentMessageLogger(val trackerManager: TrackerManager, val kind: Int) :
    FirmwareListener {
    /**
     * Both branches log the same text, so the value of kind does not change the output.
     */
    override fun onMessageSent(msg: Message) {
        when (kind) {
            0 -> trackerManager.logMessage(
                "\"${msg.name()}\" sent"
            )

            else -> trackerManager.logMessage("\"${msg.name()}\" sent")
        }
    }
}
