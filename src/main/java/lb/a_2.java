package lb;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class a_2 extends CancellationException {

    /**
     * Transient, so F is not serialized with the exception.
     */
    public final transient FlowCollector F;

    public a_2(FlowCollector owner) {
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
