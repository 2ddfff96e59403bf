package lb;

import com.google.android.gms.internal.ads.at1;

import ya.q_2;

public abstract class h_2 {
    public static final q_2 a;

    static {
        // Runs once, when h_2 is first used. Afterwards a always holds g_2.N, after at1.a is
        // called with 3.
        g_2 function = g_2.N;
        at1.a(3, function);
        a = function;
    }
}
