/*
 * Checks the settings dialog from the main screen. The test opens it by the top bar's icon and
 * turns vibration and music off by their 35 dp icons. It then checks both AuthSession flags, a
 * newly built SettingUiState, the music player and the shadow vibrator. It ends by switching the
 * language from English to Simplified Chinese and checking the stored value and a translated
 * label.
 */
package app

import android.content.Context
import android.os.Vibrator
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.AuthSession
import androidx.core.SettingUiState
import androidx.core.SoundManager
import androidx.core.VibratorController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class SettingsTest : ReturningPlayerTest() {
    /**
     * Both helpers run the app half a second after each click, so the state and recomposition
     * settle before the next step.
     */
    private fun click(node: SemanticsNode) {
        Screen.click(node)
        Screen.runFor(500)
    }

    private fun clickText(activity: MainActivity, text: String) {
        Screen.click(activity, text)
        Screen.runFor(500)
    }

    @Test
    fun settingsTurnOffVibrationAndMusicAndChangeTheLanguage() {
        val controller = startOnMainScreen()
        val activity = controller.get()
        assertTrue("menu music", SoundManager.companion.getInstance().player.isPlaying)

        // The top bar's settings button, the only icon in the bar.
        click(Screen.iconButtons(activity).first { it.boundsInRoot.bottom < 60f })
        Screen.runUntil(3_000) { "Settings" in Screen.texts(activity) }
        // Vibration, sound and music, the 35 dp icons.
        val (vibration, _, music) = Screen.iconButtons(activity).filter { it.boundsInRoot.width == 35f }
        click(vibration)
        click(music)

        assertFalse(AuthSession.instance.settingVibrator)
        assertFalse(AuthSession.instance.settingMusic)
        assertFalse("kept for the next start", SettingUiState().notifications)
        assertFalse("music stopped", SoundManager.companion.getInstance().player.isPlaying)
        // A direct vibrate request after vibration is off must leave the system vibrator idle.
        VibratorController.instance.vibrate2(15L)
        assertFalse(shadowOf(activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).isVibrating)

        clickText(activity, "English")
        clickText(activity, "简体中文")
        // Picking 简体中文 stores 2, and the labels must then show in Chinese.
        assertEquals(2, AuthSession.instance.languageConfig)
        assertTrue("label in Chinese: ${Screen.texts(activity)}", "语言" in Screen.texts(activity))
        controller.pause().stop().destroy()
    }
}
