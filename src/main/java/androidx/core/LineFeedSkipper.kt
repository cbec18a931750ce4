/*
 * If the byte at the current position is LF, skips it and records that in the shared flag.
 */
package androidx.core

import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref

private class LineFeedSkipper(private val sawLf: Ref.BooleanRef) : (ByteBuffer) -> Unit {
    override fun invoke(byteBuffer: ByteBuffer) {
        if (byteBuffer.get(byteBuffer.position()) == '\n'.code.toByte()) {
            byteBuffer.position(byteBuffer.position() + 1)
            sawLf.element = true
        }
    }
}
