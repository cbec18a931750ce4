/*
 * Launches a tick-counting flow in the given scope and returns its Job; counting and delays run on
 * Default, while onTick and onFinish run on Main.
 */
package androidx.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

// Emits the elapsed tick count every [interval] ms until [ticks] is reached, then calls onFinish.
fun countdownFlow(
    ticks: Long,
    interval: Long = 1000L,
    onTick: (Long) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope = GlobalScope
) = flow {
    // Counts x down from ticks, so emitted values climb from 0 to ticks: ticks=3 emits 0,1,2,3,
    // while negative ticks emit nothing.
    for (x in ticks downTo 0) {
        emit(ticks - x)

        delay(interval)
    }
}.flowOn(Dispatchers.Default).onCompletion {
    onFinish()
}.onEach {
    onTick(it)
}.flowOn(Dispatchers.Main).launchIn(scope)
