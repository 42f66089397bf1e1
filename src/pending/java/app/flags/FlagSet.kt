/*
 * Compares flag values by their raw bits and prints them as the listed FlagModes they overlap.
 */
package app.flags

abstract class FlagSet(val bits: Int) {
    
    /**
     * True when the two values share at least one bit, not only when all of mode's bits are set.
     */
    fun includes(mode: FlagSet) = (bits and mode.bits) != 0
    
    final override fun equals(other: Any?): Boolean {
        if (other is FlagSet && bits == other.bits) {
            return true
        }
        
        return false
    }
    
    final override fun hashCode(): Int = bits
    
    // lists the known modes contained in this value, separated by "|"
    override fun toString(): String {
        return listOf<FlagSet>(FlagModes.first, FlagModes.second, FlagModes.third, FlagModes.fourth)
            .filter { f -> includes(f) }
            .joinToString("|")
    }
}
