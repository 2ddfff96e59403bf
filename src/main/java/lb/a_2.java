package lb;

import java.util.concurrent.CancellationException;

import kb.c_2;

public final class a_2 extends CancellationException {

    /**
     * Transient, so F is not serialized with the exception.
     */
    public final transient c_2 F;

    public a_2(c_2 owner) {
        super("Flow was aborted, no more elements needed");
        F = owner;
    }

    /**
     * Skips capturing a stack trace, which keeps creating and throwing this exception cheap.
     */
    @Override
    public final Throwable fillInStackTrace() {
        // The stack trace is left empty.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
