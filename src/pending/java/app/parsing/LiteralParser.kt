/*
 * Succeeds, returning null, only when the input equals expected exactly; any other input gives
 * ExpectedStringMismatch.
 */
package app.parsing

import app.common.ExpectedStringMismatch

class LiteralParser(private val expected: String) :
    Parser(expected.length, "the predefined string $expected") {
    override fun parse(context: DatabaseTables, input: String): ParseError? {
        return if (input == expected) null else ExpectedStringMismatch(expected)
    }
}
