/*
 * Serializes queued WebSocket frames into caller-supplied output buffers in RFC 6455 wire format.
 * Frames wait in a bounded queue. drainQueue writes each header in one piece, then streams that
 * frame's optionally masked payload through pendingBuffer, resuming across calls whenever the
 * output fills. When the masked flag is set, a fresh random 4-byte key is generated before each
 * header. currentOpcode tracks an unfinished fragmented message so that later fragments are
 * written with opcode 0 while interleaved control frames keep their own opcode.
 */
package androidx.core;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;

import io.ktor.util.NIOKt;
import io.ktor.websocket.Frame;
import io.ktor.websocket.FrameType;
import io.ktor.websocket.UtilsKt;
import kotlin.random.Random;

public final class WebSocketFrameWriter {
    /**
     * Holds at most 1024 frames; enqueue blocks while the queue is full.
     */
    public final ArrayBlockingQueue frameQueue = new ArrayBlockingQueue<>(1024);
    public ByteBuffer maskKey;
    /**
     * Read once per frame in drainQueue, so a change affects only frames not yet started.
     */
    public boolean masked;
    /**
     * Payload of the frame whose header is already written; while this is non-null, no new header
     * may be written.
     */
    public ByteBuffer pendingBuffer;

    /**
     * Frame type of the open fragmented message, or null when no fragmented message is open.
     */
    public FrameType currentOpcode;

    public final void enqueue(Frame frame) {
        try {
            frameQueue.put(frame);
        } catch (Throwable e) {
            // An interrupt from put is rethrown as is, without being wrapped or declared.
            throw sneakyThrow(e);
        }
    }

    /**
     * Counts only header bytes: 2 base bytes, plus 0, 2 or 8 extended-length bytes, plus 4 when
     * masked. For example, a 200-byte masked payload gives 4 + 4 = 8.
     */
    public final int frameLength(Frame frame, boolean masked) {
        int payloadLen = frame.getBuffer().remaining();
        int lenField = (payloadLen < 126) ? 2 : (payloadLen <= 65535) ? 4 : 10;
        return lenField + maskBytes(masked);
    }

    public final boolean hasPendingData() {
        // True while any frame is queued or a payload is only partly written.
        return !frameQueue.isEmpty() || pendingBuffer != null;
    }

    public final int remainingCapacity() {
        return frameQueue.remainingCapacity();
    }

    public final int maskBytes(boolean masked) {
        return masked ? 4 : 0;
    }

    public final ByteBuffer applyMask(ByteBuffer payload) {
        // Without a key the payload is returned unchanged; with a key, the result of NIOKt.copy is
        // XORed with the key and used instead.
        ByteBuffer keyDuplicate = maskKey;
        if (keyDuplicate != null) {
            ByteBuffer copy = NIOKt.copy(payload, payload.remaining());
            ByteBuffer maskedBuffer = copy;
            UtilsKt.xor(maskedBuffer, keyDuplicate);
            if (maskedBuffer != null) {
                payload = maskedBuffer;
            }
        }
        return payload;
    }

    public final void drainQueue(ByteBuffer buffer) {
        // Each pass first flushes leftover payload, then writes one header; the loop stops when
        // the payload does not fit, the queue is empty, or the next header does not fit.
        while (writePendingBytes(buffer)) {
            Frame candidate = (Frame) frameQueue.peek();
            if (candidate == null) break;
            boolean maskKeyRequired = masked;
            // The key is chosen before measuring, so that frameLength and writeFrameHeader agree
            // on the 4 mask bytes.
            initMaskKey(maskKeyRequired);
            int requiredHeaderLength = frameLength(candidate, maskKeyRequired);
            // A header is never split: if it does not fit, the frame stays queued for the next
            // call.
            if (buffer.remaining() < requiredHeaderLength) break;
            writeFrameHeader(candidate, buffer, maskKeyRequired);
            // The frame is removed only after its header is written, so a short buffer never drops
            // a frame.
            frameQueue.remove();
            // The payload is copied out on the next pass by writePendingBytes, possibly over
            // several calls.
            pendingBuffer = applyMask(candidate.getBuffer());
        }
    }

    public final void writeFrameHeader(Frame frame, ByteBuffer buffer, boolean masked) {
        int payloadLen = frame.getBuffer().remaining();

        int lenField;
        // Lengths 0–125 go directly into the 7-bit field; larger lengths use marker 126 with a
        // 16-bit length or 127 with a 64-bit length.
        switch (payloadLen) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
                lenField = payloadLen;
                break;
            default:
                lenField = payloadLen <= 65535 ? 126 : 127;
        }

        // First byte bits: FIN 0x80, RSV1 0x40, RSV2 0x20, RSV3 0x10, and the opcode in the low
        // four bits.
        int fin = frame.getFin() ? 128 : 0;
        int rsv1 = frame.getRsv1() ? 64 : 0;
        int rsv2 = frame.getRsv2() ? 32 : 0;
        int rsv3 = frame.getRsv3() ? 16 : 0;
        Frame webSocketFrame = frame;

        // opFlags stays 0, the continuation opcode, for later fragments of the open message.
        int opFlags = 0;
        if (currentOpcode == null) {
            // A non-final frame opens a fragmented message, and its type is kept so later
            // fragments can be matched.
            if (!webSocketFrame.getFin()) {
                currentOpcode = webSocketFrame.getFrameType();
            }
            opFlags = webSocketFrame.getFrameType().getOpcode();
        } else if (currentOpcode == webSocketFrame.getFrameType()) {
            if (webSocketFrame.getFin()) {
                // The final fragment closes the message.
                currentOpcode = null;
            }
        } else if (webSocketFrame.getFrameType().getControlFrame()) {
            // A control frame between fragments keeps its own opcode and leaves currentOpcode
            // unchanged.
            opFlags = webSocketFrame.getFrameType().getOpcode();
        } else {
            // A different data type in the middle of a fragmented message is rejected.
            throw new IllegalStateException("Can't continue with different data frame opcode");
        }
        buffer.put((byte) (fin | rsv1 | rsv2 | rsv3 | opFlags));

        int maskBit = masked ? 128 : 0;
        // Second byte: mask bit 0x80 plus the length field; for example, a masked 300-byte payload
        // gives 0x80|126, followed by 0x012C as a short.
        buffer.put((byte) (maskBit | lenField));

        switch (lenField) {
            // The cast keeps the low 16 bits, so 65535 is written as FF FF.
            case 126 -> buffer.putShort((short) frame.getBuffer().remaining());
            case 127 -> buffer.putLong(frame.getBuffer().remaining());
            default -> {
            }
        }

        ByteBuffer mask = maskKey;
        if (mask != null) {
            // Copying from a duplicate leaves maskKey's position at 0, so applyMask still reads
            // the whole key.
            ByteBuffer maskDup = mask.duplicate();
            if (maskDup != null) {
                NIOKt.moveTo(maskDup, buffer, Integer.MAX_VALUE);
            }
        }
    }

    public final void initMaskKey(boolean masked) {
        if (masked) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.putInt(Random.Default.nextInt());
            // clear() rewinds the position to 0 after putInt, so the key is read from its start.
            buffer.clear();
            maskKey = buffer;
        } else {
            maskKey = null;
        }
    }

    public final void setMasked(boolean masked) {
        this.masked = masked;
    }

    /**
     * Returns true when nothing is left pending and drainQueue may continue; returns false when
     * the output filled partway through a payload.
     */
    public final boolean writePendingBytes(ByteBuffer buffer) {
        ByteBuffer pendingBuffer = this.pendingBuffer;
        if (pendingBuffer == null) {
            return true;
        }
        NIOKt.moveTo(pendingBuffer, buffer, Integer.MAX_VALUE);

        if (pendingBuffer.hasRemaining()) return false;
        this.pendingBuffer = null;
        return true;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
