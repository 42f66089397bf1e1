/*
 * Immutable page of items with a more-available flag and unread count.
 */
package r6

data class DataStore<T>(
    val list: List<T>,
    val hasMore: Boolean,
    val unread: Int,
)
