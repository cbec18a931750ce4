/*
 * Four class modalities, plus a companion that derives one from three boolean flags: sealed wins
 * over abstract, and abstract wins over open.
 */
package androidx.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * For example, (true, true, true) gives SEALED, (false, true, true) gives ABSTRACT, and
         * (false, false, false) gives FINAL.
         */
        public final Modality fromFlags(boolean isSealed, boolean isAbstract, boolean isOpen) {
            if (isSealed) {
                return SEALED;
            }
            if (isAbstract) {
                return ABSTRACT;
            }
            return isOpen ? OPEN : FINAL;
        }
    }
}
