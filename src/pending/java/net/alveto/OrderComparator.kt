package net.alveto

import encoding.HeaderName
import app.cognito.serialization.compareStrings
import tuples.NamedProperty
import java.util.Locale

// order selects what is compared: 0 map entries by encoded key, 1 encoded names, 2 map entries by lower-cased key, else the first value
internal class OrderComparator(private val order: Int) : Comparator<Any> {
  /**
   * The casts assume the element type that matches order; a wrong pairing throws
   * ClassCastException.
   */
  override fun compare(a: Any?, b: Any?): Int = when (order) {
    0 -> compareStrings(((a as Map.Entry<*, *>).key as HeaderName).normalized, ((b as Map.Entry<*, *>).key as HeaderName).normalized)
    1 -> compareStrings((a as HeaderName).normalized, (b as HeaderName).normalized)
    // Lower-casing with Locale.ROOT keeps the order independent of the device locale.
    2 -> compareStrings(((a as Map.Entry<*, *>).key as String).lowercase(Locale.ROOT), ((b as Map.Entry<*, *>).key as String).lowercase(Locale.ROOT))
    else -> compareStrings((a as NamedProperty<*, *>).first as String?, (b as NamedProperty<*, *>).first as String?)
  }
}
