/*
 * Reads pooled ChunkBuffer chunks from a ByteReadChannel, using a BufferedChannel when the channel
 * is or wraps one, and otherwise copying into a buffer borrowed from ChunkBuffer.pool;
 * completeRead then either consumes the bytes or returns the chunk to the pool.
 */
package androidx.core

import io.ktor.utils.io.ByteReadChannel

public suspend fun ByteReadChannel.readBuffer(
    min: Int,
): ChunkBuffer {
    return readChunk(this, min)
}

public suspend fun BufferedChannel.readBuffer(
    min: Int,
): ChunkBuffer? {
    return readChunkFrom(min)
}

public suspend fun ByteReadChannel.completeRead(
    buffer: Buffer?,
    bytesRead: Int,
) {
    // Negative counts throw IllegalStateException before anything is consumed.
    check(bytesRead >= 0) { "bytesRead shouldn't be negative: $bytesRead" }

    val current: ChunkBuffer = asBufferedChannel()?.let { channel ->
        channel.consumeBytes(bytesRead)
        (this as? ByteChannelWrapper)?.ensureFlushed()
        return
    } ?: buffer as? ChunkBuffer ?: return

    // The shared Empty sentinel is never given back to the pool.
    if (current !== ChunkBuffer.Empty) {
        current.release(ChunkBuffer.pool)
        readAhead(bytesRead.toLong())
    }
}

public fun ByteReadChannel.asBufferedChannel(): BufferedChannel? {
    return (this as? ByteChannelWrapper)?.bufferedChannel()
}

public suspend fun ByteReadChannel.readOrSuspend(min: Int): ChunkBuffer? {
    val channel = when (this) {
        is BufferedChannel -> this
        is ByteChannelWrapper -> this.bufferedChannel()
        else -> null
    }

    return when (channel) {
        is BufferedChannel -> {
            // The fast path asks for at most 8 bytes, so with min 100 it tries 8 first, and only a
            // null result waits for all 100.
            channel.tryReadFast(min.coerceAtMost(8)) ?: channel.readChunkFrom(min)
        }
        else -> readChunk(this, min)
    }
}

private suspend fun readChunk(ch: ByteReadChannel, min: Int): ChunkBuffer {
    val current = ChunkBuffer.pool.borrow()
    // Fills the free space from writePosition up to limit and requires at least min bytes.
    val rc = ch.readInto(current.writeBuffer, current.writePosition.toLong(), 0L, min.toLong(), (current.limit - current.writePosition).toLong())
    current.commitWritten(rc.toInt())

    return current
}

private suspend fun BufferedChannel.readChunkFrom(min: Int): ChunkBuffer? {
    awaitBytes(min)
    return tryReadFast(1)
}
