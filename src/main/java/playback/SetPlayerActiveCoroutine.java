package playback;

import java.util.List;

import app.media.Post;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Tells the view model that the screen's player was created or released. A new player gets the
 * loaded list again, so that the page shown is handed to it; a released one needs nothing more.
 */
public final class SetPlayerActiveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel viewModel;
    public final boolean active;

    public SetPlayerActiveCoroutine(PlayerViewModel viewModel, boolean active,
                                    Continuation<? super SetPlayerActiveCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.active = active;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is thrown here, before any state is touched.
        ResultKt.throwOnFailure(result);
        PlayerViewModel viewModel = this.viewModel;
        List<Post> posts = viewModel.items.getValue();
        // LiveData dispatches a set value even when it is the same list, so observers run again
        // and hand the new player the page shown. Before the list is loaded there is nothing to
        // resend.
        if (this.active && posts != null) {
            viewModel.items.setValue(posts);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh copy with the same view model and flag.
        return (Continuation) new SetPlayerActiveCoroutine(this.viewModel, this.active, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetPlayerActiveCoroutine) (Continuation) create(coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
