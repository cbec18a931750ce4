/*
 * Provides a composition local for SavedStateHolder; without a provider, reading it builds a fresh
 * holder keyed "root" with no parent.
 */
package androidx.core

import androidx.compose.runtime.compositionLocalOf
import moe.tlaster.precompose.stateholder.SavedStateHolder

/**
 * 提供SavedStateHolder
 */
@Suppress("CompositionLocalNaming")
val savedStateHolderLocal = compositionLocalOf(defaultFactory = DefaultSavedStateHolderFactory)

//提供默认的保存器
private object DefaultSavedStateHolderFactory : () -> SavedStateHolder {
    override fun invoke(): SavedStateHolder {
        return SavedStateHolder("root", null)
    }
}
