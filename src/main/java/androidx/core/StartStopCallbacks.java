/*
 * An interface with two no-argument callbacks, onStart and onStop, both returning nothing.
 */
package androidx.core;

public interface StartStopCallbacks {

    void onStart();

    void onStop();
}
