/*
 * Header map builder that can copy itself and wrap its values into Headers.
 */
package http

import app.cognito.serialization.copyMap
import builders.BluetoothConnection
import copying.Copyable

class HeadersBuilder(size: Int) : BluetoothConnection<String, MutableList<String>>(size), Copyable {
    override fun copy(): Any {
        // The copy starts at size 4 and receives every entry from copyMap of this builder's
        // values.
        val map = values.copyMap()
        val out = HeadersBuilder(4)
        out.values.putAll(map)
        return out
    }

    fun build(): Headers = Headers(values)

    override fun toString(): String = "HeadersBuilder ${values.entries} "
}
