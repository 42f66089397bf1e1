/*
 * Zero-argument action that does nothing, shared through one companion instance.
 */
package app.ui

internal class EmptyActionLambda : Function0<Unit> {
    override fun invoke() {
        // No Op
    }

    companion object {
        internal val emptyAction = EmptyActionLambda()
    }
}
