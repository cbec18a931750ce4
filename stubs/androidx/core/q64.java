// Stand-in for Play Billing's internal purchases broadcast receiver (not served by Maven): r64 registers it for the
// purchase broadcasts; it hands nothing on, so no purchase is ever reported through it.
package androidx.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class q64 extends BroadcastReceiver {
    private final PurchasesUpdatedListener updatesListener;
    private boolean registered;

    public q64(r64 owner, o54 listener, e54 config, Object unused) {
        this.updatesListener = null;
    }

    public q64(r64 owner, PurchasesUpdatedListener updatesListener, h5 billingListener, e54 config, Object unused) {
        this.updatesListener = updatesListener;
    }

    public static o54 a(q64 receiver) {
        return null;
    }

    public static PurchasesUpdatedListener b(q64 receiver) {
        return receiver.updatesListener;
    }

    public void c(Context context, IntentFilter filter) {
        if (!registered) {
            context.registerReceiver(this, filter);
            registered = true;
        }
    }

    public void d(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
