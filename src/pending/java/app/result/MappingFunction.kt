/*
 * Function object with two shared instances. FIRST_MAPPER wraps the a field of a B3.c_2 in
 * DispatchLambda kind 4, and SECOND_MAPPER wraps the a field of an m_2 in kind 5.
 */
package app.result

import app.dispatch.DispatchLambda
import B3.m_2
import kotlin.jvm.internal.Lambda

class MappingFunction : Lambda<Any?>, (Any) -> Any? {
    /**
     * An argument of the wrong type for this instance's kind fails the cast with
     * ClassCastException.
     */
    override fun invoke(p1: Any): Any? = when (kind) {
        0 -> DispatchLambda(4, (p1 as B3.c_2).a)
        else -> DispatchLambda(5, (p1 as m_2).a)
    }

    val kind: Int

    constructor(arity: Int, kind: Int) : super(arity) {
        this.kind = kind
    }

    companion object {
        @JvmField
        val FIRST_MAPPER = MappingFunction(1, 0)

        @JvmField
        val SECOND_MAPPER = MappingFunction(1, 1)
    }
}
