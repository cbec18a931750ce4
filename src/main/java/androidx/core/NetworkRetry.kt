/*
 * Reports the stored install referrer code through the view model's request helper, retrying after
 * certain server errors. Whether it skips, succeeds or gives up, it ends by calling handlerFinish.
 */
package androidx.core

import kotlinx.coroutines.delay

/**
 * 网络请求重试
 * @receiver CycleTimerViewModel
 * @param retries Int
 * @param handlerFinish Function0<Unit>
 */
fun CycleTimerViewModel.requestWithRetry(retries: Int = 3, handlerFinish: () -> Unit) {
    val authSession = AuthSession.instance
    val referrerCode = authSession.installReferrerCode
    // Skips the request when there is no code or it was already validated, so a validated referrer
    // is not reported again.
    if (referrerCode.isEmpty() || authSession.isInstallReferrerValidated) {
        handlerFinish()
        return
    }
    launchRequest(
        callFetcher = { client, path, params -> client.request(path, params).body() },
        responseMapper = { reportInstallReferrer(referrerCode) },
        errorHandler = { error ->
            when (error.statusCode) {
                403, 502 -> {
                    // Each retry waits 10 seconds, so with the default of 3 retries a run of 403
                    // or 502 errors makes four attempts over at least 30 seconds before
                    // handlerFinish.
                    if (retries > 0) {
                        val delayerTime = 10000L
                        delay(delayerTime)
                        requestWithRetry(retries - 1, handlerFinish)
                    } else handlerFinish()
                }

                else -> handlerFinish()
            }
        },
        nextOperation = {
            AuthSession.instance.isInstallReferrerValidated = true
            handlerFinish()
        },
        showLoading = false
    )
}
