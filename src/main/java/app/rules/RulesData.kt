/*
 * Immutable record of a title, selected value, optional option list and editable flag.
 */
package app.rules

data class RulesData(
    val title: String,
    val selectedValue: String,
    val options: List<String>?,
    val isEditable: Boolean,
)
