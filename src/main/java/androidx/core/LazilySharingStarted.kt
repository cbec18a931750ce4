/*
 * Provides a SharingStarted policy that begins sharing on the first subscriber and keeps it
 * running, naming itself as the lazily strategy.
 */
package androidx.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

class LazilySharingStarted : SharingStarted {
    override fun command(upstream: StateFlow<Int>): Flow<SharingCommand> = flow {
        // A fresh flag per command flow, so each shared flow using this policy starts on its own.
        val started = Ref.BooleanRef()
        upstream.collect(LazilyCollector(started, this))
    }

    override fun toString(): String {
        return "SharingStarted.Lazily"
    }

}
