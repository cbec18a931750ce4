/*
 * Gives staggered grid items a placement animation on the given modifier. By default it uses a
 * spring with medium-low stiffness and the standard IntOffset visibility threshold, and it
 * forwards the spec to the scope's own animateItemPlacement.
 */
package androidx.core

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

@OptIn(ExperimentalFoundationApi::class)
fun LazyStaggeredGridItemScope.animateItemPlacement(
    modifier: Modifier,
    animationSpec: FiniteAnimationSpec<IntOffset> = spring(
        stiffness = Spring.StiffnessMediumLow,
        visibilityThreshold = IntOffset.VisibilityThreshold,
    ),
) = modifier.animateItemPlacement(
         animationSpec = animationSpec,
)
