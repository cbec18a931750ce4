/*
 * Supplies two icon slots for a top bar row, each drawing one image resource with its own start
 * padding and width. Callers reach them through read-only properties that return the same stored
 * lambdas on every access.
 */
package androidx.core

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.compose.painterResource

object CommonTopBarSingletons {

    /**
     * Created once with the object, so each read of goldIcon hands Compose the same lambda
     * instance.
     */
    private val assetIconLambda1: @Composable() (RowScope.() -> Unit) = {
        ComposeImage(
            painter = painterResource(DrawableResources.goldAssets),
            modifier = Modifier
                .padding(start = 5.dp)
                .width(27.dp)
        )
    }


    private val assetIconLambda2: @Composable() (RowScope.() -> Unit) = {
        ComposeImage(
            painter = painterResource(DrawableResources.diamondAssets),
            modifier = Modifier
                .padding(start = 2.dp)
                .width(31.dp)
        )
    }
    val goldIcon: @Composable (RowScope.() -> Unit)
        get() = assetIconLambda1

    val diamondIcon: @Composable (RowScope.() -> Unit)
        get() = assetIconLambda2
}
