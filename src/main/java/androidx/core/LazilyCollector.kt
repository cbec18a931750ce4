/*
 * Turns subscriber counts into sharing commands, using a caller-owned flag so START goes out at
 * most once.
 */
package androidx.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlin.jvm.internal.Ref

/**
 * Emits [SharingCommand.START] once, on the first positive subscriber count.
 */
class LazilyCollector(
    private val started: Ref.BooleanRef,
    private val collector: FlowCollector<SharingCommand>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onSubscriberCount(value)
    }

    suspend fun onSubscriberCount(subscriberCount: Int) {
        if (subscriberCount <= 0) return
        // The flag stays true afterwards, so later counts, including drops to zero, emit nothing
        // and sharing is never stopped.
        if (started.element) return
        started.element = true
        collector.emit(SharingCommand.START)
    }

}
