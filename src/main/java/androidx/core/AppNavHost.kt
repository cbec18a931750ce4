package androidx.core

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import moe.tlaster.precompose.lifecycle.LocalLifecycleOwner
import moe.tlaster.precompose.viewmodel.viewModel
import ui.launch.LaunchScreen
import ui.main.MainScreen
import ui.main.MainViewModel

/** The app's screens by route, under the top bar; the app starts on the launch screen. */
@Composable
fun AppNavHost(navController: NavHostController) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    Box {
        NavHost(navController, startDestination = "LaunchScreen") {
            composable("LaunchScreen") {
                LaunchScreen(
                    openMainScreen = {
                        navController.navigate("MainScreen") { popUpTo("LaunchScreen") { inclusive = true } }
                    },
                    launchDestroy = {},
                    lifecycle = lifecycle,
                )
            }
            composable("MainScreen") {
                MainScreen(
                    mainViewModel = viewModel(MainViewModel::class) { MainViewModel() },
                    onClickEvent = { navController.navigate(it) },
                    lifecycle = lifecycle,
                    mainDestroy = {},
                )
            }
        }
        MainTopBar(navController = navController)
    }
}
