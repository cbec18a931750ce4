/*
 * Holds fixed grid-item content for a lazy grid, namely empty vertical spacers of set heights and
 * a centered divider image, each as a reusable composable lambda on LazyGridItemScope.
 */
package androidx.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Composable lambdas for the shop screen's grid items.
 */
internal object ShopScreenComposables {

    val topSpacerLambda: @Composable (LazyGridItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(77.dp))
    }

    val smallSpacerLambda: @Composable (LazyGridItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(3.dp))
    }

    /**
     * The Box keeps the divider image centered when the grid cell is wider than the image's 162
     * dp.
     */
    val boxTextLambda: @Composable (LazyGridItemScope.() -> Unit) = {
        Box(contentAlignment = Alignment.Center) {
            // The image has no content description, and its padding adds 24 dp above and 13 dp
            // below the 162 dp-wide image.
            Image(
                painter = painterResource(id = DrawableResources.dividingShop.drawableResId),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 13.dp)
                    .width(162.dp)
            )
        }
    }

    val bottomSpacerLambda: @Composable (LazyGridItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(50.dp))
    }
}
