/*
 * Builds the single client for the game server on first use: an HTTP client on the CIO engine that
 * decodes JSON, wrapped by Ktorfit and KtorApiService.
 */
package androidx.core

import app.BaseApp
import com.leedoitsoft.jigsawitall.shared.R
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** The game server's client, at the address the base_url setting names. */
object ApiClient {
    val service: ApiService by lazy {
        val httpClient = HttpClient(CIO) {
            // ignoreUnknownKeys lets replies carry fields that the data classes lack without
            // failing to decode.
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
        KtorApiService(
            Ktorfit.Builder()
                .baseUrl(BaseApp.getContext().getString(R.string.base_url))
                .httpClient(httpClient)
                .build()
        )
    }
}
