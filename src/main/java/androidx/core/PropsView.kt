/*
 * Draws a prop button with a round count badge at its top-end corner, and draws nothing while
 * isShow is false. The count comes from ReaderSettings.propTips, and the same test on it decides
 * both the badge content and what a tap does. A tap only calls one of the two callbacks, useProp
 * or showShop. The composable keeps no state of its own: the caller owns visibility and whatever
 * the callbacks do.
 */
package androidx.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dev.icerock.moko.resources.compose.painterResource
import androidx.compose.ui.unit.dp

/**
 * The class has no members beyond its companion, so callers reach the composable as
 * PropsView.PropsBar without creating an instance.
 */
abstract class PropsView {

    companion object {

        @Composable
        fun PropsBar(
            modifier: Modifier = Modifier,
            isShow: State<Boolean>,
            useProp: () -> Unit,
            showShop: () -> Unit,
        ) {
            // When this is false nothing is emitted, so the bar takes no space and there is no tap
            // target.
            if (isShow.value) {
                // The outer Box sizes itself to its children, and the whole area handles the tap
                // with noRippleClickable.
                Box(
                    modifier = modifier.noRippleClickable {
                        // A positive propTips count spends a prop, while zero or less opens the shop
                        // instead. The badge below tests the same condition, so what it shows
                        // always matches what a tap does.
                        if (ReaderSettings.propTips.value > 0) {
                            useProp()
                        } else {
                            showShop()
                        }
                    }
                ) {
                    // The 6dp top and 10dp end padding moves the icon away from the corner, so the
                    // badge drawn later at TopEnd sits over the icon's corner. A Box draws later
                    // children on top, so this icon block must come before the badge.
                    Box(
                        modifier = Modifier
                            .padding(top = 6.dp, end = 10.dp)
                            .align(Alignment.TopEnd)
                    ) {
                        // 道具背景
                        Image(
                            painter = painterResource(DrawableResources.propBg),
                            contentDescription = null,
                            modifier = Modifier
                                .width(35.dp),
                        )
                        // 道具图标
                        Image(
                            painter = painterResource(DrawableResources.prop),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(bottom = 2.dp)
                                .width(26.dp)
                                .align(Alignment.Center),
                        )
                    }
                    // 道具数量
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(23.dp)
                            .background(color = Color(0xFFE2B960), shape = CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // With propTips at 3 the badge shows the text "3". At 0 or below it shows
                        // the empty image instead.
                        if (ReaderSettings.propTips.value > 0) {
                            AppText(
                                text = ReaderSettings.propTips.value.toString(),
                                style = LocalTextStyle.current.copy(color = Color(0xFF110A05)),
                                modifier = Modifier.padding(horizontal = 2.dp)
                            )
                        } else {
                            Image(
                                painter = painterResource(DrawableResources.propEmpty),
                                contentDescription = null,
                                modifier = Modifier.width(15.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
