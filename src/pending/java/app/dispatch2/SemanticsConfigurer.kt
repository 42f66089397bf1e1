/*
 * Fills a semantics receiver for a scrollable collection. It marks the receiver as a traversal
 * group and registers the key-to-index function. It then sets the scroll range on the vertical or
 * horizontal axis and records the collection info.
 */
package app.dispatch2

import app.lazylist.ScrollToIndexAction
import app.semantics.AccessibilityAction
import app.semantics.CollectionInfo
import app.semantics.ScrollAxisRange
import app.semantics.SemanticsActions
import app.semantics.SemanticsProperties
import app.semantics.SemanticsReceiver

class SemanticsConfigurer(
    private val lambda: MultiActionFunction,
    private val vertical: Boolean,
    private val descriptor: ScrollAxisRange,
    private val scrollBy: ScrollByAction?,
    private val scrollToIndex: ScrollToIndexAction?,
    private val collectionInfo: CollectionInfo
) : Function1<SemanticsReceiver, Unit> {

    override fun invoke(p1: SemanticsReceiver) {
        SemanticsProperties.isTraversalGroup.setValue(p1, java.lang.Boolean.TRUE)
        p1.set(SemanticsProperties.indexForKey, lambda)
        if (vertical) {
            SemanticsProperties.verticalScrollAxisRange.setValue(p1, descriptor)
        } else {
            SemanticsProperties.horizontalScrollAxisRange.setValue(p1, descriptor)
        }
        // Each scroll action is set only when it was provided, so a null action stays unset
        // instead of being registered empty; both actions are given a null label.
        if (scrollBy != null) {
            p1.set(SemanticsActions.scrollBy, AccessibilityAction(null, scrollBy))
        }
        if (scrollToIndex != null) {
            p1.set(SemanticsActions.scrollToIndex, AccessibilityAction(null, scrollToIndex))
        }
        SemanticsProperties.collectionInfo.setValue(p1, collectionInfo)
    }
}
