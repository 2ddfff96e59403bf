/*
 * Adapts FlowCollector.emit to a three-argument Kotlin function object, shared through one
 * instance.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The emit function: invoke(collector, value, continuation) calls collector.emit(value, continuation).
 */
public final class EmitFunction extends Lambda implements Function3 {
    public static final EmitFunction INSTANCE = new EmitFunction();

    public EmitFunction() {
        // Arity 3 is what EmitFunctionHolder checks before storing this instance.
        super(3);
    }

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        // Returns whatever emit returns, including the suspension marker when emit suspends.
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
