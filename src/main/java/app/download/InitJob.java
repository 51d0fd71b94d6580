/*
 * Runs as a coroutine body in two steps. The first resume starts collecting the billing source's
 * new-purchase flow into the repository's events and suspends there. The second resume comes after
 * that collection ends; it only checks the result and finishes with Unit.
 */
package app.download;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The job MediaRepository starts when it is built: hands each purchase that the billing source
 * completes on to the repository's events, for as long as the process lives.
 */
public final class InitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaRepository repository;
    public int label;

    public InitJob(MediaRepository repository, Continuation<? super InitJob> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
    }

    /**
     * Each start builds a fresh instance, so every launch has its own label starting at 0; invoke
     * then runs that instance with Unit as its first result.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new InitJob(repository, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InitJob) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // label is the resume point. It is 0 on first entry and is set to 1 before collect, so a
        // resume after suspension lands in case 1; any other value throws.
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // When collect suspends it returns the COROUTINE_SUSPENDED marker, which is passed
                // up so that the job is resumed later in case 1.
                if (repository.billing.getNewPurchases().collect(repository.events, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
