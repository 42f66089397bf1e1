/*
 * Graph-walk handler over class descriptors that adds members chosen from static scopes to the
 * shared result set. It skips the start class and does not descend below any class whose scope was
 * collected. It yields Unit, so callers read the set directly.
 */
package valdarex

import descriptors.ClassDescriptor
import graph.NodeHandler
import lazydescriptors.LazyClassDescriptor
import scopes.ResultWrapper

internal class ScopeCollector(startClass: LazyClassDescriptor, val result: MutableSet<Any>,
        val membersSelector: (ResultWrapper) -> Collection<Any>) : NodeHandler<ClassDescriptor>() {
  val startClass: ClassDescriptor = startClass

  override fun beforeChildren(current: ClassDescriptor): Boolean {
    if (current !== startClass) {
      val staticScope = current.staticScope
      if (staticScope is StaticScope) {
        val scope = membersSelector(staticScope)
        result.addAll(scope)
        // Stop descending once a static scope has been collected
        return false
      }
    }

    return true
  }

  override fun result() = Unit
}
