/*
 * Keeps one banner view per placement key in a Compose state map and creates banners from the
 * chosen network.
 */
package androidx.core

import android.content.Context
import android.view.View
import androidx.compose.runtime.mutableStateMapOf

/**
 * The banners: one view per placement, kept across screens, loaded from the first network of the
 * list [BannerAd] gets from [ads] (it drops a network after its retries fail).
 */
class BannerAdManager {
    private val views = mutableStateMapOf<String, View?>()

    fun bannerViews(): MutableMap<String, View?> = views

    /**
     * Only the first entry of list matters. The second network's string picks that network's
     * banner, and anything else, including an empty list, falls back to the first network's view.
     */
    suspend fun load(context: Context, list: List<Any>, onLoaded: () -> Unit, onFailed: () -> Unit): View? =
        if (list.firstOrNull() == PANGLE) PangleBanner.showBanner(context, onLoaded, onFailed)
        else BannerAd.Companion().createBannerView(context, onLoaded, onFailed)

    companion object {
        private const val PANGLE = "pangle"
        private val instance = BannerAdManager()

        fun get() = instance

        /** The banner networks in the order they are tried. */
        fun ads(): List<Any> = listOf("admob", PANGLE)
    }
}
