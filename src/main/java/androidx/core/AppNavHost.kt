/*
 * Declares the app's navigation graph in Compose and lays the top bar over it. Screens move by
 * calling navController.navigate with a route string and close by popping the back stack. The game
 * route carries its level as JSON in the path, which is decoded once for each back-stack entry.
 * MainTopBar is drawn after NavHost inside the Box, so it sits above every screen.
 */
package androidx.core

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import kotlinx.serialization.json.Json
import moe.tlaster.precompose.lifecycle.LocalLifecycleOwner
import moe.tlaster.precompose.viewmodel.viewModel
import ui.launch.LaunchScreen
import ui.main.MainScreen
import ui.main.MainViewModel

/** The app's screens by route, under the top bar; the app starts on the launch screen. */
@Composable
fun AppNavHost(navController: NavHostController) {
    // The lifecycle comes from the surrounding precompose owner and is shared by the launch and
    // main screens.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    Box {
        NavHost(navController, startDestination = "LaunchScreen") {
            composable("LaunchScreen") {
                // popUpTo with inclusive removes the launch screen from the stack, so pressing
                // Back on the main screen does not return to the launch screen.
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
            composable("GameScreen/{gameLevelInfo}") { entry ->
                // The level is fixed when the screen opens; completing it moves the user's level on.
                val levelInfo = remember(entry) {
                    // The argument must be a PuzzleInfo encoded with kotlinx JSON, for example by
                    // Json.encodeToString, because a string that does not decode throws here.
                    GameLevelInfo(Json.decodeFromString<PuzzleInfo>(entry.arguments?.getString("gameLevelInfo").orEmpty()))
                }
                GameScreen(
                    gameLevelInfo = levelInfo,
                    onClickEvent = { navController.navigate(it) },
                    onFinishPuzzle = {},
                    dismissRequest = { navController.popBackStack() },
                )
            }
            composable("DrawingBoardScreen") {
                DrawingBoardScreen(onDismissRequest = { navController.popBackStack() })
            }
            composable("LuckyDrawScreen") {
                luckyDrawScreen(viewModel(LuckyDrawViewModel::class) { LuckyDrawViewModel() })
            }
            composable("SignInScreen") {
                SignInScreen(onDismissListener = { navController.popBackStack() })
            }
            composable("TaskScreen") {
                TaskScreen(onDismissListener = { navController.popBackStack() })
            }
            composable("AccountScreen") {
                AccountScreen(onDismissRequest = { navController.popBackStack() })
            }
            composable("ActivatedScreen") {
                ActivatedScreen(onClick = { navController.navigate(it) }, onOpenWeb = ::openUrl, onDismissRequest = { navController.popBackStack() })
            }
            composable("TreasureScreen") {
                TreasureScreen(onDismissRequest = { navController.popBackStack() })
            }
            // Remove ads opens the shop, whose remove-ads card buys it and whose restore row restores it.
            for (route in listOf("ShopScreen", "RemoveAdsScreen")) composable(route) {
                ShopScreen(mainViewModel = viewModel(MainViewModel::class) { MainViewModel() })
            }
            // The flag arrives as text, so only the exact string "true" opens the in-game
            // settings; any other value, or a missing argument, opens the general settings.
            composable("SettingScreen/{isGameScreen}") { entry ->
                if (entry.arguments?.getString("isGameScreen") == "true") {
                    // closeGamePage pops back to MainScreen without removing it, which closes both
                    // the settings and the game screen beneath them.
                    GameSettingScreen(
                        closeGamePage = { navController.popBackStack("MainScreen", false) },
                        onDismissRequest = { navController.popBackStack() },
                    )
                } else {
                    SettingScreen(onDismissRequest = { navController.popBackStack() })
                }
            }
        }
        MainTopBar(navController = navController)
    }
}
