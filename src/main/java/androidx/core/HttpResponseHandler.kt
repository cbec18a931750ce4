/*
 * Turns a Ktorfit call result into a Response: failures rethrow their throwable, and successes are
 * sorted by HTTP status. Non-2xx responses become an error that carries the body, and 204 and 205
 * become a success with null. Other 2xx bodies go first to the next registered suspend converter
 * for the first type argument, then to Ktor body decoding.
 */
package androidx.core

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.Response
import de.jensklingenberg.ktorfit.converter.Converter
import de.jensklingenberg.ktorfit.converter.KtorfitResult
import de.jensklingenberg.ktorfit.converter.TypeData
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo

public class HttpResponseHandler(
    private val typeData: TypeData,
    private val ktorfit: Ktorfit
) : Converter.SuspendResponseConverter<HttpResponse, Response<Any?>> {
    override suspend fun convert(result: KtorfitResult): Response<Any?> {
        return when (result) {
            is KtorfitResult.Success -> {
                // Only the first type argument counts, so for Response<User> it is User; an empty
                // list makes first() throw.
                val type = typeData.typeArgs.first().typeInfo
                return executeResponse(type, result.response)
            }
            is KtorfitResult.Failure -> throw result.throwable
        }
    }

    private suspend fun executeResponse(typeInfo: TypeInfo, response: HttpResponse): Response<Any?> {
        val status = response.status.value
        // The range is half-open: 200 through 299 succeed, and 300 does not.
        if (status < 200 || status >= 300) {
            val data = response.body<Any>()
            return Response.error(data, response)
        } else if (status == 204 || status == 205) {
            return Response.success(null, response)
        } else {
            val mappingKey =
                typeData.typeArgs.first()
            val mappingResult =
                ktorfit.nextSuspendResponseConverter(null, mappingKey)
            if (mappingResult != null) {
                val mappingData = mappingResult.convert(KtorfitResult.Success(response))
                // A null converted value falls through to plain body decoding rather than giving
                // success(null).
                if (mappingData != null) {
                    return Response.success(mappingData, response)
                }
            }
            return Response.success(response.body(typeInfo), response)
        }
    }
}
