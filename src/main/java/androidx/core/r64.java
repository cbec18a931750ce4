/*
 * Holds a context and a q64 helper built from the given listeners and config. c returns the
 * helper's purchases-updated listener, and d passes the context to the helper. e passes the helper
 * an IntentFilter for the billing purchases-updated and alternative-billing actions.
 */
package androidx.core;

import com.android.billingclient.api.PurchasesUpdatedListener;

import android.content.Context;
import android.content.IntentFilter;

public final class r64 {
    public final Context a;
    public final q64 b;

    public r64(Context context, o54 listener, e54 config) {
        this.a = context;
        this.b = new q64(this, null, config, null);
    }

    public static q64 a(r64 registrar) {
        return registrar.b;
    }

    public final o54 b() {
        q64.a(this.b);
        return null;
    }

    public final PurchasesUpdatedListener c() {
        return q64.b(this.b);
    }

    public final void d() {
        this.b.d(this.a);
    }

    public r64(Context context, PurchasesUpdatedListener updatesListener, h5 billingListener, e54 config) {
        this.a = context;
        this.b = new q64(this, updatesListener, billingListener, config, null);
    }

    public final void e() {
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        this.b.c(this.a, intentFilter);
    }
}
