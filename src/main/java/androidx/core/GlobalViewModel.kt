package androidx.core

import androidx.compose.runtime.mutableStateOf
import moe.tlaster.precompose.viewmodel.ViewModel

class GlobalViewModel : ViewModel() {
    private val privacyAgreed = mutableStateOf(AuthSession.instance.privacyPolicyState)

    fun dispatch(action: GlobalAction) {
        when (action) {
            GlobalAction.AgreePrivacy -> privacyAgreed.value = true
        }
    }
}
