/*
 * Renders one cell of a lazy shop grid for products[index]. The cell is a column on a vertical
 * card background, with the product image, a "+"-prefixed label and a button at the bottom. The
 * button click runs ShopItemClickAction with the view model and product. The products list is
 * captured at construction, so the grid's item count must come from that same list.
 */
package androidx.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seiko.imageloader.rememberImagePainter
import ui.main.MainViewModel

/**
 * One vertical product cell of the shop grid.
 *
 * Top→bottom within a paneled card background:
 *  - product image (optional weight) with top padding,
 *  - price/label text,
 *  - action button carrying the item name label and running
 *    [ShopItemClickAction] on click.
 */
class ShopGridItem(
    private val products: List<ProductDetailsWrapper>,
    private val viewModel: MainViewModel,
) {
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        // index must be within products; an out-of-range index throws.
        val product = products[index]

        // The vertical padding comes before paint, so the 3.5.dp gap between cells stays outside
        // the drawn card. The horizontal padding comes after clipToBounds, so it insets the
        // content inside the card.
        Column(
            modifier = Modifier
                .padding(vertical = 3.5.dp)
                .paint(
                    painter = PainterResources.painter(DrawableResources.INSTANCE.getItemShopVertical()),
                    contentScale = ContentScale.FillWidth
                )
                .clipToBounds()
                .padding(horizontal = 2.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With weight(1f, false) the image may shrink to leave room for the label and button,
            // but it is not stretched to fill the space. A null imageUrl is loaded as an empty
            // string.
            Image(
                painter = rememberImagePainter(product.imageUrl ?: ""),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center,
                modifier = Modifier
                    .weight(1f, false)
                    .padding(top = 5.dp)
                    .width(56.dp)
            )

            // The "+" is added only when missing: "10" becomes "+10", and "+10" stays the same.
            val displayLabel = if (product.label.startsWith("+")) product.label else "+${product.label}"
            AppText(
                text = displayLabel,
                fontSize = 15.sp,
                color = Color(0xFFFFDCB2),
                maxLines = 1,
                modifier = Modifier.fillMaxWidth().padding(bottom = 3.dp)
            )

            // The button's content invokes the ItemNameLabel instance on the card's content scope,
            // so the button shows the product's name label.
            AppCard(
                modifier = Modifier.padding(bottom = 3.3.dp),
                width = 94.6.dp,
                resId = DrawableResources.INSTANCE.getButtonSignIn(),
                onClick = ShopItemClickAction(viewModel, product),
                content = { ItemNameLabel(product)(this) },
            )
        }
    }
}
