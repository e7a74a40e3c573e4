package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for compat.ReceiverCompat (an outside helper that the registry does not serve): registers
 * a runtime broadcast receiver for the app's own broadcasts (its PendingIntents included), as a
 * not-exported receiver where the platform asks for the flag (Android 13 and later).
 */
public final class ReceiverCompat {

    private ReceiverCompat() {
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
