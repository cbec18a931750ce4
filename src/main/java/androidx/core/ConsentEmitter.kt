/*
 * Flow collector that runs the consent check once per emitted value.
 */
package androidx.core

import kotlinx.coroutines.flow.FlowCollector

object ConsentEmitter : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        ensureConsent()
    }

}
