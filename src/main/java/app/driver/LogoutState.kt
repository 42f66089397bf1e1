package app.driver

data class LogoutState(
    val mode: LogoutMode,
    val isLogout: Boolean,
) {
    /**
     * Uses the fixed label State instead of the class name.
     */
    override fun toString(): String = "State(mode=$mode, isLogout=$isLogout)"
}

/** Where a logout stands; its stream on the bus starts at Init. */
enum class LogoutMode { Init }
