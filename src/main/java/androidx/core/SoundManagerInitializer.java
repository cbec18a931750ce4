/*
 * Zero-argument factory run once by the SoundManager lazy holder to build its single instance;
 * calling invoke directly builds another, unshared manager.
 */
package androidx.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SoundManagerInitializer extends Lambda implements Function0 {
    public static final SoundManagerInitializer INSTANCE = new SoundManagerInitializer();

    public SoundManagerInitializer() {
        super(0);
    }

    @Override
    public final SoundManager invoke() {
        return new SoundManager();
    }
}
