/*
 * Reads a ByteRequest's source channel to its end and returns those bytes with its status, headers
 * and source.
 */
package androidx.core

import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readRemaining

suspend fun loadBytes(request: ByteRequest): ByteResponse {
	val bytes = request.source().channel().readRemaining().readBytes()
	return ByteResponse(request.status(), request.headers(), request.source(), bytes)
}
