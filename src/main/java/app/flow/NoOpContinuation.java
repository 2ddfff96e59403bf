/*
 * One shared, stateless continuation: a suspend call given it runs with an empty context, and its
 * result is dropped.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation that ignores every result.
 */
public final class NoOpContinuation implements Continuation {
    /**
     * Single shared instance. resumeWith discards every result passed to it.
     */
    public static final NoOpContinuation INSTANCE = new NoOpContinuation();

    @Override
    public final CoroutineContext getContext() {
        // The empty context has no job or dispatcher, so code resumed here sees neither.
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
