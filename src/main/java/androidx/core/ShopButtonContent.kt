/*
 * Draws the inside of a product's price button from goodsType. Types 1 and 2 show a gold or
 * diamond icon with goodsPrice as text (empty when null). Type 4 shows an ad icon with a
 * "current/limit" counter. Any other type draws nothing. It must be invoked inside a RowScope, so
 * icon and label sit side by side.
 */
package androidx.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content rendered inside the price/ad-count button. It branches on
 * [ProductItem.goodsType] (gold / diamond / ad) and lays out the matching icon + label.
 */
class ShopButtonContent(
    private val item: ProductItem,
) {
    @Composable
    operator fun RowScope.invoke() {
        // The branches differ only in icon, icon width and label, and each label gets the same
        // 8.dp start gap after its icon.
        when (item.goodsType) {
            1 -> {
                ComposeImage(
                    painter = PainterResources.painter(DrawableResources.INSTANCE.getGold()),
                    modifier = Modifier.width(26.6.dp)
                )
                Text(
                    text = item.goodsPrice ?: "",
                    color = Color.White,
                    fontSize = 16.sp,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }

            // This is the same layout as type 1, with a wider diamond icon.
            2 -> {
                ComposeImage(
                    painter = PainterResources.painter(DrawableResources.INSTANCE.getDiamond()),
                    modifier = Modifier.width(31.dp)
                )
                Text(
                    text = item.goodsPrice ?: "",
                    color = Color.White,
                    fontSize = 16.sp,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }

            // goodsPrice acts as the limit here, not as a cost, and it is parsed with the same
            // fallback to 0 that OrderStatusHandler uses.
            4 -> {
                ComposeImage(
                    painter = PainterResources.painter(DrawableResources.INSTANCE.getAdIcon()),
                    modifier = Modifier.width(25.3.dp)
                )
                // The counter is light (0xFFFFDCB2) while more ads can be watched and dark grey
                // once the limit is reached. For example, goodsCurNum 2 and goodsPrice "5" show
                // "2/5" light, while 5 and "5" show "5/5" grey.
                Text(
                    text = "${item.goodsCurNum}/${item.goodsPrice}",
                    color = if (item.goodsCurNum < (item.goodsPrice?.toIntOrNull() ?: 0)) Color(0xFFFFDCB2) else Color(
                        0xFF414141
                    ),
                    fontSize = 16.sp,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }
    }
}
