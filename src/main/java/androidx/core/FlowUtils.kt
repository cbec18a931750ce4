// ChannelFlow, NO_VALUE and the channel capacities are internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package androidx.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.NO_VALUE as NoValue
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Creates a [SharedFlow] that shares emissions from a [MutableSharedFlow] with multiple consumers.
 */
internal fun <T> MutableSharedFlow<T>.toSharedFlow(): SharedFlow<T> =
	asSharedFlow()

/**
 * Creates a [StateFlow] that represents the most recent state of a [MutableStateFlow].
 */
internal fun <T> MutableStateFlow<T>.toStateFlow(): StateFlow<T> =
	asStateFlow()

/**
 * Works out the upstream flow, extra buffer capacity, overflow strategy and context used to share this flow
 * with the given [replay] size.
 */
internal fun <T> Flow<T>.fuseFlow(replay: Int): FusedFlow<T> {
	// extra buffer on top of the replay cache, so that both together reach at least the default channel capacity
	val extraCapacity = replay.coerceAtLeast(Channel.CHANNEL_DEFAULT_CAPACITY) - replay

	// A channel flow with a plain upstream is fused: its buffer settings and context are taken over
	if (this is ChannelFlow<T>) {
		val upstream = this.dropChannelOperators()
		if (upstream != null) {
			val produceCapacity = when {
				// an explicit buffer size is kept as it is
				capacity != Channel.OPTIONAL_CHANNEL && capacity != Channel.BUFFERED && capacity != Channel.RENDEZVOUS -> capacity
				// A suspending rendezvous upstream stays unbuffered. Otherwise the buffer tops up
				// the replay cache, e.g. replay 1 with the default capacity of 64 gives 63.
				onBufferOverflow == BufferOverflow.SUSPEND -> if (capacity == Channel.RENDEZVOUS) 0 else extraCapacity
				// A shared flow with no replay and no extra buffer accepts only SUSPEND. Dropping
				// strategies therefore need a buffer of at least 1.
				replay == 0 -> 1
				else -> 0
			}
			return FusedFlow(upstream, produceCapacity, onBufferOverflow, context)
		}
	}

	return FusedFlow(this, extraCapacity, BufferOverflow.SUSPEND, EmptyCoroutineContext)
}

/**
 * Launches a coroutine in the specified [scope] that collects [upstream] into [shared] as the [started]
 * strategy commands.
 */
internal fun <T> startSharing(scope: CoroutineScope, context: CoroutineContext, upstream: Flow<T>, shared: MutableSharedFlow<T>, started: SharingStarted, initialValue: T): Job {
	// Non-eager strategies start undispatched, so subscriber counting begins before this call
	// returns.
	return scope.launch(context, start = if (started == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED) {
		when (started) {
			SharingStarted.Eagerly -> {
				// collect immediately & start, use DEFAULT
				upstream.collect(shared)
			}

			SharingStarted.Lazily -> {
				// wait for the first subscriber, then start
				shared.subscriptionCount.first { it > 0 }
				upstream.collect(shared)
			}

			else -> {
				// use SharingStarted semantic for command values
				started.command(shared.subscriptionCount)
					.distinctUntilChanged()
					.collectLatest {
						// collectLatest cancels the running upstream collection when a new command
						// arrives, so STOP ends a START.
						when (it) {
							SharingCommand.START -> {
								upstream.collect(shared)
							}

							SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
								// NoValue is a sentinel compared by identity. Without an initial
								// value the cache is cleared, otherwise it is reset to that value.
								if (initialValue === NoValue) shared.resetReplayCache()
								else shared.tryEmit(initialValue)
							}

							else -> Unit
						}
					}
			}
		}
	}
}

/**
 * Converts a cold [Flow] into a hot [StateFlow] that shares the most recent value emitted by the upstream flow with multiple consumers.
 */
fun <T> Flow<T>.stateIn(scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> {
	// Replay 1 matches the single value a state flow holds.
	val produceCapacity = fuseFlow(1)
	val shared = MutableStateFlow(initialValue)
	return startSharing(scope = scope, context = produceCapacity.context, upstream = produceCapacity.flow, shared = shared, started = started, initialValue = initialValue).let { shared.asStateFlow() }
}
