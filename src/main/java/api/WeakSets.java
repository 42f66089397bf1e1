/*
 * Declares no members; its static initializer only builds a set backed by a WeakHashMap.
 */
package api;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class WeakSets {
   static {
      Collections.newSetFromMap(new WeakHashMap<>());
   }
}
