/*
 * Watches link-property changes on networks, including VPN networks, and calls one stored listener
 * when a system HTTP proxy or an active VPN is present and the system locale tag does not contain
 * "CN". State lives in shared object fields: the listener, one lazily created callback, and the
 * ConnectivityManager that marks registration. The listener is read when each event arrives, so it
 * can be set before or after registerNetworkCallback. Registration happens once until
 * unregisterNetworkCallback clears the manager.
 */
package androidx.core

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import java.util.Locale

object NetworkLocaleMonitor {
    /**
     * A null listener drops events silently, and setting it again replaces the previous one.
     */
    private var listener: (() -> Unit)? = null
    /**
     * Created once and reused across register and unregister cycles, so it keeps the Context from
     * the first registration.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Non-null means the callback is currently registered, and registerNetworkCallback checks it
     * as that flag.
     */
    private var connectivityManager: ConnectivityManager? = null

    fun setNetworkChangeListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * Reads the device-wide configuration from Resources.getSystem(), so an app-level locale
     * override has no effect here.
     */
    private fun getSystemLocale(): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            Resources.getSystem().configuration.locale
        }

    private fun hasNoSystemProxy(): Boolean {
        val host = System.getProperty("http.proxyHost")
        val port = System.getProperty("http.proxyPort")
        // Both JVM properties must be null or empty, so a host without a port still counts as a
        // proxy.
        return host.isNullOrEmpty() && port.isNullOrEmpty()
    }

    private fun isVpnActive(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val active = cm.activeNetwork
        val caps = cm.getNetworkCapabilities(active)
        // If there is no active network, caps is null and the result is false.
        return caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }

    fun isProxyWithoutNetwork(context: Context): Boolean {
        // For example, with http.proxyHost set the result is false, and so is the result when a
        // VPN is active.
        return hasNoSystemProxy() && !isVpnActive(context)
    }

    private fun createNetworkCallback(context: Context): ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties)
            if (!isProxyWithoutNetwork(context)) {
                val locale = getSystemLocale()
                val languageCode = locale.toLanguageTag()
                // The match is a case-insensitive substring test, so "zh-CN" suppresses the
                // listener while "en-US" invokes it.
                if (!languageCode.contains("CN", true)) {
                    listener?.invoke()
                }
            }
        }
    }

    fun registerNetworkCallback(context: Context) {
        if (networkCallback == null) {
            networkCallback = createNetworkCallback(context)
        }

        // This guard keeps repeated calls from registering the same callback twice.
        if (connectivityManager == null) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            networkCallback?. let { callback ->
                val builder = NetworkRequest.Builder()
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .build()
                cm.registerNetworkCallback(builder, callback)
            }

            connectivityManager = cm
        }
    }

    fun unregisterNetworkCallback() {
        // Copying the mutable fields into locals lets the null check smart-cast them.
        val callback = networkCallback
        val cm = connectivityManager

        // 只有当两个变量都不为null时，才执行注销
        if (callback != null && cm != null) {
            cm.unregisterNetworkCallback(callback)
            // Cleared so the next registerNetworkCallback registers the callback again.
            connectivityManager = null
        }
    }
}
