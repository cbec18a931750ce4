// Stand-in for Ktorfit 1.x's lookup of a suspend-response converter registered the old way (gone in
// Ktorfit 2, which is served): this repo's RequestExecutor asks it before the default converter.
// Ktorfit 2 has no such converters, so none answers and the call goes on.
package androidx.core

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder

internal object RequestDispatcher {
    fun dispatch(
        request: TypeData,
        httpClient: HttpClient,
        ktorfit: Ktorfit,
        builder: HttpRequestBuilder.() -> Unit
    ): Any? = null
}
