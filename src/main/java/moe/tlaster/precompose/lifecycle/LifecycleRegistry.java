/*
 * Holds a single lifecycle state and pushes every accepted change both into a state flow and to
 * the registered observers, in that order. setState is the one gate for changes (updateState goes
 * through it): once the state is Destroyed nothing more is accepted, and Initialized is never
 * accepted as a new value. A newly added observer is told the current state straight away.
 * Notification walks a copy of the observer list, so observers may add or remove observers from
 * inside their callback.
 */
package moe.tlaster.precompose.lifecycle;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LifecycleRegistry implements Lifecycle {

    /**
     * Notification order is registration order; add does no duplicate check, so an observer added
     * twice is called twice, and remove drops only its first occurrence.
     */
    public final ArrayList observers;
    public Lifecycle.State state;

    public LifecycleRegistry() {
        this.observers = new ArrayList();
        this.state = Lifecycle.State.Initialized;
        // Seeded from state so the flow and getCurrentState agree from the start, both
        // Initialized.
        this.stateFlow = StateFlowKt.MutableStateFlow(this.state);
    }

    public final MutableStateFlow stateFlow;

    @Override
    public Lifecycle.State getCurrentState() {
        return this.state;
    }

    @Override
    public StateFlow getCurrentStateFlow() {
        return this.stateFlow;
    }

    @Override
    public boolean hasObserver() {
        return !this.observers.isEmpty();
    }

    public final void updateState(Lifecycle.State value) {
        setState(value);
    }

    public Lifecycle.State getState() {
        return this.state;
    }

    public void setState(Lifecycle.State value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Example: from Destroyed, setState(Resumed) is ignored; from any state,
        // setState(Initialized) is ignored. An accepted value equal to the current one still
        // reaches the observers again, while the state flow does not emit equal values twice.
        if (this.state != Lifecycle.State.Destroyed && value != Lifecycle.State.Initialized) {
            this.state = value;
            // The field is written before observers run, so an observer that calls getState inside
            // onStateChanged sees the new value.
            this.stateFlow.setValue(value);
            this.notifyObservers(value);
        }
    }

    public final void notifyObservers(Lifecycle.State newState) {
        // Iterating a snapshot keeps an add or remove made during a callback from breaking the
        // loop; such changes take effect only from the next notification.
        Iterator it = ((List) CollectionsKt.toList(this.observers)).iterator();
        while (it.hasNext()) {
            LifecycleObserver observer = (LifecycleObserver) it.next();
            observer.onStateChanged(newState);
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observers.add(observer);
        // The immediate call passes the present state, even Initialized or Destroyed, so a late
        // observer still learns where the lifecycle stands.
        observer.onStateChanged(this.getState());
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observers.remove(observer);
    }
}
