/*
 * Provides two composable lambdas: dialogContent shows an AppCard whose click calls
 * PlatformUtils.exitApp, and buttonContent fills that card with a countdown.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.PlatformUtils

object DetectExceptionDialogSingletons {
  /**
   * buttonContent is read when this lambda runs, which is after the object is initialized, so
   * being declared below it does not leave it null.
   */
  val dialogContent: @Composable AnimatedVisibilityScope.() -> Unit = { ->
    AppCard(
      modifier = Modifier.padding(top = 45.dp),
      onClick = { PlatformUtils.exitApp() },
      content = buttonContent,
    )
  }

  /**
   * Shows the countdown state's intValue followed by "s", so 5 becomes "5s".
   */
  val buttonContent: @Composable RowScope.() -> Unit = { ->
    AppText(
      modifier = Modifier.fillMaxWidth().heightIn(max = 45.dp).padding(horizontal = 5.dp),
      text = GlobalStore.viewModel().getCountdownSecondsState().intValue.toString() + "s",
      fontSize = 20.sp,
      color = Color(0xFFE19F39),
      textAlign = TextAlign.Left,
    )
  }
}
