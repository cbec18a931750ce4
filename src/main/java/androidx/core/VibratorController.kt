/*
 * Process-wide singleton that vibrates for a given duration when the AuthSession setting allows
 * it, choosing the API by SDK level: VibratorManager from S, VibrationEffect from O, the
 * deprecated call before. Service handles are fetched lazily from the app context and cached;
 * cancelAll cancels and drops both, so later calls fetch them again.
 */
package androidx.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.annotation.RequiresApi
import app.BaseApp

class VibratorController {
    private var vibrator: Vibrator? = null
    private var vibratorManager: VibratorManager? = null

    val vibrator2: Vibrator
        get() {
            if (vibrator == null) {
                vibrator = BaseApp.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            return vibrator!!
        }

    val vibratorManager2: VibratorManager
        /**
         * Callers must be on Android S or later before reading this, since the manager service
         * exists only from that level.
         */
        @RequiresApi(Build.VERSION_CODES.S)
        get() {
            if (vibratorManager == null) {
                vibratorManager = BaseApp.getContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            }
            return vibratorManager!!
        }

    @SuppressLint("NewApi")
    fun vibrate2(duration: Long) {
        if (AuthSession.instance.settingVibrator) {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    // Amplitude 1 is the weakest nonzero strength on the 1 to 255 scale.
                    vibratorManager2.vibrate(
                        CombinedVibration.createParallel(
                            VibrationEffect.createOneShot(duration, 1)
                        )
                    )
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    vibrator2.vibrate(
                        VibrationEffect.createOneShot(duration, 1)
                    )
                }
                else -> {
                    @Suppress("DEPRECATION")
                    vibrator2.vibrate(duration)
                }
            }
        } else {
            // With vibration off in settings, any running vibration is stopped and the cached
            // handles released.
            cancelAll()
        }
    }

    @SuppressLint("NewApi")
    fun cancel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            vibratorManager2.cancel()
        } else {
            vibrator2.cancel()
        }
    }

    fun cancelAll() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Only handles already fetched are cancelled; null fields are skipped, so no service
            // lookup happens here.
            vibratorManager?.cancel()
        }
        vibrator?.cancel()
        vibratorManager = null
        vibrator = null
    }

    companion object {
        /**
         * Synchronized lazy init yields one shared instance even under concurrent first access.
         */
        val instance: VibratorController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VibratorController()
        }
    }
}
