/*
 * Identifies a device by id and DeviceType. Its equals, hashCode and toString are written by hand
 * so that they include a computed name property.
 */
package app.result2

import eld.model.DeviceType

data class LocalDevice(
                       val id: String,
                       val type: DeviceType) {

    // The device name is always empty.
    private val name: String
        get() = ""

    /**
     * Two devices are equal only when name, id and type all match.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is LocalDevice) return false
        if(name != other.name) return false
        if(id != other.id) return false
        if(type != other.type) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, multiplying by 31 at each step, so
     * equal devices produce equal hashes.
     */
    override fun hashCode(): Int {
        var res = name.hashCode()
        res = 31 * res + id.hashCode()
        res = 31 * res + type.hashCode()
        return res
    }

    override fun toString(): String {
        return "LocalDevice(name=$name, id=$id, type=$type)"
    }
}
