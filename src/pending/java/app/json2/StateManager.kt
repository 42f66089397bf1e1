/*
 * Holds a list of JsonWriteState values that starts with Initial and a list of pending mutation
 * objects, with equality, hashing and text built from both lists.
 */
package app.json2

class StateManager {
    public final val pendingMutations: MutableList<Any>
    public final val state: MutableList<JsonWriteState>

    init {
        this.state = mutableListOf(JsonWriteState.Initial)
        this.pendingMutations = ArrayList<Any>()
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StateManager) {
            return false
        }
        val v: StateManager = other
        if (!(this.state == v.state)) {
            return false
        }
        if (!(this.pendingMutations == v.pendingMutations)) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // Multiplies the state hash by 31 and adds the mutation hash, matching equals, which
        // compares both lists by content.
        val i: Int = this.state.hashCode() * 31
        return i + this.pendingMutations.hashCode()
    }

    public override fun toString(): String {
        return "StateManager(state=" + this.state + ", pendingMutations=" + this.pendingMutations + ")"
    }
}
