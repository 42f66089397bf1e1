/*
 * Runs one of three searches during a descriptor traversal, selected by mode, and keeps the
 * outcome in the shared state that getResult reads. Mode 0 captures the first callable descriptor
 * a predicate accepts. Mode 1 classifies a computed member signature against fixed signature sets.
 * Other modes record whether any node matched a predicate. In each mode, shouldContinue turns
 * false once the outcome is settled, which stops the traversal early.
 */
package app.galvatia

import app.descriptors.CallableDescriptor
import app.descriptors.ClassDescriptor
import app.jvmmapping.MemberSignatureSets
import app.jvmmapping.MemberStatus
import app.signatures.JvmSignatures
import app.traversal.NodeHandler
import java.io.Serializable
import kotlin.jvm.internal.Ref

class DescriptorVisitor(
    private val data: Any?,
    private val state: Serializable,
    private val mode: Int
) : NodeHandler<Any?, Any?>() {

    /**
     * Builds mode 0, storing the predicate as data and the ref as state.
     */
    constructor(state: Ref.ObjectRef<Any?>, data: (CallableDescriptor) -> Boolean) : this(data, state, 0)

    override fun visit(descriptor: Any?) {
        when (this.mode) {
            0 -> {
                val concreteDescriptor = descriptor as CallableDescriptor
                val holder = this.state as Ref.ObjectRef<Any?>
                // The null check keeps the first match, so later accepted descriptors do not
                // overwrite it.
                if (holder.element == null && (this.data as (CallableDescriptor) -> Boolean)(concreteDescriptor)) {
                    holder.element = concreteDescriptor
                }
            }
        }
    }

    override fun shouldContinue(descriptor: Any?): Boolean =
        when (this.mode) {
            0 -> {
                descriptor as CallableDescriptor
                (this.state as Ref.ObjectRef<Any?>).element == null
            }
            1 -> {
                descriptor as ClassDescriptor
                val classId = JvmSignatures.computeSignature(descriptor, data as String)
                val holder = this.state as Ref.ObjectRef<Any?>
                when {
                    // The sets are checked in this order, so a signature found in several sets
                    // becomes HIDDEN before VISIBLE before DROP. If no set matches, the result
                    // falls back to NOT_CONSIDERED.
                    MemberSignatureSets.hiddenSignatures.contains(classId) -> holder.element = MemberStatus.HIDDEN
                    MemberSignatureSets.visibleSignatures.contains(classId) -> holder.element = MemberStatus.VISIBLE
                    MemberSignatureSets.droppedSignatures.contains(classId) -> holder.element = MemberStatus.DROP
                }
                holder.element == null
            }
            else -> {
                val boolState = state as BooleanArray
                if ((data as (Any?) -> Boolean)(descriptor)) {
                    boolState[0] = true
                }
                !boolState[0]
            }
        }

    override fun getResult(): Any? =
        when (mode) {
            0 -> (state as Ref.ObjectRef<Any?>).element as CallableDescriptor?
            1 -> (state as Ref.ObjectRef<Any?>).element as MemberStatus? ?: MemberStatus.NOT_CONSIDERED
            else -> (state as BooleanArray)[0]
        }
}
