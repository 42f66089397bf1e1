/*
 * Holds a list of trailer numbers; toString prints it as Input(...).
 */
package app.hos.config

data class TrailerNumberInput (
    val trailerNumber: List<String>
) {
    override fun toString(): String = "Input(trailerNumber=$trailerNumber)"
}
