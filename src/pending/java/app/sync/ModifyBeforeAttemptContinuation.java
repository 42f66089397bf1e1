/*
 * Resume frame for SyncCoordinator.modifyBeforeAttemptCompletion_gIAlu_s. On resume it saves the
 * result, sets the label's sign bit, and calls that method again with a null first argument and
 * itself.
 */
package app.sync;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModifyBeforeAttemptContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncCoordinator owner;

    public ModifyBeforeAttemptContinuation(SyncCoordinator syncCoordinator, Continuation continuation) {
        super(continuation);
        this.owner = syncCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object modifyBeforeAttemptCompletion = this.owner.modifyBeforeAttemptCompletion_gIAlu_s(null, this);
        // COROUTINE_SUSPENDED passes through as it is, and any other value is wrapped in a Result.
        return modifyBeforeAttemptCompletion == CoroutineSingletons.COROUTINE_SUSPENDED ? modifyBeforeAttemptCompletion : new Result(modifyBeforeAttemptCompletion);
    }
}
