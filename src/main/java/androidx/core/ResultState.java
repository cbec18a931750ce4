/*
 * A base for four state classes that carry no data, so a state is identified by its class or by
 * comparing against the matching shared instance.
 */
package androidx.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Four states, each exposing a shared instance; the marker constructor ignores its argument.
 */
public abstract class ResultState {
    /**
     * Each state constructor calls super(null) and reaches this constructor through the marker
     * overload.
     */
    public ResultState() {
        super();
    }

    public ResultState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class EmptyState extends ResultState {
        /**
         * Created when the nested class initializes; the public constructor still permits other
         * instances, which reference comparison with this field will not match.
         */
        public static final EmptyState instance = new EmptyState();

        public EmptyState() {
            super(null);
        }
    }

    public static final class LoadingState extends ResultState {
        public static final LoadingState instance = new LoadingState();

        public LoadingState() {
            super(null);
        }
    }

    public static final class SuccessState extends ResultState {
        public static final SuccessState instance = new SuccessState();

        public SuccessState() {
            super(null);
        }
    }

    public static final class FailureState extends ResultState {
        public static final FailureState instance = new FailureState();

        public FailureState() {
            super(null);
        }
    }
}
