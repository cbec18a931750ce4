/*
 * Holds AppRun, a single Robolectric test that runs the app for a set time and saves a screenshot,
 * and AppLauncher, a main entry that runs it through JUnitCore. Order matters in run: the server
 * and the returning-player state are set up before the activity starts. The server stops only
 * after the activity is destroyed and the main looper drained.
 */
package app

import android.graphics.Bitmap
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (see README): starts the game-server stand-in on this machine, runs the
 * launcher activity under Robolectric for -Dapp.seconds (default 6) as a returning player who
 * agreed to the privacy policy, prints what the screen shows and writes the window to -Dapp.png
 * (default target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRun {
    @Test
    fun run() {
        Screen.allowMedia()
        val server = gameServer().apply { start() }
        returningPlayer()
        val controller = Screen.start()
        val activity = controller.get()
        // app.seconds is read as a double so fractions work: 2.5 gives 2500 ms.
        Screen.runFor((System.getProperty("app.seconds", "6").toDouble() * 1000).toLong())
        println("SCREEN ---")
        Screen.describe(activity).forEach(::println)
        val png = File(System.getProperty("app.png", "target/screen.png")).absoluteFile
        // parentFile is non-null here because the path was made absolute first.
        png.parentFile.mkdirs()
        png.outputStream().use { Screen.draw(activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT $png")
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        server.stop()
    }
}

object AppLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        // Surefire sets this from its argLine; without it Robolectric would fetch its own jar.
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val result = JUnitCore.runClasses(AppRun::class.java)
        // Each failure's trace goes to standard error; the exit code is 0 only when every test
        // passed.
        result.failures.forEach { System.err.println(it.trace) }
        // Robolectric's main thread is not a daemon, so the JVM is ended here.
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}
