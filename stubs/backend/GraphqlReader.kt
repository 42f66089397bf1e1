// Stand-in part: a small GraphQL reader for the backend stand-in (fields, arguments, variables, literals).
package backend

import org.json.JSONArray
import org.json.JSONObject

/** One selected field: [alias] is the answer key, [children] is null for a leaf. */
class Field(val alias: String, val name: String, val args: JSONObject, val children: List<Field>?)

/** Reads one operation (`query`/`mutation`, optional name and variable definitions) into its top-level fields. */
class GraphqlReader(private val s: String, private val vars: JSONObject = JSONObject()) {
    private var i = 0

    fun operation(): List<Field> {
        skip()
        if (i < s.length && s[i] != '{') {
            val kind = name()
            if (kind != "query" && kind != "mutation") fail("Unsupported operation '$kind'")
            skip()
            if (i < s.length && isName(s[i])) name()
            skip()
            // Declared types and default values are skipped without checks, so a variable missing
            // from "variables" reads as null; a GraphQL server validates each variable against its
            // declared type and applies its default.
            if (peek('(')) { // variable definitions: values come from the "variables" object
                var depth = 0
                do { if (s[i] == '(') depth++ else if (s[i] == ')') depth--; i++ } while (depth > 0 && i < s.length)
            }
        }
        return selections()
    }

    /** Reads one value as a JSON value; a GraphQL object literal with bare keys is read too. */
    fun value(): Any {
        skip()
        if (i >= s.length) fail("Unexpected end")
        return when (val c = s[i]) {
            '$' -> { i++; vars.opt(name()) ?: JSONObject.NULL }
            '"' -> string()
            '[' -> { i++; JSONArray().also { a -> while (!peek(']')) a.put(value()); i++ } }
            '{' -> {
                i++
                JSONObject().also { o ->
                    while (!peek('}')) {
                        val key = if (s[i] == '"') string() else name()
                        expect(':'); o.put(key, value())
                    }
                    i++
                }
            }
            else -> when {
                c == '-' || c.isDigit() -> number()
                isName(c) -> when (val n = name()) { "true" -> true; "false" -> false; "null" -> JSONObject.NULL; else -> n }
                else -> fail("Unexpected '$c'")
            }
        }
    }

    private fun selections(): List<Field> {
        expect('{')
        val fields = ArrayList<Field>()
        while (!peek('}')) {
            // Fragment spreads, inline fragments and directives such as @include are not read here
            // and end in an error, though GraphQL allows them in any selection.
            var alias = name()
            var field = alias
            if (peek(':')) { i++; skip(); field = name() }
            val args = JSONObject()
            if (peek('(')) {
                i++
                while (!peek(')')) { val key = name(); expect(':'); args.put(key, value()) }
                i++
            }
            fields += Field(alias, field, args, if (peek('{')) selections() else null)
        }
        i++
        return fields
    }

    private fun string(): String {
        val b = StringBuilder()
        i++
        while (i < s.length && s[i] != '"') {
            if (s[i] == '\\') {
                i++
                when (val e = s[i]) {
                    'n' -> b.append('\n'); 't' -> b.append('\t'); 'r' -> b.append('\r'); 'b' -> b.append('\b'); 'f' -> b.append('\u000c')
                    'u' -> { b.append(s.substring(i + 1, i + 5).toInt(16).toChar()); i += 4 }
                    else -> b.append(e)
                }
            } else b.append(s[i])
            i++
        }
        if (i >= s.length) fail("Unterminated string")
        i++
        return b.toString()
    }

    private fun number(): Number {
        val start = i++
        while (i < s.length && (s[i].isDigit() || s[i] in ".eE+-")) i++
        val t = s.substring(start, i)
        return t.toLongOrNull() ?: t.toDoubleOrNull() ?: fail("Bad number '$t'")
    }

    private fun name(): String {
        skip()
        val start = i
        while (i < s.length && isName(s[i])) i++
        if (start == i) fail(if (i < s.length) "Unexpected '${s[i]}'" else "Unexpected end")
        return s.substring(start, i)
    }

    private fun isName(c: Char) = c == '_' || c.isLetterOrDigit()

    /** Skips blanks, commas and comments, then tells whether the next character is [c]. */
    private fun peek(c: Char): Boolean { skip(); if (i >= s.length) fail("Unexpected end"); return s[i] == c }

    private fun expect(c: Char) { if (!peek(c)) fail("Expected '$c'"); i++ }

    private fun skip() {
        while (i < s.length) {
            when {
                s[i].isWhitespace() || s[i] == ',' -> i++
                s[i] == '#' -> while (i < s.length && s[i] != '\n') i++
                else -> return
            }
        }
    }

    private fun fail(message: String): Nothing = throw IllegalArgumentException("$message at $i")
}
