/*
 * Drives a banner ad's load cycle in Compose. BaseBannerAd asks the caller to show a view, retries
 * after failures with a delay, and drops the head of strategyList after repeated failures. A
 * lifecycle observer clears the view on destruction. GameBannerAd and MainBannerAd render nothing
 * when ads are removed, and otherwise place a full-width 50dp banner under a placement key.
 */
package ads.banner.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.ReaderSettings
import androidx.core.AnimationMode
import androidx.core.BannerAd
import kotlin.jvm.internal.Ref
import moe.tlaster.precompose.lifecycle.LifecycleOwner
import moe.tlaster.precompose.lifecycle.LocalLifecycleOwner
import kotlinx.coroutines.delay
import moe.tlaster.precompose.lifecycle.LifecycleObserver

@Composable
fun BaseBannerAd(
    isLoad: MutableState<Boolean>,
    strategyList: MutableList<Any>,
    setViewAction: suspend (() -> Unit, () -> Unit) -> Unit,
    clearViewAction: () -> Unit,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {

    // The failure count survives recreation, and each change to it relaunches the effect below.
    val retryCount = rememberSaveable { mutableStateOf(0) }
    val onLoaded = remember { { isLoad.value = true } }
    // Retries the current strategy twice, then falls back to the next one
    val onFailed = remember {
        {
            // Failures that arrive after a success are ignored. Example: failures raise the count
            // 0→1→2, and the third failure either removes the first strategy and resets the count
            // to 0, or, with one strategy left, only clears the view and leaves the count at 2, so
            // no further load starts.
            if (!isLoad.value) {
                if (retryCount.value < 2) {
                    retryCount.value += 1
                } else {
                    if (strategyList.size > 1) {
                        strategyList.removeAt(0)
                        clearViewAction()
                        retryCount.value = 0
                    } else {
                        clearViewAction()
                    }
                }
            }
        }
    }

    // Keyed on the count, so each change from onFailed restarts this block: a count of 0 loads at
    // once, while a retry first waits 2 seconds.
    LaunchedEffect(retryCount.value) {
        if (isLoad.value) return@LaunchedEffect
        if (retryCount.value != 0) {
            delay(2000)
            // A load may finish during the delay, so success is checked again.
            if (isLoad.value) return@LaunchedEffect
            if (retryCount.value > 2)
                return@LaunchedEffect
        }
        // The old view is cleared before every new attempt.
        clearViewAction()
        setViewAction(onLoaded, onFailed)
    }

    // The observer unregisters itself on Destroyed through the holder, and onDispose removes it
    // when the composable leaves or the owner changes.
    DisposableEffect(lifecycleOwner) {
        val observerHolder = Ref.ObjectRef<LifecycleObserver>()
        val observer = BaseBannerAdObserver(
            clearViewAction,
            observerHolder,
            lifecycleOwner
        )
        observerHolder.element = observer
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

}

@Composable
fun GameBannerAd(
    modifier: Modifier,
    gameStageState: State<AnimationMode>,
) {

    // Also hidden on the reward page.
    if (ReaderSettings.adsRemoved.value || gameStageState.value == AnimationMode.RewardPage) return
    BannerAd(
        modifier
            .fillMaxWidth()
            .height(50.dp),
        "gameBottom"
    )
}

@Composable
fun MainBannerAd(
    modifier: Modifier,
) {
    if (ReaderSettings.adsRemoved.value) return
    BannerAd(
        modifier
            .fillMaxWidth()
            .height(50.dp),
        "mainBottom"
    )
}
