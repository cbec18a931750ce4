/*
 * Gives a fresh mutable copy of BannerAdManager.ads() as an initializer.
 */
package androidx.core

internal object BannerListProvider : () -> List<Any> {
	override fun invoke(): List<Any> = BannerAdManager.ads().toMutableList()
}
