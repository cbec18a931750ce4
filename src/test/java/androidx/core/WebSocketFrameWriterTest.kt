/*
 * Checks that WebSocketFrameWriter still writes a ping queued after a text frame whose final flag
 * is false, that is, a control frame inside an unfinished fragmented message. Each byte is masked
 * to 0..255 before the comparison.
 */
package androidx.core

import io.ktor.websocket.Frame
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Test

class WebSocketFrameWriterTest {
    @Test
    fun controlFrameInsideFragmentedMessageIsWritten() {
        val writer = WebSocketFrameWriter()
        writer.enqueue(Frame.Text(false, "ab".toByteArray()))
        writer.enqueue(Frame.Ping(byteArrayOf(1)))
        val out = ByteBuffer.allocate(64)
        writer.drainQueue(out)
        out.flip()
        // text header (0x01, 2), "ab", then the ping header with its opcode (0x89, 1) and payload
        assertEquals(listOf(0x01, 2, 'a'.code, 'b'.code, 0x89, 1, 1), (0 until out.limit()).map { out.get(it).toInt() and 0xFF })
    }
}
