/*
 * Resume frame for SyncCoordinator.modifyBeforeCompletion_gIAlu_s. Resuming stores the result,
 * sets the label's top bit, and re-enters that method with null and itself.
 */
package app.sync;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModifyBeforeCompletionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncCoordinator owner;

    public ModifyBeforeCompletionContinuation(SyncCoordinator syncCoordinator, Continuation continuation) {
        super(continuation);
        this.owner = syncCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object modifyBeforeCompletion = this.owner.modifyBeforeCompletion_gIAlu_s(null, this);
        // The suspended marker is returned unchanged, and any other value comes back boxed in a
        // Result.
        return modifyBeforeCompletion == CoroutineSingletons.COROUTINE_SUSPENDED ? modifyBeforeCompletion : new Result(modifyBeforeCompletion);
    }
}
