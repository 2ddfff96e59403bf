package lb;

/**
 * Continuation that ignores every result.
 */
public final class e_2 implements sa.d_2 {
    /**
     * Single shared instance. h discards every result passed to it.
     */
    public static final e_2 F = new e_2();

    @Override
    public final sa.h_2 getContext() {
        return sa.i_2.F;
    }

    @Override
    public final void h(Object result) {
    }
}
