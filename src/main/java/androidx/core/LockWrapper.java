/*
 * Adapts a java.util.concurrent Lock to the qz2 interface: b acquires the lock and a releases it.
 * Calls must be paired with b first. With a ReentrantLock, calling a on a thread that does not
 * hold the lock throws IllegalMonitorStateException.
 */
package androidx.core;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockWrapper implements qz2 {

    public final Lock lock;

    public LockWrapper(Lock lock) {
        Intrinsics.checkNotNullParameter(lock, "lock");
        this.lock = lock;
    }

    // Releases the lock.
    @Override
    public void a() {
        this.lock.unlock();
    }

    // Acquires the lock.
    @Override
    public void b() {
        this.lock.lock();
    }

    public final Lock getLock() {
        return this.lock;
    }

    /**
     * When bit 1 of mask is set, the lock argument is ignored and a new ReentrantLock is used.
     */
    public LockWrapper(Lock lock, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ReentrantLock() : lock);
    }
}
