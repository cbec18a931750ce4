// Stand-in for the ktor-client 2.x response pieces loadBytes reads (absent here): a response with its body channel,
// and the response kept with its whole body.
package androidx.core

import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel

interface ByteSource {
    fun channel(): ByteReadChannel
}

interface ByteRequest {
    fun status(): HttpStatusCode

    fun headers(): Headers

    fun source(): ByteSource
}

class ByteResponse(val status: HttpStatusCode, val headers: Headers, val source: ByteSource, val body: ByteArray)
