package androidx.core

inline val ByteReadChannel.isClosed get() = cancel(null)
suspend fun ByteReadChannel.readWithTimeout(
    buffer: ByteWriteChannel,
    timeoutMillis: Long = Long.MAX_VALUE
): Long {
    val numBytes = copyTo(buffer, timeoutMillis)
    // Closing the destination after the copy signals end of data to its reader.
    buffer.close()
    return numBytes
}
suspend inline fun ByteReadChannel.readAll() = o(Long.MAX_VALUE)
suspend inline fun ByteReadChannel.writeAll(array: ByteArray) = s(array, 0, array.size)
