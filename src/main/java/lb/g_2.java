package lb;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The emit function: N(collector, value, continuation) calls collector.emit(value, continuation).
 */
public final class g_2 extends Lambda implements Function3 {
    public static final g_2 N = new g_2();

    public g_2() {
        super(3);
    }

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
