/*
 * Shows an account dialog whose body depends on ReaderSettings.enabled. When it is true, the
 * dialog shows the avatar, a greeting with AuthSession's user name and the UID. When it is false,
 * it shows only the UID, with ly2.b content and a loading indicator driven by the view model's S()
 * state. While the dialog is composed, each value emitted by AppDispatchers.loadingCounter leads
 * to a viewModel.x(r3.a(false)) call.
 */
package androidx.core

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.collect
import androidx.compose.runtime.currentComposer
import com.seiko.imageloader.rememberImagePainter
import dev.icerock.moko.resources.compose.stringResource
import moe.tlaster.precompose.viewmodel.viewModel

@Composable
fun AccountScreen(
    viewModel: AccountViewModel = viewModel(modelClass = AccountViewModel::class) {
        // This lambda builds the model when precompose has none stored for this class.
        AccountViewModel()
    },
    onDismissRequest: () -> Unit
) {
    // The flag is the key, so the title is recomputed only when the logged-in state changes; for
    // example, a switch from false to true picks loggedInTitle.
    val title = remember(ReaderSettings.enabled.value) {
        if (ReaderSettings.enabled.value) AccountStrings.loggedInTitle else AccountStrings.loggedOutTitle
    }
    // Collection starts when the dialog enters composition and is cancelled when it leaves; it
    // restarts only if loadingCounter becomes a different object.
    LaunchedEffect(AppDispatchers.loadingCounter) {
        AppDispatchers.loadingCounter.collect {
            viewModel.x(r3.a(false))
        }
    }
    CommonDialogLayout(
        contentImg = DrawableResources.accountContent,
        title = title,
        onDismissRequest = onDismissRequest,
        content = {
            if (ReaderSettings.enabled.value) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The default avatar is shown when the user has none.
                    ComposeImage(
                        ReaderSettings.avatarUrl.value.takeIf { it.isNotEmpty() }?.let { rememberImagePainter(it) }
                            ?: PainterResources.painter(DrawableResources.defaultAvatar),
                        contentDescription = null,
                        modifier = Modifier.size(71.dp).border(0.5.dp, Color(0xFFB18035))
                    )
                    // Both texts below share this style, so the greeting and the UID keep the same
                    // colour and 12sp size.
                    val style = LocalTextStyle.current.copy(
                        color = Color(0xFFA88B5E), fontSize = 12.sp
                    )
                    Text(
                        text = stringResource(
                            AccountStrings.greeting,
                            AuthSession.instance.userName
                        ), modifier = Modifier.padding(top = 12.dp), style = style
                    )
                    Text(
                        text = "UID:${AuthSession.instance.userId}",
                        modifier = Modifier.padding(top = 3.dp), style = style
                    )
                }
            } else {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(
                        modifier = Modifier.align(Alignment.TopCenter),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Pushes the UID down by a tenth of the available height, e.g. 30dp in a
                        // 300dp-tall body.
                        Spacer(modifier = Modifier.fillMaxHeight(0.1f))
                        val uid = AuthSession.instance.userId
                        Text(
                            text = "UID:$uid", color = Color(0xFFA88B5E), fontSize = 12.sp
                        )
                    }
                    // Box draws its children in order, so this content lies over the UID column
                    // and under the loading indicator.
                    ly2.b(viewModel, currentComposer, 0)
                    // Passed as a lambda, so the state is read when LoadingIndicator calls it, not
                    // while this Box composes.
                    LoadingIndicator(isLoading = { viewModel.S().value.isDismissed })
                }
            }
        }
    )
}
