/*
 * Formats a failure as its position, then its message in quotes.
 */
package app.parsing

object PositionDescriber : (PositionedFailure) -> String {
    override fun invoke(failure: PositionedFailure) =
        "position ${failure.position}: '${failure.message()}'"
}
