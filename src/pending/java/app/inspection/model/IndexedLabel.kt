/*
 * Pairs an index with a nullable label, printed as "label (index)", for example "null (3)" when
 * the label is null.
 */
package app.inspection.model

data class IndexedLabel(override val index: Int, val label: String?) : IndexedItem() {
    override fun toString(): String {
        return "$label ($index)"
    }
}
