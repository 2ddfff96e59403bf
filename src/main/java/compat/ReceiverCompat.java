/*
 * A single static helper that registers a runtime broadcast receiver as not exported.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers a receiver on API 33 and later, where a runtime receiver must say whether other apps
 * may reach it. The app's own broadcasts reach it either way.
 */
public final class ReceiverCompat {
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching the receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
