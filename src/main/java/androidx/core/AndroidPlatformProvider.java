/*
 * Supplies OkHttp's Android platform behavior on API 29 and later. The constructor builds, once,
 * an ordered list of socket adapters that report support on this device. configureTlsExtensions
 * and getSelectedProtocol each hand a TLS socket to the first adapter in that list whose
 * matchesSocket accepts it. Certificate chain cleaning prefers AndroidCertificateChainCleaner and
 * falls back to the base Platform, and NetworkSecurityPolicy answers cleartext checks. Instances
 * come from Companion.createIfSupported, which tests the platformEnabled flag fixed at class load.
 */
package androidx.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.CertificateChainCleaner;

import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

/**
 * Usable only when Platform.Companion.isAndroid() holds on API 29 or later; createIfSupported returns null otherwise.
 */
public final class AndroidPlatformProvider extends Platform {
    public static final Companion Companion = new Companion(
            null
    );
    /**
     * Supported adapters in priority order. Only the constructor fills it, and it is scanned front
     * to back, so an earlier adapter wins whenever two match the same socket.
     */
    public final List providers;

    /**
     * Evaluated once at class initialization; false off Android or on any API level below 29.
     */
    public static final boolean platformEnabled = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;

    public AndroidPlatformProvider() {
        // listOfNotNull drops the Android 10 adapter when buildIfSupported returns null; the three
        // deferred adapters are always listed and are filtered below by isSupported. The order
        // sets priority: Android 10, then the Play provider, Conscrypt and BouncyCastle.
        Iterable<SocketAdapter> iterable = (Iterable) CollectionsKt.listOfNotNull(new SocketAdapter[]{
                Android10SocketAdapter.Companion.buildIfSupported(),
                new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()),
                new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()),
                new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())
        });
        ArrayList arrayList = new ArrayList();

        // Only adapters whose isSupported is true are kept. If none are, the list is empty, every
        // socket goes unconfigured and every protocol query returns null.
        for (SocketAdapter adapter : iterable) {
            if (adapter.isSupported()) {
                arrayList.add(adapter);
            }
        }
        providers = arrayList;
    }

    public static final class Companion {
        public Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isSupportedOnDevice() {
            return AndroidPlatformProvider.isPlatformEnabled();
        }

        /**
         * Returns a new instance on each supported call and null otherwise, so callers must check
         * for null before using the Platform.
         */
        public final Platform createIfSupported() {
            AndroidPlatformProvider androidPlatformProvider = null;
            if (isSupportedOnDevice()) {
                androidPlatformProvider = new AndroidPlatformProvider();
            }
            return androidPlatformProvider;
        }
    }

    @Override // j52
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        CertificateChainCleaner chainCleaner = AndroidCertificateChainCleaner.Companion.buildIfSupported(trustManager);
        // A null from buildIfSupported means no Android cleaner could be built for this trust
        // manager, so the base Platform's cleaner is used instead.
        return (chainCleaner == null) ? super.buildCertificateChainCleaner(trustManager) : chainCleaner;
    }

    public static final boolean isPlatformEnabled() {
        return platformEnabled;
    }

    @Override // j52
    public void configureTlsExtensions(
            SSLSocket sslSocket, String hostname, List protocols
    ) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");

        // Linear search for the first adapter that matches; hostname is passed on unchecked and
        // may be null.
        Iterator<SocketAdapter> it = providers.iterator();
        SocketAdapter socketAdapter;

        while (true) {
            if (!it.hasNext()) {
                socketAdapter = null;
                break;
            }
            SocketAdapter next = it.next();
            if (next.matchesSocket(sslSocket)) {
                socketAdapter = next;
                break;
            }
        }

        // With no matching adapter the socket is left as it is and no error is raised.
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(
                    sslSocket, hostname, protocols
            );
        }
    }

    @Override // j52
    public String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter socketAdapter;
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Iterator<SocketAdapter> it = providers.iterator();
        while (true) {
            if (!it.hasNext()) {
                socketAdapter = null;
                break;
            }
            SocketAdapter next = it.next();
            if (next.matchesSocket(sslSocket)) {
                socketAdapter = next;
                break;
            }
        }
        // Null when no adapter matches; otherwise the matching adapter's answer is returned as is.
        return socketAdapter != null ? socketAdapter.getSelectedProtocol(
                sslSocket
        ) : null;
    }

    @Override // j52
    public boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");

        // Delegates to the system-wide NetworkSecurityPolicy, so the answer follows the app's
        // network security configuration for that host.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
