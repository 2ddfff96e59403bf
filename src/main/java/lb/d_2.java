package lb;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Context that keeps an exception and delegates every operation to the wrapped context.
 */
public final class d_2 implements CoroutineContext {

    public final Throwable F;
    public final CoroutineContext G;

    public d_2(CoroutineContext context, Throwable exception) {

        F = exception;
        G = context;
    }

    /**
     * Every call forwards to G, so F never affects lookup, combining or folding. F is only stored
     * for whoever reads it.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return G.plus(other);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return G.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return G.minusKey(key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return G.fold(initial, operation);
    }
}
