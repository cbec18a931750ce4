/*
 * Effect result whose dispose does nothing, for effects needing no cleanup.
 */
package ui.main

import androidx.compose.runtime.DisposableEffectResult

class DisposeHandle() : DisposableEffectResult {
    override fun dispose() {}
}
