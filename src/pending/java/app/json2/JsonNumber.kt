/*
 * Holds a number in text form, printed as Number(value=...).
 */
package app.json2

import a.a_2

data class JsonNumber(val value: String) : a_2(3) {
    override fun toString(): String = "Number(value=$value)"
}
