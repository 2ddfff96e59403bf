package lb;

import ya.p_2;

/**
 * Context that keeps an exception and delegates every operation to the wrapped context.
 */
public final class d_2 implements sa.h_2 {

    public final Throwable F;
    public final sa.h_2 G;

    public d_2(sa.h_2 context, Throwable exception) {

        F = exception;
        G = context;
    }

    /**
     * Every call forwards to G, so F never affects lookup, combining or folding. F is only stored
     * for whoever reads it.
     */
    @Override
    public final sa.h_2 n(sa.h_2 other) {
        return G.n(other);
    }

    @Override
    public final sa.f_2 o(sa.g_2 key) {
        return G.o(key);
    }

    @Override
    public final sa.h_2 s(sa.g_2 key) {
        return G.s(key);
    }

    @Override
    public final Object v(Object initial, p_2 operation) {
        return G.v(initial, operation);
    }
}
