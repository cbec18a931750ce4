/*
 * Small Ktor channel helpers: readWithTimeout passes its second argument straight to copyTo, then
 * flushes and closes the target and returns the copied byte count; readAll and writeAll read the
 * remaining bytes or fill a given array.
 */
package androidx.core

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.readFully

inline val ByteReadChannel.isClosed get() = isClosedForRead
suspend fun ByteReadChannel.readWithTimeout(
    buffer: ByteWriteChannel,
    timeoutMillis: Long = Long.MAX_VALUE
): Long {
    val numBytes = copyTo(buffer, timeoutMillis)
    buffer.flushAndClose()
    return numBytes
}
suspend inline fun ByteReadChannel.readAll() = readRemaining(Long.MAX_VALUE)
suspend inline fun ByteReadChannel.writeAll(array: ByteArray) = readFully(array, 0, array.size)
