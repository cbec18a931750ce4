/*
 * Puts one element into a coroutine channel from non-suspending code, reporting the outcome as a
 * ChannelResult.
 */
package androidx.core

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

object CoroutineUtils {
    // Tries a non-suspending send first and falls back to a blocking send
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun <E> trySendBlocking(channel: SendChannel<E>, element: E): ChannelResult<Unit> {
        if (!channel.trySend(element).isFailure) {
            return ChannelResult.success(Unit)
        }
        // Reached only after trySend fails; the caller's thread blocks while send suspends.
        return runBlocking {
            val result = runCatching { channel.send(element) }
            // An exception from send becomes a closed result holding that exception.
            if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
        }
    }
}
