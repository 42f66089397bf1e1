/*
 * Continuation state for a suspending read. invokeSuspend stores the resumed result, sets the
 * label's sign bit, and calls Functions.readBytes again with this object as the continuation.
 */
package app.xmlerror;

import shared.Functions;

public final class SuspendParser extends z7.c_2 {
   public Object result;
   public int label;
   public byte[] bytes;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // sign bit marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return Functions.readBytes(null, this);
   }

   public SuspendParser(x7.d_2 $completion) {
      super($completion);
   }
}
