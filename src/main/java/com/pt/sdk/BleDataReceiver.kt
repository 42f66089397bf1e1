/*
 * Collects text from incoming BLE notifications and turns it into protocol frames for
 * TrackerBleCallbacks. Each chunk is appended under the sdkState lock to the shared buffer. Frames
 * are then pulled with nextFrame. A command starting with "R" goes to handleEvent, one starting
 * with "S" goes to handleResponse, and any other command is dropped. An exception thrown while
 * parsing or handling is logged and resets sdkState.
 */
package com.pt.sdk

import android.bluetooth.BluetoothDevice
import no.nordicsemi.android.ble.data.Data as Message

class BleDataReceiver(val handler: TrackerBleCallbacks) {
    /**
     * 处理蓝牙设备接收到的数据
     *
     * @param device 发送数据的蓝牙设备
     * @param msg 收到的消息
     */
    fun processReceivedData(device: BluetoothDevice?, msg: Message?) {
        // 数据有效性校验
        if (device == null || msg == null) return
        val data = msg.value
        if (data == null || data.isEmpty()) return
        // LOG消息处理
        val trackerManager = handler.trackerManager
        val msgTAG = msg.getStringValue(0)
        trackerManager.logMessage("\"$msgTAG\" received")
        synchronized(handler.trackerManager.sdkState) {
            // 将接收到的字节数据添加到状态缓冲区
            handler.trackerManager.sdkState.buffer.append(String(data))
        }
        // 循环处理缓冲区中的所有完整数据帧
        try {
            // The loop runs until nextFrame yields null, so one notification can dispatch several
            // frames or none.
            var ft = handler.trackerManager.sdkState.nextFrame()
            while (ft != null) {
                // 根据数据帧类型进行不同处理
                if (ft.command.startsWith("R")) {
                    handler.handleEvent(device, PtMessage(ft, 0))
                    handler.trackerManager.logMessage("\"$msgTAG\" received")
                } else if (ft.command.startsWith("S")) {
                    handler.handleResponse(device, PtMessage(ft))
                    handler.trackerManager.logMessage("\"$msgTAG\" received")
                }
                ft = handler.trackerManager.sdkState.nextFrame()
            }
        } catch (e: Exception) {
            // 处理帧解析异常，记录异常并重置状态
            handler.trackerManager.logMessage("\"$msgTAG\" received: $e")
            handler.trackerManager.sdkState.reset()
        }
    }
}
