package androidx.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.compose.painterResource

/** The main screen's bottom bar: account, lucky draw, shop, tasks and sign-in, each opening its route. */
@Composable
fun MainBottomBar(modifier: Modifier, onClickEvent: (String) -> Unit) {
    Box(modifier.fillMaxWidth()) {
        Image(
            painterResource(DrawableResources.INSTANCE.mainBottomBarBg), null,
            Modifier.matchParentSize(), contentScale = ContentScale.FillBounds
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            MainSubItem(DrawableResources.INSTANCE.mainAccount) { onClickEvent("AccountScreen") }
            MainSubItem(DrawableResources.INSTANCE.mainLuckyDraw) { onClickEvent("LuckyDrawScreen") }
            MainSubItem(DrawableResources.INSTANCE.mainShop) { onClickEvent("ShopScreen") }
            MainSubItem(DrawableResources.INSTANCE.mainTask) { onClickEvent("TaskScreen") }
            MainSubItem(DrawableResources.INSTANCE.mainSignIn) { onClickEvent("SignInScreen") }
        }
    }
}

@Composable
private fun MainSubItem(icon: ImageResource, onClick: () -> Unit) {
    Box(modifier = Modifier.width(56.dp).noRippleClickable(onClick), contentAlignment = Alignment.Center) {
        Image(
            painterResource(DrawableResources.INSTANCE.mainBottomItemBg), null,
            Modifier.matchParentSize(), contentScale = ContentScale.FillBounds
        )
        Image(painterResource(icon), null, Modifier.width(37.dp).padding(vertical = 4.dp))
    }
}
