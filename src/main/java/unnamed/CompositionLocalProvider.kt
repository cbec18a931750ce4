/*
 * Wraps content so that it reads three locals: the current LocalSavedStateHolder under
 * savedStateHolderLocal, a Density from PlatformUtils.calculateDensity, and an image loader built
 * by generateImageLoader.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.currentComposer
import androidx.core.generateImageLoader
import androidx.core.savedStateHolderLocal
import com.seiko.imageloader.LocalImageLoader
import moe.tlaster.precompose.stateholder.LocalSavedStateHolder

/**
 * The saved-state holder is whatever LocalSavedStateHolder holds at the call site.
 */
@Composable
fun CustomCompositionLocalProvider(content: @Composable () -> Unit) {
    // The Density from calculateDensity replaces LocalDensity for everything in content; remember
    // keeps one image loader across recompositions.
    CompositionLocalProvider(
        savedStateHolderLocal provides LocalSavedStateHolder.current,
        LocalDensity provides Density(density = PlatformUtils.calculateDensity(currentComposer, 0)),
        LocalImageLoader provides remember { generateImageLoader() },
        content = content
    )
}
