// Stand-in for ktor-io 2.x buffer internals (gone in ktor 3): chunks, packets, the input they are read from and the
// UTF-8 line decoder, with only the members the app's ktor-io pieces call. One chunk at a time; no pooling.
package androidx.core

import io.ktor.utils.io.discard
import java.io.EOFException
import java.nio.ByteBuffer
import kotlinx.io.readAtMostTo

open class ByteChunk(@JvmField val buffer: ByteBuffer) {
    var readPosition = 0
    var writePosition = 0
    val limit get() = buffer.capacity()
    var next: ChunkBuffer? = null
}

class ChunkBuffer(buffer: ByteBuffer) : ByteChunk(buffer) {
    val writeBuffer: ByteBuffer get() = buffer

    fun commitWritten(count: Int) {
        writePosition += count
    }

    /**
     * Does nothing here; in ktor-io 2.x release drops a reference and returns the chunk to the
     * pool once none is left.
     */
    fun release(pool: Pool) = Unit

    class Pool {
        fun borrow() = ChunkBuffer(ByteBuffer.allocate(4096))
    }

    companion object {
        @JvmStatic val Empty = ChunkBuffer(ByteBuffer.allocate(0))
        @JvmStatic val pool = Pool()
    }
}

/** An input reading its current chunk from position to limit. */
open class ByteInput(var head: ChunkBuffer) {
    var position: Int
        get() = head.readPosition
        set(value) {
            head.readPosition = value
        }
    val limit get() = head.writePosition
    val buffer: ByteBuffer get() = head.buffer
}

class PacketBuilder(val head: ChunkBuffer, val remaining: Long)

class ReadPacket(head: ChunkBuffer, val remaining: Long) : ByteInput(head) {
    companion object {
        @JvmStatic val Empty = ReadPacket(ChunkBuffer.Empty, 0)
    }
}

object ChunkUtils {
    @JvmStatic fun toHead(chunk: ChunkBuffer) = chunk
}

object ChunkReads {
    /** The head chunk when it holds at least [min] bytes, else null. */
    @JvmStatic fun prepareReadHead(input: ByteInput, min: Int): ChunkBuffer? =
        input.head.takeIf { it.writePosition - it.readPosition >= min }

    /**
     * The spent chunk is not released here; ktor-io 2.x hands it back to its pool before moving
     * the head on.
     */
    @JvmStatic fun completeReadHead(input: ByteInput, chunk: ChunkBuffer) {
        if (chunk.readPosition == chunk.writePosition) input.head = chunk.next ?: ChunkBuffer.Empty
    }

    @JvmStatic fun readInto(chunk: ByteChunk, destination: ByteArray, offset: Int, length: Int) {
        chunk.buffer.duplicate().position(chunk.readPosition).get(destination, offset, length)
        chunk.readPosition += length
    }
}

object ChunkAccess {
    @JvmStatic fun firstChunk(input: ByteInput, min: Int): ChunkBuffer? = ChunkReads.prepareReadHead(input, min)

    @JvmStatic fun nextChunk(input: ByteInput, current: ByteChunk): ChunkBuffer? {
        input.head = current.next ?: return null
        return input.head
    }

    @JvmStatic fun releaseChunk(input: ByteInput, current: ByteChunk) {
        if (current is ChunkBuffer) ChunkReads.completeReadHead(input, current)
    }
}

object BufferPrimitives {
    /**
     * No check against writePosition, so unwritten bytes are read; ktor-io 2.x throws EOFException
     * when fewer than 4 bytes remain. The same holds for readLong and readShort.
     */
    @JvmStatic fun readInt(chunk: ChunkBuffer): Int = chunk.buffer.getInt(chunk.readPosition).also { chunk.readPosition += 4 }

    @JvmStatic fun readLong(chunk: ChunkBuffer): Long = chunk.buffer.getLong(chunk.readPosition).also { chunk.readPosition += 8 }

    @JvmStatic fun readShort(chunk: ChunkBuffer): Short = chunk.buffer.getShort(chunk.readPosition).also { chunk.readPosition += 2 }
}

object StreamErrors {
    @JvmStatic fun prematureEndOfStream(size: Int): Nothing = throw EOFException("Premature end of stream: expected $size bytes")

    @JvmStatic fun prematureEnd(size: Int): Nothing = prematureEndOfStream(size)
}

class UnreachableException : Error()

class UnreachableCodeException : Error()

object ByteDecoder {
    /**
     * Decodes UTF-8 from [buffer] into [out] until a line ends (CR or LF, left in the buffer) or [numChars] chars are
     * out. Returns the chars written in the high 32 bits and, in the low 32 bits, -1 at a line end, else the bytes
     * the next char still needs (0 when none is cut off).
     */
    fun decode(buffer: ByteBuffer, out: CharArray, charIndex: Int, numChars: Int): Long {
        var count = 0
        while (count < numChars && buffer.hasRemaining()) {
            val first = buffer.get(buffer.position()).toInt() and 0xFF
            if (first == '\r'.code || first == '\n'.code) return count.toLong() shl 32 or 0xFFFF_FFFFL
            val size = when { first < 0x80 -> 1; first < 0xE0 -> 2; first < 0xF0 -> 3; else -> 4 }
            if (buffer.remaining() < size) return count.toLong() shl 32 or size.toLong()
            val bytes = ByteArray(size).also { buffer.get(it) }
            val text = String(bytes, Charsets.UTF_8)
            if (count + text.length > numChars) {
                buffer.position(buffer.position() - size)
                break
            }
            text.toCharArray(out, charIndex + count)
            count += text.length
        }
        return count.toLong() shl 32
    }
}

object BufferPool {
    fun obtain(): ByteBuffer = ByteBuffer.allocate(8)

    fun recycle(buffer: ByteBuffer) = Unit
}

typealias Buffer = ByteChunk

/** A channel that keeps its own read buffer. */
interface BufferedChannel {
    suspend fun awaitBytes(count: Int)

    fun tryReadFast(min: Int): ChunkBuffer?

    fun consumeBytes(count: Int)
}

/** A channel handing out the buffered channel it wraps. */
interface ByteChannelWrapper {
    fun bufferedChannel(): BufferedChannel?

    suspend fun ensureFlushed()
}

/** ktor-io 2.x peekTo: copies, without consuming, at least [min] and at most [max] bytes after [offset]. */
@OptIn(io.ktor.utils.io.InternalAPI::class)
suspend fun io.ktor.utils.io.ByteReadChannel.readInto(destination: ByteBuffer, destinationOffset: Long, offset: Long, min: Long, max: Long): Long {
    awaitContent((offset + min).toInt())
    val source = readBuffer.peek()
    source.skip(offset)
    val target = destination.duplicate()
    target.position(destinationOffset.toInt())
    target.limit(minOf(target.limit().toLong(), destinationOffset + max).toInt())
    return source.readAtMostTo(target).toLong()
}

/** ktor-io 2.x discard of bytes already peeked. */
suspend fun io.ktor.utils.io.ByteReadChannel.readAhead(count: Long) {
    discard(count)
}
