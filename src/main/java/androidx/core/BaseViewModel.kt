/*
 * Gives every screen view model one way to call the game server. launchRequest starts a coroutine
 * in the view model's scope, unwraps the reply and routes it to the callbacks, turning every
 * failure into an ApiError.
 */
package androidx.core

import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

/** A failed server call: the reply's code or the HTTP status, and null when no reply came. */
class ApiError(val code: Int?, override val message: String?) : Exception(message)

/** The data of a reply with code 1; any other code fails the call with an [ApiError]. */
val <T> ApiResult<T>.result: T? get() = if (code == 1) data else throw ApiError(code, msg)

open class BaseViewModel : ViewModel() {

    /**
     * Runs [request] on the game server with the body that [params] builds and the session's
     * token and uid as headers. A null result or a failure goes to [onError]; [showLoading] shows
     * the app's loading layer meanwhile and [showError] toasts the failure.
     */
    fun <T> launchRequest(
        request: suspend (ApiService, String?, Map<String, String>) -> T?,
        params: (() -> String?)? = null,
        showLoading: Boolean = false,
        onStart: () -> Unit = {},
        onSuccess: suspend (T) -> Unit = {},
        onError: suspend (ApiError) -> Unit = {},
        showError: Boolean = false
    ): Job = viewModelScope.launch {
        onStart()
        if (showLoading) GlobalStore.viewModel().setLoading(true)
        val session = AuthSession.instance
        // The headers are read when the coroutine runs, so a request started before login sends
        // the session's values at that moment.
        val headers = mapOf("token" to session.userToken, "uid" to session.userId.toString())
        val result = try {
            // A null result, including a code-1 reply with no data, becomes ApiError(null, "no
            // data") and takes the error path.
            request(ApiClient.service, params?.invoke(), headers) ?: throw ApiError(null, "no data")
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so leaving the screen stops the call without running
            // onError or showing a toast.
            throw e
        } catch (e: Exception) {
            if (showLoading) GlobalStore.viewModel().setLoading(false)
            // An HTTP status failure keeps its status code, for example 500, while network or
            // decoding failures get a null code.
            val error = when (e) {
                is ApiError -> e
                is ResponseException -> ApiError(e.response.status.value, e.message)
                else -> ApiError(null, e.message)
            }
            if (showError) toast(error.message ?: "")
            onError(error)
            return@launch
        }
        if (showLoading) GlobalStore.viewModel().setLoading(false)
        onSuccess(result)
    }
}
