/*
 * A string-to-string function type with two instances that both wrap their argument in double
 * quotes, turning abc into "abc".
 */
package app.hos.config

fun interface QuoteString: (String) -> String {
    companion object {
        @JvmField
        val quoteStrings = QuoteString { string ->
            "\"$string\""
        }

        @JvmField
        val quoteStringsAlt = QuoteString { string ->
            "\"$string\""
        }
    }
}
