/*
 * Wraps a coroutine context together with a throwable. Lookups and folds see only the wrapped
 * context, and the throwable is held in a public field.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Context that keeps an exception and delegates every operation to the wrapped context.
 */
public final class DownstreamExceptionContext implements CoroutineContext {

    public final Throwable exception;
    public final CoroutineContext context;

    public DownstreamExceptionContext(CoroutineContext context, Throwable exception) {

        this.exception = exception;
        this.context = context;
    }

    /**
     * Every call forwards to context, so exception never affects lookup, combining or folding. The
     * exception is only stored for whoever reads it.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        // The result is the wrapped context's own combination, so neither the wrapper nor its
        // exception is carried into it.
        return context.plus(other);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // This also returns an unwrapped context.
        return context.minusKey(key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return context.fold(initial, operation);
    }
}
