// Stand-in for Ktorfit's Response (de.jensklingenberg.ktorfit, its converters-response module, not
// served): an HTTP reply with its decoded body or, for a failed status, its error body, which this
// repo's HttpResponseHandler builds. Only the members the app uses.
package de.jensklingenberg.ktorfit

import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers

public class Response<T> private constructor(
    public val raw: HttpResponse,
    public val body: T?,
    public val errorBody: Any?
) {
    public val headers: Headers get() = raw.headers

    public val status: Int get() = raw.status.value

    public val message: String get() = raw.status.description

    public val isSuccessful: Boolean get() = raw.status.value in 200..299

    public fun body(): T? = body

    public fun errorBody(): Any? = errorBody

    override fun toString(): String = raw.toString()

    public companion object {
        public fun <T> success(body: T?, raw: HttpResponse): Response<T> = Response(raw, body, null)

        public fun <T> error(body: Any, raw: HttpResponse): Response<T> = Response(raw, null, body)
    }
}
