/*
 * Wraps a name as a string, printed as Name(value=...).
 */
package app.json2

import a.a_2

data class JsonName(val value: String) : a_2(3) {
    override fun toString(): String = "Name(value=$value)"
}
