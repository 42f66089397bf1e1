/*
 * Parses a numeric field whose length must lie between minLength and maxLength; a null bound sets
 * no limit. Equal bounds give the base Parser a fixed length, otherwise null. The length is
 * checked before the digits are read. The parsed int then goes with its length to setter.resolve,
 * and a non-null answer is wrapped in Success.
 */
package app.parsing

import app.parsing.fields.ValueSetter
import app.parsing.issues.ParseIssue
import app.parsing.results.Success
import app.parsing.values.ValueBounds

class RangedNumberParser(
    val minLength: Int?,
    val maxLength: Int?,
    val setter: ValueSetter,
    name: String
) :
    Parser(if (minLength == maxLength) minLength else null, name) {
    init {
        val length = if (minLength == maxLength) minLength else null
        require(minLength == null || minLength in 1..9) { "Invalid length for field $name: $length" }
    }

    override fun parse(context: DatabaseTables, input: String): ParseError? =
        when {
            minLength != null && input.length < minLength -> ParseIssue.ShortInput(minLength)
            maxLength != null && input.length > maxLength -> ParseIssue.LongInput(maxLength)
            else -> {
                when (val parsed = input.toIntOrNull()) {
                    null -> ParseIssue.LongInput(9)
                    else -> setter.resolve(context, ValueBounds(parsed, input.length))?.let { Success(it) }
                }
            }
        }
}
