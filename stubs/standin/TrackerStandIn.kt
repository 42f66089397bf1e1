// Stand-in for the ELD tracker device at the far end of the BLE link (runs under Robolectric).
package standin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_READ
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Replaces the tracker itself. It hooks in where Robolectric's BluetoothGatt shadow stands for the
 * radio: when the phone calls connectGatt on the device with this MAC, the stand-in offers one GATT
 * service (a notify characteristic for frames to the phone, a write characteristic for frames from
 * it, a second write characteristic for firmware packets), connects, reads what the phone writes
 * and sends its own frames as notifications of 20 bytes. Everything above the GATT callback (Nordic
 * BLE, the SDK's frame parser and handlers) runs for real.
 *
 * Wire format, as the SDK parses it: "$CMD&key=value&...\r".
 *
 * Use: `TrackerStandIn(mac, lines).install()` before the phone connects; `play(line)` sends one
 * more reading at any time; [received] holds every frame the phone wrote (requests and ACKs).
 * While the link is up it sends a periodic event (PER) with its readings every five seconds.
 * The script is played in order once the phone subscribes to notifications, one line each:
 *
 *     vin VIN              the VIN answered to the phone's vehicle-info request (RVI)
 *     engine on|off        an engine on/off event (REV, E=EN1/EN0)
 *     speed MPH            set the reading and send a periodic event (PER) with all readings;
 *     odometer MILES       the phone acknowledges each (SEV)
 *     hours ENGINE_HOURS
 *     gps LAT LON
 *     stored N             N events kept on the device: counted on REN, sent as RES on RER
 *     dtc CODE...          trouble codes answered to RDG
 *     wait SECONDS         pause before the next line
 *     disconnect           drop the link
 *
 * Requests answered: RVI, RIF, REN, RER, RDG, RFS (then it takes the firmware packets and reports
 * the file with RFE, then restarts on [upgradeTo] if set); any other request gets its "S.." reply with status 0.
 */
class TrackerStandIn(val mac: String, private val script: List<String>) : BluetoothGattCallback() {
    val received = mutableListOf<String>()
    private val main = Handler(Looper.getMainLooper())
    private val service = BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val notify = BluetoothGattCharacteristic(UUID.randomUUID(), PROPERTY_NOTIFY, PERMISSION_READ)
    private val tx = BluetoothGattCharacteristic(UUID.randomUUID(), PROPERTY_WRITE, PERMISSION_WRITE)
    private val control = BluetoothGattCharacteristic(UUID.randomUUID(), PROPERTY_WRITE, PERMISSION_WRITE)
    private lateinit var gatt: BluetoothGatt
    private lateinit var phone: BluetoothGattCallback
    private val text = StringBuilder()
    private val file = ByteArrayOutputStream()
    private var fileSize = 0
    private var subscribed = false
    private var seq = 0
    private var vin = ""
    private var speed = "0"
    private var odometer = "0"
    private var hours = "0"
    private var gps: List<String>? = null
    private var stored = 0
    private var dtc = listOf<String>()
    private var version = "1.0.0"
    private var connected = false
    /** The main version that a whole firmware file brings: the tracker restarts on it (the link drops). */
    var upgradeTo: String? = null

    init {
        notify.addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), PERMISSION_WRITE))
        listOf(notify, tx, control).forEach { service.addCharacteristic(it) }
    }

    fun install(): TrackerStandIn {
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
        val type = Class.forName("org.robolectric.shadows.ShadowBluetoothDevice\$BluetoothGattConnectionInterceptor")
        shadow(device).call("setGattConnectionInterceptor", Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a ->
            if (m.name == "onNewGattConnection") attach(a[0] as BluetoothGatt)
            null
        })
        return this
    }

    private fun attach(gatt: BluetoothGatt) {
        this.gatt = gatt
        val s = shadow(gatt)
        phone = s.call("getGattCallback") as BluetoothGattCallback
        s.call("setGattCallback", this)
        s.call("addDiscoverableService", service)
        s.call("allowCharacteristicNotification", notify)
        main.post { gatt.connect() }
    }

    fun play(line: String) {
        val w = line.trim().split(Regex("\\s+"))
        when (w[0]) {
            "vin" -> vin = w[1]
            "engine" -> event(if (w[1] == "on") "EN1" else "EN0")
            "speed" -> { speed = w[1]; event("PER") }
            "odometer" -> { odometer = w[1]; event("PER") }
            "hours" -> { hours = w[1]; event("PER") }
            "gps" -> { gps = w.subList(1, 3); event("PER") }
            "stored" -> stored = w[1].toInt()
            "dtc" -> dtc = w.drop(1)
            "disconnect" -> gatt.disconnect()
            else -> throw IllegalArgumentException("unknown reading: $line")
        }
    }

    private fun playFrom(i: Int) {
        if (i >= script.size) return
        val w = script[i].trim().split(Regex("\\s+"))
        if (w[0] == "wait") main.postDelayed({ playFrom(i + 1) }, (w[1].toDouble() * 1000).toLong())
        else { play(script[i]); main.post { playFrom(i + 1) } }
    }

    private fun event(code: String, cmd: String = "REV", live: Int = 1) {
        val now = Date()
        val utc = { f: String -> SimpleDateFormat(f, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(now) }
        val g = gps
        val geo = if (g == null) "0,${utc("HHmmss")},0,0,0,0" else "1,${utc("HHmmss")},${g[0]},${g[1]},0,9"
        send(cmd, "Q" to 1, "E" to code, "N" to ++seq, "D" to utc("yyyyMMdd"), "T" to utc("HHmmss"), "G" to geo,
            "O" to odometer, "H" to hours, "V" to speed, "l" to live)
    }

    private fun send(cmd: String, vararg fields: Pair<String, Any>) {
        val bytes = ("$" + cmd + fields.joinToString("") { "&${it.first}=${it.second}" } + "\r").toByteArray()
        for (i in bytes.indices step 20) {
            val chunk = bytes.copyOfRange(i, minOf(i + 20, bytes.size))
            main.post { phone.onCharacteristicChanged(gatt, notify, chunk) }
        }
    }

    // A frame the phone wrote, without '$' and '\r'.
    private fun handle(frame: String) {
        received += frame
        val cmd = frame.substringBefore('&')
        if (!cmd.startsWith("R")) return
        val fields = frame.split('&').drop(1).associate { it.substringBefore('=') to it.substringAfter('=') }
        val reply = "S" + cmd.substring(1)
        when (cmd) {
            "RVI" -> send(reply, "S" to 0, "v" to vin, "b" to 4)
            "RIF" -> send(reply, "S" to 0, "P" to "PT30", "L" to mac.replace(":", ""), "M" to "1,$version", "B" to "1,1.0.0", "I" to "0")
            "REN" -> send(reply, "S" to 0, "h" to stored)
            "RER" -> { send(reply, "S" to 0); repeat(stored) { event("PER", "RES", 0) }; stored = 0 }
            "RDG" -> send(reply, "S" to 0, "e" to (listOf("0", "1", "4", "${dtc.size}") + dtc).joinToString(","))
            "RFS" -> { fileSize = fields.getValue("Z").toInt(); file.reset(); send(reply, "S" to 0) }
            else -> send(reply, "S" to 0)
        }
    }

    // A firmware packet: header byte (bit 7 last packet, low 5 bits payload length), then the payload.
    private fun packet(p: ByteArray) {
        file.write(p, 1, p[0].toInt() and 0x1f)
        if (p[0].toInt() and 0x80 == 0) return
        send("RFE", "Q" to 1, "u" to if (file.size() == fileSize) 0 else 1)
        upgradeTo?.takeIf { file.size() == fileSize }?.let { version = it; upgradeTo = null; main.postDelayed({ gatt.disconnect() }, 1000) }
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
        val value = c.value.copyOf()
        main.post { phone.onCharacteristicWrite(gatt, c, status) }
        if (c == control) return packet(value)
        text.append(String(value))
        while (text.contains('\r')) {
            val end = text.indexOf("\r")
            handle(text.substring(text.indexOf("$") + 1, end))
            text.delete(0, end + 1)
        }
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
        main.post { phone.onDescriptorWrite(gatt, d, status) }
        if (!subscribed && d.characteristic == notify && d.value[0].toInt() == 1) {
            subscribed = true
            main.post { playFrom(0) }
            main.postDelayed(::periodic, 5000)
        }
    }

    // Like a real tracker, it sends its readings every five seconds while the link is up.
    private fun periodic() {
        if (connected) event("PER")
        main.postDelayed(::periodic, 5000)
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        connected = newState == BluetoothProfile.STATE_CONNECTED
        main.post { phone.onConnectionStateChange(gatt, status, newState) }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        main.post { phone.onServicesDiscovered(gatt, status) }
    }

    private fun shadow(o: Any): Any =
        Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Any::class.java).invoke(null, o)!!

    private fun Any.call(name: String, vararg args: Any?): Any? =
        javaClass.methods.first { it.name == name && it.parameterCount == args.size }.invoke(this, *args)
}
