/*
 * Wraps a string value, printed as String(value=...).
 */
package app.json2

import a.a_2

data class JsonString(val value: String) : a_2(3) {
    override fun toString(): String = "String(value=$value)"
}
