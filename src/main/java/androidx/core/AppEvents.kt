package androidx.core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object AppEvents {
    /** How many times the start-up login has succeeded; the launch screen opens the main screen above 0. */
    val loginCount = MutableStateFlow(0)

    /** Emitted after a forced refresh has stored the user's assets. */
    val refreshEvents = MutableSharedFlow<Unit>()

    private val interstitialFlow = MutableSharedFlow<Unit>()

    /** Asks for an interstitial ad, e.g. after a number of moves. */
    fun getInterstitialFlow(): MutableSharedFlow<Unit> = interstitialFlow
}
