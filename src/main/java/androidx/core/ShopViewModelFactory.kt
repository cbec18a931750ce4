/*
 * A factory that builds a new ActionChannel on every call, without reading anything from the saved
 * state holder.
 */
package androidx.core

import moe.tlaster.precompose.stateholder.SavedStateHolder

internal object ShopViewModelFactory : (SavedStateHolder) -> ActionChannel {
    override operator fun invoke(savedStateHolder: SavedStateHolder): ActionChannel {
        return ActionChannel()
    }
}
