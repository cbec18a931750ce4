/*
 * Flow builders in this package: two delegate to kotlinx.coroutines, and two build cold Flow
 * objects by hand.
 */
@file:OptIn(kotlin.experimental.ExperimentalTypeInference::class)

package androidx.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.ProducerScope

public fun <T> flow(@BuilderInference block: suspend FlowCollector<T>.() -> Unit): Flow<T> =
    kotlinx.coroutines.flow.flow(block)

public fun <T> channelFlow(@BuilderInference block: suspend ProducerScope<T>.() -> Unit): Flow<T> =
    kotlinx.coroutines.flow.channelFlow(block)

/**
 * Cold: each collect call emits the single value again, then completes.
 */
fun <T> flowOf(single: T): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        collector.emit(single)
    }

}

/**
 * The iterable is walked afresh on each collect, emitting elements in iteration order and
 * suspending on each emit.
 */
public fun <T> Iterable<T>.asFlow(): Flow<T> = object: Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@asFlow.forEach { collector.emit(it) }
    }
}
