package app.adapters

/** Runs [block] and post-processes its result according to [caseIndex]. */
class ThunkWrapper(val caseIndex: Int, val block: () -> Any?) : () -> Any? {
    /**
     * The cases here run block for its effect; the others wait in src/pending.
     */
    override fun invoke(): Any? = when (caseIndex) {
        2, 3 -> {
            block()
            // These cases run block only for its effect and discard its value.
            Unit
        }
        else -> block()
    }
}
