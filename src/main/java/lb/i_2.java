package lb;

import hb.a1_2;
import hb.j_2;
import hb.r0_2;

import mb.s_2;

import ya.p_2;

public final class i_2 extends za.g_2 implements p_2 {

    public final f_2 G;

    public i_2(f_2 collector) {
        super(2);
        G = collector;
    }

    /**
     * Fold step. It adds 1 for each element that is the same as the one G.J holds under that key,
     * and returns Integer.MIN_VALUE on a mismatch. For example, two matches give 2.
     */
    @Override
    public final Object f(Object count, Object element) {

        int nextCount = ((Number) count).intValue();

        sa.f_2 elem = (sa.f_2) element;

        sa.g_2 key = elem.getKey();

        sa.f_2 ctxElem = G.J.o(key);

        int result;
        if (key == q9.e_2.Q) {

            r0_2 expectedJob = (r0_2) ctxElem;
            r0_2 actualJob = (r0_2) elem;

            r0_2 flowJob = null;
            r0_2 current = actualJob;

            // Walk up the parents of the emitting job until the expected job or a non-scope job is reached.
            while (true) {
                if (current == null) {
                    flowJob = null;
                    break;
                }
                if (current == expectedJob) {
                    flowJob = current;
                    break;
                }

                // s_2 jobs are skipped by moving to their parent. So an emission from a nested
                // scope of the expected job still counts as that job's own.
                if (current instanceof s_2) {
                    a1_2 flowNode = (a1_2) current;
                    j_2 job = (j_2) a1_2.G.get(flowNode);
                    current = job != null ? job.getParent() : null;
                } else {
                    flowJob = current;
                    break;
                }
            }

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
                result = Integer.MIN_VALUE;
            } else {
                result = nextCount + 1;
            }
        }

        return result;
    }
}
