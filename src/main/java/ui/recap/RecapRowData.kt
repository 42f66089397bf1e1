/*
 * Holds one recap row's three display strings: label, date and value.
 */
package ui.recap

data class RecapRowData(
    val title: String, val date: String, val value: String
)
