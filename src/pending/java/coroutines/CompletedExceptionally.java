/*
 * Records the Throwable a job state ended with, plus a handled flag kept as a volatile int so that
 * HANDLED_UPDATER can change it atomically. toString prints the runtime class's simple name
 * followed by the cause in brackets.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally {
   public final Throwable cause;
   // looked up by name through HANDLED_UPDATER
   private volatile int _handled$volatile;
   public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled$volatile");

   public CompletedExceptionally(Throwable cause, boolean handled) {
      super();
      this.cause = cause;
      // true is stored as 1 and false as 0, because the atomic field updater works only on int
      // fields.
      this._handled$volatile = handled ? 1 : 0;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      Class type = this.getClass();
      return builder.append(type.getSimpleName()).append('[').append(this.cause).append(']').toString();
   }
}
