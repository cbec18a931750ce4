package androidx.core

suspend fun loadBytes(request: ByteRequest): ByteResponse {
	// Suspends until the source ends and holds the whole body in memory.
	val bytes = request.source().channel().readRemaining().readBytes()
	return ByteResponse(request.status(), request.headers(), request.source(), bytes)
}
