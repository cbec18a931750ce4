/*
 * Draws the launch splash: a full-width background, a nameplate near the top, and a bottom-right
 * loading indicator that is switched on only after a delay. Two effects run beside it: one opens
 * the main screen once the login count collected from AppEvents goes above zero, and one registers
 * a LaunchStateObserver so launchDestroy runs when the given lifecycle is destroyed.
 */
package ui.launch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.AppEvents
import androidx.core.DrawableResources
import androidx.core.LoadingIndicator
import dev.icerock.moko.resources.compose.painterResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import moe.tlaster.precompose.lifecycle.Lifecycle
import moe.tlaster.precompose.lifecycle.LifecycleObserver
import kotlin.jvm.internal.Ref

@Composable
fun LaunchScreen(
	openMainScreen: () -> Unit,
	launchDestroy: () -> Unit,
	lifecycle: Lifecycle?,
) {
	// Starts false and is passed to LoadingIndicator, which reads this flag; remember keeps it
	// across recompositions.
	val loadingState = remember {
		mutableStateOf(false)
	}

	LaunchedEffect(AppEvents.loginCount) {
		AppEvents.loginCount.collectLatest {
			// Every emitted value above zero calls openMainScreen, so a count going 1 then 2 calls
			// it twice; zero or below does nothing.
			if (it > 0) {
				openMainScreen()
			}
		}
	}

	// Show the loading indicator only if the launch takes longer than five seconds
	LaunchedEffect(Unit) {
		delay(5000)
		loadingState.value = true
	}

	DisposableEffect(lifecycle) {
		if (lifecycle != null) {
			val launchStateObserver = kotlin.run {
				// The observer needs a handle to itself to unregister, so an empty ref is made
				// first and filled once the instance exists.
				val observerRef = Ref.ObjectRef<LifecycleObserver?>()
				val observer = LaunchStateObserver(
					launchDestroy = launchDestroy,
					lifecycle = lifecycle,
					observerRef = observerRef,
				)
				observerRef.element = observer
				observer
			}
			lifecycle.addObserver(launchStateObserver)
		}
		onDispose { }
	}

	Box(
		modifier = Modifier.fillMaxSize(),
		contentAlignment = Alignment.TopStart,
	) {
		// Box stacks children in order, so the background is drawn first and the nameplate and
		// indicator sit on top.
		Image(
			painterResource(DrawableResources.INSTANCE.launchBg), null,
			modifier = Modifier.fillMaxWidth(),
		)
		Image(
			painterResource(DrawableResources.INSTANCE.launchNameplate), null,
			modifier = Modifier.padding(top = 100.dp).align(Alignment.TopCenter)
				.width(201.dp),
		)
		LoadingIndicator(
			Modifier
				.padding(
					end = 30.dp,
					bottom = 30.dp
				).align(Alignment.BottomEnd),
			loadingState,
		)
	}
}
