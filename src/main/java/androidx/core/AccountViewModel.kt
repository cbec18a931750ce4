/*
 * Runs the Google sign-in's server login and holds its state. Screens read the state through S()
 * or V() and send r3 actions to x(): r3.a sets the isDismissed flag directly, while r3.b starts
 * X(), which posts the account's details with the device's Android ID through launchRequest. A
 * successful login stores the returned user name, avatar and status, clears the flag and sends
 * ScreenEvent.Start to the app-wide view model; a failure only clears the flag. Every path changes
 * the flag through w().
 */
package androidx.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class AccountViewModel : BaseViewModel() {
    /**
     * The state is created on first read, so S() and V() return the same instance from then on.
     */
    private val e = lazy { mutableStateOf(t3()) }

    fun S(): State<t3> = V()

    fun V(): MutableState<t3> = e.value

    /**
     * Actions other than r3.b and r3.a are ignored.
     */
    fun x(action: r3) {
        when (action) {
            is r3.b -> X(action)
            is r3.a -> w(action.a())
            else -> {}
        }
    }

    private fun w(z: Boolean) {
        val state = V()
        // The immutable t3 is replaced by a copy rather than changed in place, so Compose readers
        // of the state see a new value and recompose.
        state.value = state.value.a(z)
    }

    /**
     * The flag becomes true before the request; the account's login ends it, and an error resets
     * it to false.
     */
    fun X(request: r3.b) {
        this.launchRequest(
            { api, path, params ->
                api.login(path, params).result
            },
            params = {
                Json.encodeToString(
                    Param(
                        device = DeviceInfo.getAndroidId(),
                        idToken = request.idToken,
                        nonce = request.nonce,
                        account = request.account,
                        avatar = request.avatar,
                        name = request.name,
                        gmail = request.gmail,
                        accountType = request.accountType,
                        operateType = request.operateType
                    )
                )
            },
            onStart = {
                w(true)
            },
            onSuccess = { result ->
                result.userInfo?.let {
                    // A missing user name is stored as an empty string, while the avatar and
                    // status are passed on as the reply has them; with no userInfo none of the
                    // three is touched.
                    AuthSession.instance.setUserName(it.userName ?: "")
                    ReaderSettings.setAvatarUrl(it.avatar)
                    ReaderSettings.updateEnabled(it.status)
                }
                w(false)
                GlobalStore.viewModel().handleEvent(ScreenEvent.Start)
            },
            onError = {
                w(false)
            }
        )
    }
}

/** The Google sign-in's state: [isDismissed] holds while the sign-in or its login runs. */
data class t3(val isDismissed: Boolean = false) {
    /**
     * For example, t3().a(true) gives t3(isDismissed = true) and leaves the receiver unchanged.
     */
    fun a(z: Boolean) = copy(isDismissed = z)
}

sealed class r3 {
    /** The sign-in runs ([value]) or has ended. */
    class a(private val value: Boolean) : r3() {
        fun a() = value
    }

    /** The signed-in Google account, for the server's login. */
    class b(
        val idToken: String,
        val nonce: String,
        val account: String,
        val avatar: String,
        val name: String,
        val gmail: String,
        val accountType: Int,
        val operateType: Int
    ) : r3()
}
