/*
 * Pairs a local name with an optional namespace, formatted as namespace:local when the namespace
 * is present.
 */
package app.inspection.model

data class QualifiedName(val local: String, val namespace: String?) {
    override fun toString() = format()
    fun format(): String = if (namespace != null) "$namespace:$local" else local
}
