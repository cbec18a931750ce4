package androidx.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class s3 : nh() {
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
        state.value = state.value.a(z)
    }

    /**
     * The flag becomes true before the request and again on success. Only an error resets it to
     * false.
     */
    fun X(request: r3.b) {
        this.launch(
            { api, path, params ->
                api.y(path, params).a().a()
            },
            block = {
                this.g(
                    uc0.b(),
                    request.e(),
                    request.g(),
                    request.a(),
                    request.d(),
                    request.f(),
                    request.c(),
                    request.h(),
                    request.b()
                )
            },
            preload = {
                w(true)
                Unit
            },
            onSuccess = { result ->
                ek3.i(result.a())
                w(true)
                vs0.b().e(ps0.a)
            },
            onError = {
                w(false)
            }
        )
    }
}
