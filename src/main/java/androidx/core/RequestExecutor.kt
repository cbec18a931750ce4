/*
 * Runs a request built by the builder lambda and turns it into the declared return type, trying in
 * order a raw HttpStatement, a registered suspend response converter, RequestDispatcher, then the
 * default converter. Any exception, a converter's included, becomes null when the declared Kotlin
 * type is nullable and is rethrown otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.core

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.KtorfitResult
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.converter.builtin.DefaultSuspendResponseConverterFactory
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import kotlin.reflect.KType

class RequestExecutor(val ktorfit: Ktorfit) {
    private val httpClient: HttpClient = ktorfit.httpClient

    suspend fun executeRequest(
        request: TypeData,
        builder: HttpRequestBuilder.() -> Unit
    ): Any? {
        return try {
            // Returned unexecuted, so the caller decides when to run it.
            if (request.typeInfo.type == HttpStatement::class) {
                return HttpStatement(HttpRequestBuilder().apply(builder), httpClient)
            }
            val converter = ktorfit.nextSuspendResponseConverter(null, request)
            if (converter != null) {
                // Execution errors reach the converter as a Failure instead of being thrown,
                // letting it shape the result.
                val result = try {
                    val platform = HttpRequestBuilder().apply(builder)
                    KtorfitResult.Success(HttpStatement(platform, httpClient).execute())
                } catch (e: Exception) {
                    KtorfitResult.Failure(e)
                }
                return converter.convert(result)
            }
            val onExecuteRequestFun =
                RequestDispatcher.dispatch(request, httpClient, ktorfit, builder)
            // A non-null dispatcher result is the answer; null falls through to the default
            // converter.
            if (onExecuteRequestFun != null) {
                return onExecuteRequestFun
            }
            val defaultConverter =
                DefaultSuspendResponseConverterFactory().suspendResponseConverter(request, ktorfit)
            val result = try {
                val platform = HttpRequestBuilder().apply(builder)
                KtorfitResult.Success(HttpStatement(platform, httpClient).execute())
            } catch (e: Exception) {
                KtorfitResult.Failure(e)
            }
            defaultConverter.convert(result)
        } catch (e: Exception) {
            val returnTypeData = request.typeInfo
            val returnTypeName: KType? =
                returnTypeData.kotlinType
            // For example, a String? return type yields null on failure, while String rethrows.
            if (returnTypeName?.isMarkedNullable == true) null else throw e
        }
    }
}
