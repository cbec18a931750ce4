/*
 * Decodes one chunk of bytes per call and appends the chars to the Appendable, as one step of
 * reading a line. All progress lives in shared Ref holders, so state survives between calls and
 * the caller can read the line length and the separator and CR flags. Bytes of a character split
 * across chunks are kept in a pooled buffer and joined to the front of the next chunk before
 * decoding. After decoding, the separator flags and the length check decide whether the line is
 * complete or too long.
 */
package androidx.core

import io.ktor.utils.io.charsets.TooLongLineException as LineTooLongException

import java.nio.ByteBuffer
import java.nio.CharBuffer
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

private class LineDecoderCallback(
    private var lastByteBuffer: Ref.ObjectRef<ByteBuffer?>,
    private val maxLineLength: Int,
    private val charArray: CharArray,
    private var currentLineLength: Ref.IntRef,
    private var lastCharLength: Ref.IntRef,
    private val lineSeparatorReached: Ref.BooleanRef,
    private val sawCr: Ref.BooleanRef,
    private val sb: Appendable,
    private var lengthNotYetDecoded: Ref.IntRef
) : (ByteBuffer) -> Unit {
    override fun invoke(byteBuffer: ByteBuffer) {
        val restorePosition = byteBuffer.position()
        var currentByteBuffer = byteBuffer
        lastByteBuffer.element?.let { saved ->
            val saveLimit = byteBuffer.limit()

            // Caps the source so put copies no more bytes than the saved buffer has room for; the
            // old limit is restored right after.
            byteBuffer.limit(min(byteBuffer.limit(), byteBuffer.position() + saved.remaining()))
            saved.put(byteBuffer)
            saved.flip()
            byteBuffer.limit(saveLimit)

            currentByteBuffer = saved
        }

        // Example: with a limit of 100, 90 chars so far and an array of 64, at most 10 chars are
        // decoded this call.
        val charLimit =
            if (maxLineLength == Int.MAX_VALUE) charArray.size else min(
                charArray.size,
                maxLineLength - currentLineLength.element
            )
        // The result packs the chars written in the high 32 bits and, in the low 32 bits, the
        // decoded-byte count or -1 at end of line.
        val r = ByteDecoder.decode(currentByteBuffer, charArray, charIndex = 0, numChars = charLimit)
        // move the source buffer past the bytes taken from it and release the carried-over buffer
        lastByteBuffer.element?.let { saved ->
            byteBuffer.position(restorePosition + saved.position() - lengthNotYetDecoded.element)
            BufferPool.recycle(saved)
            lastByteBuffer.element = null
            lengthNotYetDecoded.element = 0
        }
        val charsRead = (r shr 32).toInt()
        val decodedBytes = (r and 0xffff_ffff).toInt()
        // A -1 end-of-line result is stored as 1, so this length stays positive.
        lastCharLength.element = max(1, decodedBytes)
        if (decodedBytes == -1) { // end of line
            lineSeparatorReached.element = true
        }
        // consume a CR that directly follows the decoded characters
        if (decodedBytes != -1 &&
            byteBuffer.hasRemaining() &&
            byteBuffer.get(byteBuffer.position()) == '\r'.code.toByte()
        ) {
            byteBuffer.position(byteBuffer.position() + 1)
            sawCr.element = true
        }
        // consume a LF and mark the line as complete
        if (decodedBytes != -1 &&
            byteBuffer.hasRemaining() &&
            byteBuffer.get(byteBuffer.position()) == '\n'.code.toByte()
        ) {
            byteBuffer.position(byteBuffer.position() + 1)
            lineSeparatorReached.element = true
        }

        // A StringBuilder takes the array directly; other Appendables need a CharSequence, hence
        // the CharBuffer wrap.
        if (sb is StringBuilder) sb.append(charArray, 0, charsRead)
        else {
            val charBuffer = CharBuffer.wrap(charArray, 0, charsRead)
            sb.append(charBuffer, 0, charsRead)
        }
        currentLineLength.element += charsRead
        // keep an incomplete character for the next call
        if (charsRead == 0 && byteBuffer.remaining() < decodedBytes) {
            // The leftover bytes go into a pooled buffer that the next call prepends and then
            // recycles.
            val buffer = BufferPool.obtain()
            lengthNotYetDecoded.element = byteBuffer.remaining()
            buffer.put(byteBuffer)
            lastByteBuffer.element = buffer
        }
        // A line that reaches the limit exactly without a separator already throws: with a limit
        // of 10, a length of 10 raises the exception.
        if (maxLineLength != Int.MAX_VALUE && currentLineLength.element >= maxLineLength && !lineSeparatorReached.element) {
            throw LineTooLongException("Line is longer than limit")
        }
    }
}
