package app.result

/**
 * An attempt that produced a response.
 */
data class AttemptResponse(val attempts: Int, val response: Any?) : DatabaseTables() {
    /**
     * Prints as "Response(...)", dropping the "Attempt" prefix of the class name.
     */
    override fun toString(): String = "Response(attempts=$attempts, response=$response)"
}
