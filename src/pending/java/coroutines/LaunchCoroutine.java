/*
 * Coroutine whose continuation is built once in the constructor from the block, with this object
 * passed as both remaining arguments. startCoroutine starts that continuation through
 * Functions.startCancellable.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import shared.Functions;

public final class LaunchCoroutine extends LongBreakInfo {
   public final x7.d_2 continuation;

   public LaunchCoroutine(x7.i_2 parentContext, final Function2 block) {
      super(parentContext, true, false);
      this.continuation = J9.l_2.q(block, this, this);
   }

   @Override
   public final void startCoroutine() {
      Functions.startCancellable(this.continuation, this);
   }
}
