package moe.tlaster.precompose.lifecycle;

import androidx.core.d51;
import androidx.core.xv;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Destroyed is terminal and Initialized cannot be set again; such calls to setState change nothing
 * and notify no one.
 */
public final class LifecycleRegistry implements Lifecycle {

    public final ArrayList observers;
    public Lifecycle.State state;

    public LifecycleRegistry() {
        this.observers = new ArrayList();
        this.state = Lifecycle.State.Initialized;
    }

    public Lifecycle.State getState() {
        return this.state;
    }

    public void setState(Lifecycle.State value) {
        d51.h(value, "value");
        if (this.state != Lifecycle.State.Destroyed && value != Lifecycle.State.Initialized) {
            this.state = value;
            // There is no same-state check, so setting the current state again still notifies
            // every observer.
            this.notifyObservers(value);
        }
    }

    public final void notifyObservers(Lifecycle.State newState) {
        Iterator it = ((List) xv.j1(this.observers)).iterator();
        while (it.hasNext()) {
            LifecycleObserver observer = (LifecycleObserver) it.next();
            observer.onStateChanged(newState);
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        d51.h(observer, "observer");
        this.observers.add(observer);
        // A new observer immediately gets the current state. Adding one twice keeps both entries,
        // so it is notified twice.
        observer.onStateChanged(this.getState());
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        d51.h(observer, "observer");
        this.observers.remove(observer);
    }
}
