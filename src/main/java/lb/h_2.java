package lb;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class h_2 {
    public static final Function3 a;

    static {
        // Runs once, when h_2 is first used. Afterwards a always holds g_2.N, once it is checked
        // to be a function of three arguments.
        g_2 function = g_2.N;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 3);
        a = function;
    }
}
