/*
 * Interprets parsed tracker frames for one BLE connection. handleEvent takes device-initiated
 * messages and answers several of them through sendNotifyRequest, while handleResponse takes
 * replies to earlier requests. Both read and write shared TrackerManager state (session,
 * trackerInfo, vehicleInfo, settings and the initialized flag) and pass results to
 * listener.dispatcher as events. The initialized flag links the firmware-update steps: a
 * successful FT_END sets it, and the next SIF response posts telemetry, dispatches FwUpdatedEvent
 * and clears it. onServicesInvalidated wipes this state when the connection's services go away.
 */
package com.pt.sdk

import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import android.util.Log
import com.pt.sdk.request.inbound.DeviceRequest
import com.pt.sdk.request.inbound.FileStatus
import com.pt.sdk.request.inbound.WrappedRequest
import com.pt.ws.TrackerInfo
import com.pt.ws.VehicleInfo
import event.FwUpdatedEvent
import event.LiveEventMessage
import event.StoredEventsMessage
import event.TrackerInfoEvent
import event.VehicleInfoEvent
import app.firmware.StoredCount as StoredEventsCount
import app.vehicle.DeviceInfoMessage as InfoResponse
import app.vehicle.SdkEventMessage as OutboundMessage
import protocol.RequestCodec
import result.EventResultFactory
import ble.tracker.TrackerManager

class TrackerBleCallbacks(val trackerManager: TrackerManager) {
    /**
     * This buffer is cleared together with the other per-connection state in
     * onServicesInvalidated.
     */
    val textBuffer = StringBuffer()

    /**
     * Clears the characteristics, cached tracker and vehicle info, the session and the initialized
     * flag, so a later SIF response cannot post telemetry or raise FwUpdatedEvent from a previous
     * connection's data.
     */
    fun onServicesInvalidated() {
        trackerManager.txCharacteristic = null
        trackerManager.notifyCharacteristic = null
        trackerManager.controlCharacteristic = null
        textBuffer.setLength(0)
        trackerManager.trackerInfo = null
        trackerManager.vehicleInfo = null
        trackerManager.initialized = false
        trackerManager.session = null
    }

    /**
     * Routes a device-initiated frame by its command; a command that matches none of the checks
     * below is ignored.
     */
    fun handleEvent(device: BluetoothDevice, msg: PtMessage) {
        val mac = device.address
        val msgTAG = msg.command
        val params = msg.params
        if (msgTAG == RequestCommand.EVENT.value()) {
            val reqParams: MutableMap<String, String> = HashMap()
            reqParams.putAll(params)
            // The decoded event becomes the manager's current session, which a later SIF response
            // reads for location, timestamp and odometer.
            val session = RequestCodec(msg).also { trackerManager.session = it }
            val eventType = session.eventType

            // When the manager is initialized, a BLE-on event also sends DeviceRequest(3) to the
            // tracker.
            if (eventType == EventType.EV_BLE_ON && trackerManager.initialized) {
                trackerManager.sendRequest(DeviceRequest(3))
            }

            val listener = trackerManager.listener
            // The live flag is true only when the LIVE_EVENT parameter is exactly "1"; a missing
            // parameter counts as not live.
            val result = EventResultFactory.create(
                session, reqParams[RequestField.LIVE_EVENT.value()] == "1"
            )
            val event = LiveEventMessage(result)
            val dispatcher = listener.dispatcher
            dispatcher.dispatchEvent(event)

            // send notification response in case of periodic event:
            if (eventType == EventType.EV_PERIODIC) {
                // The acknowledgement echoes the event's sequence number as N and its compact
                // timestamp as D, so sequence 42 is sent as "42".
                val sequenceNumber = session.sequenceNumber.toString()
                val deviceTime = session.timestamp.compactDate()
                val response =
                    OutboundMessage(ResponseCommand.EVENT_ACK, 0)
                val resParams = response.params
                resParams["N"] = sequenceNumber
                resParams["D"] = deviceTime
                dispatcher.trackerManager.sendNotifyRequest(response)
            }
        }
        // Stored events are always acknowledged after dispatch, with N and D taken from the
        // wrapped request's encoder.
        if (msgTAG == RequestCommand.STORED_EVENTS.value()) {
            val req = WrappedRequest(msg)
            val listener = trackerManager.listener
            Log.d("PT_SDK", "StoredTelemetryEventRequest: $mac, $req")
            val session = req.encoder
            val result = EventResultFactory.create(session, false)
            val event = StoredEventsMessage(result)
            val dispatcher = listener.dispatcher
            dispatcher.dispatchEvent(event)
            val sequenceNumber = session.sequenceNumber.toString()
            val deviceTime = session.timestamp.compactDate()
            val response =
                OutboundMessage(ResponseCommand.STORED_EVENT_ACK, 0)
            val resParams = response.params
            resParams["N"] = sequenceNumber
            resParams["D"] = deviceTime
            dispatcher.trackerManager.sendNotifyRequest(response)
        }
        if (msgTAG == RequestCommand.SPN_DATA_EVENT.value()) {
            // parse request:
            val req = DeviceRequest(msg)
            // The parsed numbers are discarded. A non-numeric count or token throws, and the catch
            // in BleDataReceiver then resets the SDK state.
            msg.getRequestValue(RequestField.SPN_EVENT_NUM).toInt()
            val spnData = msg.getRequestValue(RequestField.SPN_EVENT_DATA)
            // Trailing empty tokens are dropped, so "1,2," yields two tokens and fails the check
            // below.
            val tokens = spnData.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            require(tokens.size >= 3) { "Invalid SPN data param < 3:$spnData" }
            tokens[0].toInt()
            tokens[1].toInt()
            tokens[2].toInt()
            Log.d("PT_SDK", "SPNEventRequest: $mac, $req")
        } else if (msgTAG == RequestCommand.FT_END.value()) {
            // handle firmware update upload completion:
            val reqParams: MutableMap<String?, String?> = HashMap()
            reqParams.putAll(params)
            val status = FileStatus.fromString(
                reqParams[RequestField.fus.value()]
            )
            msg.getRequestValue(RequestField.fus)
            val fwHandler = trackerManager.handler
            // Unless the firmware handler reports a progressPercent of 104, the frame is only
            // acknowledged with an empty OutboundMessage and its status is ignored.
            if (fwHandler.progressPercent != 104) {
                trackerManager.sendNotifyRequest(OutboundMessage())
                return
            }
            // FILE_OK posts message 5 to the firmware handler and sets initialized, which the next
            // SIF response consumes. Any other status fails the transfer with code 6.
            if (status === FileStatus.FILE_OK) {
                fwHandler.handler.sendEmptyMessage(5)
                trackerManager.initialized = true
            } else {
                fwHandler.failTransfer(
                    6, "Tracker upgrade status: $status"
                )
            }
            trackerManager.sendNotifyRequest(OutboundMessage())
        }
        if (msgTAG == RequestCommand.EVENT_VDASH.value()) {
            val reqParams: MutableMap<String?, String?> = HashMap()
            reqParams.putAll(params)

            // parse request:
            var spnEventNum = 0
            var deviceInfo: DeviceInfoParser? = null
            // With engine data present, the SPN count is parsed and the hex string is decoded into
            // bytes that replace the manager's settings, acknowledged as OutboundMessage(0,
            // count). Without engine data the reply is OutboundMessage(1, 0).
            val hexData = msg.getRequestValue(RequestField.ENGINE_DATA)
            if (!TextUtils.isEmpty(hexData)) {
                spnEventNum = msg.getRequestValue(RequestField.SPN_EVENT_NUM).toInt()
                deviceInfo = DeviceInfoParser()
                val data = msg.getRequestValue(RequestField.ENGINE_DATA)
                require(!TextUtils.isEmpty(data)) { "no engine data found!" }
                deviceInfo.counters = DeviceInfoParser.hexToBytes(data)
            }

            if (deviceInfo != null) {
                trackerManager.settings = deviceInfo.counters as ByteArray
                trackerManager.sendNotifyRequest(
                    OutboundMessage(
                        0, spnEventNum
                    )
                )
            } else {
                trackerManager.sendNotifyRequest(
                    OutboundMessage(1, 0)
                )
            }
        }
    }

    /**
     * Routes a reply frame by its command. Several branches only read the status code and log, and
     * commands that match no branch are ignored.
     */
    fun handleResponse(device: BluetoothDevice, msg: PtMessage) {
        val mac = device.address
        val msgTAG = msg.command
        if (msgTAG == ResponseCommand.SIF.value()) {
            val infoResponse = InfoResponse(
                msg, 0
            )

            // TrackerDevice response
            val tracker = infoResponse.info as TrackerInfo?
            trackerManager.trackerInfo = tracker
            // Telemetry is posted on its own thread, and only when initialized is set and a
            // session exists. This check must run before the block below clears initialized.
            val session = trackerManager.session
            if (trackerManager.initialized && session != null) {
                val location = session.location
                val trackerInfo = trackerManager.trackerInfo
                val vehicleInfo = trackerManager.vehicleInfo
                val poster = TelemetryPoster()
                poster.deviceId = mac
                poster.location = location
                poster.timestamp = session.timestamp
                poster.uuid = session.odometer
                poster.trackerInfo = trackerInfo
                poster.vehicleInfo = vehicleInfo
                poster.apiKey = trackerManager.packageName
                Thread(poster).start()
            }

            // FwUpdatedEvent is raised once per setting of initialized. The flag is then cleared,
            // so later SIF responses only refresh trackerInfo and dispatch TrackerInfoEvent.
            if (trackerManager.initialized) {
                val listener = trackerManager.listener
                Log.d("PT_SDK", "onFwUpdated: $mac, ${trackerManager.trackerInfo}")
                listener.dispatcher.dispatchEvent(FwUpdatedEvent)
                trackerManager.initialized = false
            }
            val listener = trackerManager.listener
            Log.d("PT_SDK", "GetTrackerInfoResponse: $mac, $infoResponse")

            val product = if (tracker?.product != null) tracker.product else null
            val serial = if (tracker?.SN != null) tracker.SN else null
            val version = tracker?.mvi
            val bleVer = tracker?.bvi
            Log.i(
                "PT_SDK",
                "product=$product, serial=$serial, version=$version, bleVer=$bleVer, mac=$mac"
            )
            // Kotlin's toString on a null version gives the text "null", so a reply without
            // tracker info still dispatches an event carrying that string.
            val event = TrackerInfoEvent(
                mac, product, serial, version.toString(), bleVer.toString()
            )
            listener.dispatcher.dispatchEvent(event)
        } else if (msgTAG == ResponseCommand.FT_START.value()) {
            // ready to send firmware file:
            val fiHandler = trackerManager.handler
            val data = fiHandler.firmwareBytes
            // The transfer starts only if firmware bytes are loaded and non-empty; otherwise the
            // FT_START reply has no effect.
            if (data != null && data.isNotEmpty()) {
                fiHandler.startTransfer(data)
            }
        } else if (msgTAG == ResponseCommand.GET_DTC.value()) {
            val response = OutboundMessage(msg)
            if (msg.getStatusCode() == 0) {
                val dtcStr = msg.getResponseValue(ResponseField.DTC)
                val dtcStrArr =
                    dtcStr.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                require(dtcStrArr.size >= 4) { "Invalid DTC format, less than 4 tokens" }
                dtcStrArr[0].toInt()
                "1" == dtcStrArr[1]
                ProtocolType.fromString(dtcStrArr[2])
                val dtc = ArrayList<String>()
                // codes are taken backwards, from the last one down to the token after the count
                val dtcCount = dtcStrArr[3].toInt()
                // Codes follow the four header tokens, so six tokens allow a count of up to 2.
                // With a count of 2, the loop reads index 5 and then index 4.
                require(dtcCount <= dtcStrArr.size - 4) { "Invalid DTC format, count exceeds tokens" }
                var i = dtcCount - 1
                while (i >= 0) {
                    val j = i + 4
                    dtc.add(dtcStrArr[j])
                    --i
                }
            }
            Log.d("PT_SDK", "GetDiagTroubleCodesResponse: $mac, $response")
        } else if (msgTAG == ResponseCommand.CLEAR_STORED_EVENTS.value()) {
            val response = OutboundMessage(msg)
            msg.getStatusCode()
            Log.d("PT_SDK", "ClearStoredEventsResponse: $mac, $response")
        } else if (msgTAG == ResponseCommand.GET_STORED_EVENTS_COUNT.value()) {
            val params = msg.params
            val responseParams: MutableMap<String, String> = HashMap()
            responseParams.putAll(params)
            requireNotNull(
                responseParams[ResponseField.STATUS.value()]
            ) { "Status code not found!" }
            var count: Int? = null
            // The count is parsed only for status 0, and any other status is reported as 0 events.
            // A status-0 reply that lacks EVENTS_COUNT throws from Integer.valueOf.
            if (msg.getStatusCode() == 0) {
                count = Integer.valueOf(responseParams[ResponseField.EVENTS_COUNT.value()])
            }
            val listener = trackerManager.listener
            Log.d("PT_SDK", "GetStoredEventsCountResponse: $mac, $count")
            val event = StoredEventsCount(count ?: 0)
            listener.dispatcher.dispatchEvent(event)
        } else if (msgTAG == ResponseCommand.RETRIEVE_STORED_EVENTS.value()) {
            val response = OutboundMessage(msg)
            msg.getStatusCode()
            Log.d("PT_SDK", "RetrieveStoredEventsResponse: $mac, $response")
        } else if (msgTAG == ResponseCommand.CLEAR_DTC.value()) {
            val response = OutboundMessage(msg)
            msg.getStatusCode()
            Log.d("PT_SDK", "ClearDiagTroubleCodesResponse: $mac, $response")
        } else if (msgTAG == ResponseCommand.GET_SYS_VAR.value()) {
            val response = OutboundMessage(msg)
            if (msg.getStatusCode() == 0) {
                val params = response.params
                val svTag = params[ResponseField.SV_TAG.value()]
                val svVal = params[ResponseField.SV_VAL.value()]
            }
            Log.d("PT_SDK", "GetSystemVarResponse: $mac, $response")
        } else if (msgTAG == ResponseCommand.SET_SYS_VAR.value()) {
            val response = OutboundMessage(msg)
            msg.getStatusCode()
            Log.d("PT_SDK", "SetSystemVarResponse: $mac, $response")
        } else if (msgTAG == ResponseCommand.GET_VEH_INFO.value()) {
            val infoResponse = InfoResponse(
                msg, 1
            )
            // The stored vehicle info is what a later SIF response attaches to the telemetry post.
            // A missing VIN is sent as an empty string.
            val vehicleInfo = infoResponse.info as VehicleInfo?
            trackerManager.vehicleInfo = vehicleInfo
            val listener = trackerManager.listener
            Log.d("PT_SDK", "GetVehicleInfoResponse: $mac, $infoResponse")
            val vin = if (vehicleInfo?.VIN != null) vehicleInfo.VIN else null
            val event = VehicleInfoEvent(vin ?: "")
            listener.dispatcher.dispatchEvent(event)
        } else if (msgTAG == ResponseCommand.SET_SPN.value()) {
            val response = OutboundMessage(msg)
            msg.getStatusCode()
            Log.d("PT_SDK", "ConfigureSPNEventResponse: $mac, $response")
        } else if (msgTAG == ResponseCommand.CONFIG_VDASH.value()) {
            val params = msg.params
            val responseParams: MutableMap<String, String> = HashMap()
            responseParams.putAll(params)
            requireNotNull(
                responseParams[ResponseField.STATUS.value()]
            ) { "Status code not found!" }
            var deviceInfo: DeviceInfoParser? = null
            // Unlike the VDASH event, this reply sends no acknowledgement. It replaces settings
            // only when the status is 0 and the engine data is non-empty.
            if (msg.getStatusCode() == 0
                && !TextUtils.isEmpty(msg.getResponseValue(ResponseField.ENGINE_DATA))
            ) {
                deviceInfo = DeviceInfoParser()
                val data = msg.getResponseValue(ResponseField.ENGINE_DATA)
                require(!TextUtils.isEmpty(data)) { "no engine data found!" }
                deviceInfo.counters = DeviceInfoParser.hexToBytes(data)
            }

            if (deviceInfo != null) {
                trackerManager.settings = deviceInfo.counters as ByteArray
            }
        }
    }
}
