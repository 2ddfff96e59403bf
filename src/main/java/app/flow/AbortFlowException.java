/*
 * A cancellation exception that stops a flow early and carries the collector that threw it.
 * Because it is a CancellationException, coroutine code treats it as cancellation rather than as
 * failure.
 */
package app.flow;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class AbortFlowException extends CancellationException {

    /**
     * Transient, so owner is not serialized with the exception.
     */
    public final transient FlowCollector owner;

    public AbortFlowException(FlowCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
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
