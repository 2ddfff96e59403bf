/*
 * Holds the shared emit function as a Function3 in a static field, set once when the class
 * initialises.
 */
package app.flow;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class EmitFunctionHolder {
    public static final Function3 emitFun;

    static {
        // Runs once, when EmitFunctionHolder is first used. Afterwards emitFun always holds
        // EmitFunction.INSTANCE, once it is checked to be a function of three arguments.
        EmitFunction function = EmitFunction.INSTANCE;
        // Throws if the instance is not a function of three arguments, which fails class
        // initialisation.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 3);
        emitFun = function;
    }
}
