package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.core.qc
import androidx.core.rc
import androidx.core.uk1
import androidx.core.v01

@Composable
fun CustomCompositionLocalProvider(content: @Composable () -> Unit) {
    // The Density from calculateDensity replaces LocalDensity for everything in content; remember
    // keeps one v01.a() across recompositions.
    CompositionLocalProvider(
        rc.a() provides qc.a(),
        LocalDensity provides Density(density = calculateDensity()),
        uk1.c().b(remember { v01.a() }),
        content = content
    )
}
