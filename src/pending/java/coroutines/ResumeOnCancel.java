/*
 * Completion handler that, when invoked, reads the job's current state and completes the select
 * target with that job and a result derived from the state.
 */
package coroutines;

import selects.SelectTarget;
import selects.SelectTargetImpl;

public final class ResumeOnCancel extends CompletionHandlerNode {
   public final StatefulJob $job;
   public final SelectTarget $continuation;

   public ResumeOnCancel(StatefulJob job, SelectTarget continuation) {
      super();
      this.$job = job;
      this.$continuation = continuation;
   }

   @Override
   public final void invoke(Throwable cause) {
      // The continuation is cast to SelectTargetImpl, so passing any other SelectTarget
      // implementation fails here with a ClassCastException.
      Object it = this.$job.getState();
      // exceptional completions are passed on as they are, other states are unboxed first
      Object result = it instanceof CompletedExceptionally ? it : CoroutineLauncher.unboxState(it);
      ((SelectTargetImpl)this.$continuation).complete(this.$job, result);
   }
}
