/*
 * Gives a class's direct supertypes as graph neighbors, dropping any supertype whose declaration
 * is not a class descriptor.
 */
package valdarex

import descriptors.ClassDescriptor
import graph.Neighbors

public object SupertypeEdges : Neighbors<ClassDescriptor> {
  override fun getNeighbors(current: ClassDescriptor): Iterable<ClassDescriptor> {
    return current.typeConstructor.supertypes
      .asSequence()
      .mapNotNull { it.constructor.declarationDescriptor as? ClassDescriptor }
      .asIterable()
  }
}
