/*
 * Carries app-wide signals. Screens and ad code collect the flows in AppEvents, and AppEventBus
 * turns an AppEvent into a call on the app-wide view model or into a toast.
 */
package androidx.core

import app.BaseApp
import com.leedoitsoft.jigsawitall.shared.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object AppEvents {
    /** How many times the start-up login has succeeded; the launch screen opens the main screen above 0. */
    val loginCount = MutableStateFlow(0)

    /** Emitted after a forced refresh has stored the user's assets. */
    val refreshEvents = MutableSharedFlow<Unit>()

    /**
     * This SharedFlow has no replay or buffer, so an emission made while nothing collects is lost,
     * including requests sent before AdControllers.start begins collecting. While a collector is
     * active, emit suspends until the collector takes the value.
     */
    private val interstitialFlow = MutableSharedFlow<Unit>()

    /** Asks for an interstitial ad, e.g. after a number of moves. */
    fun getInterstitialFlow(): MutableSharedFlow<Unit> = interstitialFlow
}

/** What one part of the app tells another. */
sealed interface AppEvent {
    /** The server's new stamina after a reward. */
    data class PhysicalStrengthUpdated(val info: PhysicalStrengthInfo?) : AppEvent

    /** A reward arrived: the stamp shows it. */
    data class ShowStamp(val stamp: SilentStamp) : AppEvent

    /** The house ad [id] was shown (type 1) or clicked (type 2). */
    data class AdsReport(val id: Int, val type: Int) : AppEvent
}

/** A reward stamp: its kind ([burst], 1 for gold) and the gold it shows. */
data class SilentStamp(val burst: Int, val marks: Int)

object SawtoothLedger {
    /** The gold that a stamp shows, none when the reply had none. */
    fun collect(gold: Int?): Int = gold ?: 0
}

/** Hands [AppEvent]s to the app-wide view model. */
object AppEventBus {
    fun get() = this

    /**
     * The when is an expression over a sealed interface, so adding an AppEvent fails to compile
     * until it gets a branch here.
     */
    fun post(event: AppEvent) = when (event) {
        is AppEvent.PhysicalStrengthUpdated -> GlobalStore.viewModel().handleEvent(ScreenEvent.Progress(event.info))
        is AppEvent.AdsReport -> GlobalStore.viewModel().handleEvent(ScreenEvent.Cycles(event.id, event.type))
        is AppEvent.ShowStamp -> toast(BaseApp.getContext().getString(R.string.gold_stamp, event.stamp.marks))
    }
}
