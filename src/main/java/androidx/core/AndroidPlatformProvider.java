package androidx.core;

import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

/**
 * Usable only when j52.a_4.h() holds on API 29 or later; createIfSupported returns null otherwise.
 */
public final class AndroidPlatformProvider extends j52 {
    public static final Companion Companion = new Companion(
            null
    );
    public final List providers;

    /**
     * Evaluated once, when the class loads.
     */
    public static final boolean platformEnabled = j52.a_4.h() && Build.VERSION.SDK_INT >= 29;

    public AndroidPlatformProvider() {
        // The order here is kept by the filter below, and e() and g() use the first adapter that
        // accepts a socket, so order decides priority.
        Iterable<r03> iterable = (Iterable) pv.t(new r03[]{
                p5.a.a(),
                new z90(c8.f.d()),
                new z90(j30.a.a()),
                new z90(ej.a.a())
        });
        ArrayList arrayList = new ArrayList();

        // Unsupported adapters are dropped up front. An empty list makes e() a no-op and makes g()
        // return null.
        for (r03 adapter : iterable) {
            if (adapter.isSupported()) {
                arrayList.add(adapter);
            }
        }
        providers = arrayList;
    }

    public static final class Companion {
        public Companion() {}
        public Companion(w80 marker) {
            this();
        }

        public final boolean isSupportedOnDevice() {
            return AndroidPlatformProvider.isPlatformEnabled();
        }

        public final j52 createIfSupported() {
            AndroidPlatformProvider androidPlatformProvider = null;
            if (isSupportedOnDevice()) {
                androidPlatformProvider = new AndroidPlatformProvider();
            }
            return androidPlatformProvider;
        }
    }

    @Override // j52
    public fq c(X509TrustManager trustManager) {
        d51.h(trustManager, "trustManager");
        // Falls back to j52's default when z6.d.a returns null.
        fq chainCleaner = z6.d.a(trustManager);
        return (chainCleaner == null) ? super.c(trustManager) : chainCleaner;
    }

    public static final boolean isPlatformEnabled() {
        return platformEnabled;
    }

    @Override // j52
    public void e(
            SSLSocket sslSocket, String hostname, List protocols
    ) {
        d51.h(sslSocket, "sslSocket");
        d51.h(protocols, "protocols");

        Iterator<r03> it = providers.iterator();
        r03 socketAdapter;

        // The first adapter whose a(sslSocket) is true wins; later ones are not asked.
        while (true) {
            if (!it.hasNext()) {
                socketAdapter = null;
                break;
            }
            r03 next = it.next();
            if (next.a(sslSocket)) {
                socketAdapter = next;
                break;
            }
        }

        // With no matching adapter the socket is left untouched and nothing is thrown.
        if (socketAdapter != null) {
            socketAdapter.c(
                    sslSocket, hostname, protocols
            );
        }
    }

    @Override // j52
    public String g(SSLSocket sslSocket) {
        r03 socketAdapter;
        d51.h(sslSocket, "sslSocket");
        Iterator<r03> it = providers.iterator();
        while (true) {
            if (!it.hasNext()) {
                socketAdapter = null;
                break;
            }
            r03 next = it.next();
            if (next.a(sslSocket)) {
                socketAdapter = next;
                break;
            }
        }
        // Null when no adapter claims the socket.
        return socketAdapter != null ? socketAdapter.b(
                sslSocket
        ) : null;
    }

    @Override // j52
    public boolean i(String hostname) {
        d51.h(hostname, "hostname");

        // The answer is per host, from the platform network security policy.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
