/*
 * Shows the banner view stored under placementId in BannerAdManager's shared view map.
 * BaseBannerAd gets callbacks that load a view into that map entry or clear it. The composable
 * embeds whatever view the entry holds, and hides it until isLoad is true.
 */
package androidx.core

import ads.banner.ui.BaseBannerAd
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.leedoitsoft.jigsawitall.shared.R

@Composable
fun BannerAd(modifier: Modifier, placementId: String) {
	val context = LocalContext.current

	val map = remember { BannerAdManager.get().bannerViews() }
	val view by remember { derivedStateOf { map[placementId] } }
	// Starts from the load flag stored on the banner view's tag, if there is one
	val isLoad = rememberSaveable { mutableStateOf(value = (view?.getTag(R.id.tag_banner_load) as? Boolean) ?: false) }
	// Keeps the strategy list across recreation; the MutableList cast below holds because
	// BannerListProvider returns a mutable copy.
	val list = rememberSaveable(init = BannerListProvider)

	BaseBannerAd(
		isLoad = isLoad, strategyList = list as MutableList<Any>,
		setViewAction = { onLoaded, onFailed -> map[placementId] = BannerAdManager.get().load(context, list, onLoaded, onFailed) },
		clearViewAction = { map[placementId] = null },
	)

	// Copied into a local so the null check smart-casts, which the delegated view property does
	// not allow.
	val currentView = view
	// The factory detaches the view from any earlier parent, since Android throws if a view with a
	// parent is added again; update marks the tag so a later composition starts as loaded.
	if (currentView != null) AndroidView(
		factory = { (currentView.parent as? ViewGroup)?.removeView(currentView); currentView },
		modifier = modifier.padding(horizontal = 20.dp).wrapContentSize(align = Alignment.BottomCenter),
		update = {
			Log.d("isLoad", "${isLoad.value}")
			if (isLoad.value) { currentView.setTag(R.id.tag_banner_load, true); it.visibility = View.VISIBLE }
			else it.visibility = View.GONE
		}
	)
}
