package app.logging2

import app.logging.ErrorReporter
import org.kodein.type.TypeReference

/**
 * Captures the type of the `ErrorReporter` logger for the Kodein-backed AppLog holder.
 */
class LoggerTypeToken() : TypeReference<ErrorReporter>() {

    /**
     * The marker argument is ignored; this only delegates to the no-argument constructor.
     */
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()
}
