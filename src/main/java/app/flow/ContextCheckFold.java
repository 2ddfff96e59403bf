/*
 * A fold step over the emitting coroutine's context that checks each element against
 * collector.collectContext. The caller seeds the fold with a count. The result is the number of
 * matching elements, or a negative number once any non-job element differs. A Job element passes
 * when walking up through scope coroutines reaches the expected job; any other job throws. For
 * example, say collectContext holds job J and dispatcher D, and the emission comes from scope S,
 * whose parent is J, on the same D. The fold then goes 0, 1, 2.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class ContextCheckFold extends Lambda implements Function2 {

    public final SafeCollector collector;

    public ContextCheckFold(SafeCollector collector) {
        super(2);
        this.collector = collector;
    }

    /**
     * Fold step. It adds 1 for each element that is the same as the one collector.collectContext
     * holds under that key, and returns Integer.MIN_VALUE on a mismatch. For example, two matches
     * give 2.
     */
    @Override
    public final Object invoke(Object count, Object element) {

        int nextCount = ((Number) count).intValue();

        CoroutineContext.Element elem = (CoroutineContext.Element) element;

        CoroutineContext.Key key = elem.getKey();

        // Null when collectContext has no element under this key; for non-job elements that counts
        // as a mismatch.
        CoroutineContext.Element ctxElem = collector.collectContext.get(key);

        int result;
        if (key == Job.Key) {

            Job expectedJob = (Job) ctxElem;
            Job actualJob = (Job) elem;

            Job flowJob = null;
            Job current = actualJob;

            // Walk up the parents of the emitting job until the expected job or a non-scope job is reached.
            while (true) {
                // The walk ran past the top without meeting a non-scope job, so flowJob stays
                // null, which matches only a null expected job.
                if (current == null) {
                    flowJob = null;
                    break;
                }
                if (current == expectedJob) {
                    flowJob = current;
                    break;
                }

                // Scope coroutines are skipped by moving to their parent. So an emission from a
                // nested scope of the expected job still counts as that job's own.
                if (current instanceof ScopeCoroutine) {
                    JobSupport flowNode = (JobSupport) current;
                    ChildHandle job = flowNode.getParentHandle$kotlinx_coroutines_core();
                    // A scope with no parent handle ends the walk at null.
                    current = job != null ? job.getParent() : null;
                } else {
                    flowJob = current;
                    break;
                }
            }

            // Any job reached other than the expected one, including null, means the emission came
            // from a different coroutine.
            if (flowJob != expectedJob) {
                throw new IllegalStateException(
                        ("Flow invariant is violated:\n\t\t"
                                + "Emission from another coroutine is detected.\n\t\t"
                                + "Child of " + flowJob + ", expected child of " + expectedJob + ".\n\t\t"
                                + "FlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t"
                                + "To mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
            }

            // A null expected job adds nothing to the count.
            result = expectedJob == null ? nextCount : nextCount + 1;
        } else {
            // Non-job elements must be the very same instance. Equal but distinct objects count as
            // a mismatch.
            if (elem != ctxElem) {
                // Later additions of 1 leave Integer.MIN_VALUE negative, so one mismatch marks the
                // whole fold.
                result = Integer.MIN_VALUE;
            } else {
                result = nextCount + 1;
            }
        }

        return result;
    }
}
