package app.result

/**
 * An attempt that produced an exception.
 */
data class AttemptException(
    val attempts: Int,
    val exception: Throwable,
) : DatabaseTables() {
    /**
     * Prints as "Exception(...)", dropping the "Attempt" prefix of the class name.
     */
    override fun toString(): String = "Exception(attempts=$attempts, exception=$exception)"
}
