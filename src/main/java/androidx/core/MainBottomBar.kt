/*
 * Draws the main screen's bottom bar as a stretched background under a row of five evenly spaced
 * items. Each item draws its icon lambda from MainBottomBarComposables on a shared item
 * background. When tapped, an item passes its route name to onClickEvent, which decides where to
 * go.
 */
package androidx.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.compose.painterResource

/** The main screen's bottom bar: account, lucky draw, shop, tasks and sign-in, each opening its route. */
@Composable
fun MainBottomBar(modifier: Modifier, onClickEvent: (String) -> Unit) {
    Box(modifier.fillMaxWidth()) {
        // matchParentSize makes the background follow the row's height instead of setting it.
        Image(
            painterResource(DrawableResources.INSTANCE.mainBottomBarBg), null,
            Modifier.matchParentSize(), contentScale = ContentScale.FillBounds
        )
        // SpaceEvenly leaves equal gaps around the five items; each route string is passed to
        // onClickEvent unchanged.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            MainSubItem(MainBottomBarComposables.lambda1) { onClickEvent("AccountScreen") }
            MainSubItem(MainBottomBarComposables.lambda2) { onClickEvent("LuckyDrawScreen") }
            MainSubItem(MainBottomBarComposables.lambda3) { onClickEvent("ShopScreen") }
            MainSubItem(MainBottomBarComposables.lambda4) { onClickEvent("TaskScreen") }
            MainSubItem(MainBottomBarComposables.lambda5) { onClickEvent("SignInScreen") }
        }
    }
}

/** The width of a bottom-bar icon, for the icon lambdas of MainBottomBarComposables. */
fun iconWidth(widthDp: Int): Modifier = Modifier.width(widthDp.dp)

/** One item: its background and the icon that [icon] (one of MainBottomBarComposables' lambdas) draws. */
@Composable
private fun MainSubItem(icon: Function3<BoxScope, Composer, Int, Any?>, onClick: () -> Unit) {
    // Each item is 56 dp wide and takes taps without a ripple; its height comes from the icon.
    Box(modifier = Modifier.width(56.dp).noRippleClickable(onClick), contentAlignment = Alignment.Center) {
        Image(
            painterResource(DrawableResources.INSTANCE.mainBottomItemBg), null,
            Modifier.matchParentSize(), contentScale = ContentScale.FillBounds
        )
        // The icon is invoked directly, with this box as its scope, the current composer and 0 as
        // its change flags, so it composes inside the item.
        icon(this, currentComposer, 0)
    }
}
