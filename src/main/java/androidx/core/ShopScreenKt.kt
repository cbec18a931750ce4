/*
 * Builds the store screen, its remove-ads row and a payment overlay, all in Compose. ShopScreen
 * dispatches an initial action once, then renders the title, a six-column product grid and a
 * loading indicator from the shop view model's uiState. PaymentMask runs independently from
 * MainViewModel's paymentState and shows a blocking dialog while a payment status calls for it. A
 * retry dialog appears whenever uiState carries a retryRequest, and it stays until that field is
 * null again.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.ExperimentalResourceApi
import androidx.compose.ui.res.stringResource
import com.leedoitsoft.jigsawitall.shared.R
import dev.icerock.moko.resources.compose.painterResource
import moe.tlaster.precompose.viewmodel.viewModel
import ui.main.MainAction
import ui.main.MainViewModel

/**
 * Keeps a local showMask flag in sync with the payment status. showMask is set only inside the
 * effect, so the mask appears or disappears one frame or more after the status changes. The delays
 * differ by status. For example, with status 3 the mask stays up for 2500 ms, and with status 5 it
 * stays for 500 ms.
 */
@Composable
private fun PaymentMask(mainViewModel: MainViewModel) {
    var showMask by remember { mutableStateOf(false) }
    // The State holder is remembered once. Reading its value below during composition makes this
    // composable recompose and re-key the effect whenever paymentState changes.
    val paymentState = remember { mainViewModel.paymentState }

    // Show the mask while a payment is in progress and hide it after a status-dependent delay
    val status = paymentState.value.status
    LaunchedEffect(status) {
        // Keyed on status, so a new status cancels any pending delay; an older hide cannot fire
        // after a newer show. Statuses not listed here leave the mask as it is. Each effect acts
        // on its own status, so a payment that ends before it runs still shows the mask.
        when (status) {
            -1 -> {
                delay(200L)
                showMask = false
            }
            0, 1, 2 -> showMask = true
            3, 4 -> {
                delay(2500L)
                showMask = false
            }
            5 -> {
                delay(500L)
                showMask = false
            }
        }
    }

    // The dialog's action retries with the current product when one is known. Otherwise it
    // dismisses the purchase dialog, so the user is never left without a way out when product is
    // null.
    if (showMask) {
        PaymentMaskDialog(paymentState) {
            val product = paymentState.value.product
            if (product != null) {
                mainViewModel.handleEvent(MainAction.RetryPurchase(product))
            } else {
                mainViewModel.handleEvent(MainAction.DismissPurchaseDialog.INSTANCE)
            }
        }
    }
}

/**
 * Shown only while progressState holds a product wrapper, and it animates in and out as that value
 * changes. Once ads are removed, the right side shows a finish icon instead of a clickable button,
 * so onClick can no longer be invoked.
 */
@OptIn(ExperimentalResourceApi::class)
@Composable
internal fun RemoveAdsButton(
    progressState: State<ProductDetailsWrapper?>,
    onClick: () -> Unit,
) {
    AnimatedVisibility(
        visible = progressState.value != null,
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = 3.5.dp)
                .fillMaxWidth()
                .paint(
                    painter = painterResource(DrawableResources.listItem),
                    contentScale = ContentScale.FillWidth
                )
                .clipToBounds(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the icon and label take whatever width is left after the fixed right
            // box. That box is 95 dp wide plus 30 dp of end padding, so it keeps its size on
            // narrow screens.
            Row(
                modifier = Modifier
                    .padding(start = 18.dp)
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ComposeImage(
                    painter = painterResource(DrawableResources.notAd),
                    modifier = Modifier.padding(end = 6.dp).width(43.dp),
                )
                Text(
                    text = stringResource(R.string.remove_ads),
                    color = Color(0xFFFFDCB2),
                    fontSize = 16.sp
                )
            }

            Box(
                modifier = Modifier.padding(end = 30.dp).width(95.dp),
                contentAlignment = Alignment.Center
            ) {
                if (ReaderSettings.adsRemoved.value) {
                    ComposeImage(
                        painter = painterResource(DrawableResources.finish),
                        modifier = Modifier.width(27.dp),
                    )
                } else {
                    AppCard(
                        onClick = onClick,
                        resId = DrawableResources.buttonYellow,
                        width = 95.dp,
                    ) {
                        // RemoveAdsButtonLabel returns a composable function. It is invoked here
                        // with the card content's receiver, so the label is drawn inside the
                        // card's own scope.
                        RemoveAdsButtonLabel(progressState)(this)
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalResourceApi::class)
@Composable
fun ShopScreen(
    mainViewModel: MainViewModel,
    viewModel: ActionChannel = viewModel(ActionChannel::class, creator = ShopViewModelFactory)
) {
    // Remembering the uiState holder keeps one reference across recompositions. The grid and the
    // loading indicator both read from it.
    val shopState = remember { viewModel.uiState }

    // Keyed on Unit, so this dispatch happens on first entry into composition only and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(lv2.b.a)
    }
    CommonDialogBg {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart

        ) {
            Row(
                modifier = Modifier.padding(top = 14.dp).align(Alignment.TopCenter),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ShopTitle(
                    modifier = Modifier.padding(end = 22.dp, bottom = 20.dp),
                    title = "STORE",
                    fontSize = 40.sp,
                )
                ComposeImage(
                    painter = painterResource(DrawableResources.shopOrnament),
                    modifier = Modifier.width(101.dp),
                )
            }

            // The grid has exactly 6 fixed columns with 7.5 dp gaps. Item content comes from
            // ShopGridContent, which receives the same state and both view models.
            LazyVerticalGrid(
                columns = GridCells.Fixed(6),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(7.5.dp),
                content = ShopGridContent(
                    downloadState = shopState,
                    mainViewModel = mainViewModel,
                    viewModel = viewModel,
                )
            )


            // isLoading is passed as a lambda, so the state read happens inside LoadingIndicator
            // rather than here.
            LoadingIndicator(
                modifier = Modifier.align(Alignment.Center),
                isLoading = { shopState.value.isLoading }
            )
        }
    }

    // PaymentMask sits outside CommonDialogBg, so its show and hide timing depends only on
    // paymentState and not on the shop's layout.
    PaymentMask(mainViewModel)

    val retryRequest = viewModel.uiState.value.retryRequest

    // When retryRequest is null, no dialog is composed. The dialog is removed only when the view
    // model clears this field; neither handler below hides it locally.
    retryRequest?.let {
        // Confirm dispatches lv2.c with the request's offer token, the value 4 and the product id,
        // in that order. Dismiss dispatches lv2.a.a.
        GameDialog(
            message = retryRequest.message,
            onConfirm = {
                val offerToken = retryRequest.offerToken
                val id = retryRequest.productId
                viewModel.dispatch(
                    lv2.c(
                        offerToken,
                        4,
                        id
                    )
                )
            },
            onDismiss = {
                viewModel.dispatch(lv2.a.a)
            }
        )
    }
}
