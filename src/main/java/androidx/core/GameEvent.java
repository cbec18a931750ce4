/*
 * Game events modeled as nested classes of one marker interface. Events that carry data, either a
 * float width with a callback or a single boolean, are immutable values whose equals and hashCode
 * compare those fields, so two events built from the same values are equal. Events without data
 * each expose a shared INSTANCE. Their equality is by type alone and their hash is a fixed
 * constant, so any instance of such a class equals its INSTANCE.
 */
package androidx.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public interface GameEvent {

    /**
     * Carries a layer width and the onLoadFail callback, and both take part in equality.
     */
    public final class OnInitGameScreen implements GameEvent {
        public final float layerWidth;
        public final Function0 onLoadFail;

        public OnInitGameScreen(float layerWidth, Function0 onLoadFail) {
            // Because the callback is checked for null here, hashCode can call onLoadFail.hashCode
            // without a null check.
            Intrinsics.checkNotNullParameter(onLoadFail, "onLoadFail");
            this.layerWidth = layerWidth;
            this.onLoadFail = onLoadFail;
        }

        public final float getLayerWidth() {
            return this.layerWidth;
        }

        public final Function0 getOnLoadFail() {
            return this.onLoadFail;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnInitGameScreen)) {
                return false;
            }
            OnInitGameScreen onInitGameScreen = (OnInitGameScreen) other;
            // Float.compare is used instead of ==, so two NaN widths are equal and 0.0f differs
            // from -0.0f, which matches floatToIntBits in hashCode.
            if (Float.compare(this.layerWidth, onInitGameScreen.layerWidth) != 0) {
                return false;
            }
            // This delegates to the callback's own equals, which is identity unless that class
            // overrides it, so equal events then need the same callback instance.
            return Intrinsics.areEqual(this.onLoadFail, onInitGameScreen.onLoadFail);
        }

        public int hashCode() {
            // The width's floatToIntBits times 31, plus the callback's hash.
            return (Float.floatToIntBits(this.layerWidth) * 31) + this.onLoadFail.hashCode();
        }

        public String toString() {
            return "OnInitGameScreen(layerWidth=" + this.layerWidth + ", onLoadFail=" + this.onLoadFail + ")";
        }
    }

    /**
     * Value event holding one boolean, and equals and hashCode depend only on isFirst.
     */
    public final class FinishMergeAnim implements GameEvent {
        public final boolean isFirst;

        public FinishMergeAnim(boolean isFirst) {
            this.isFirst = isFirst;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof FinishMergeAnim) && this.isFirst == ((FinishMergeAnim) other).isFirst;
        }

        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible events
            // hash differently.
            return Boolean.hashCode(this.isFirst);
        }

        public final boolean isFirst() {
            return this.isFirst;
        }

        public String toString() {
            return "FinishMergeAnim(isFirst=" + this.isFirst + ")";
        }
    }

    public final class FinishTransition implements GameEvent {
        /**
         * Shared instance for this event with no data; because equals checks only the type, any
         * other instance compares equal to it.
         */
        public static final FinishTransition INSTANCE = new FinishTransition();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof FinishTransition;
        }

        public int hashCode() {
            // The fixed hash agrees with type-only equality, since every instance of this class is
            // equal.
            return 1774988314;
        }

        public String toString() {
            return "FinishTransition";
        }
    }

    /**
     * Another event with no data, compared and hashed the same way as FinishTransition.
     */
    public final class StartTutorial implements GameEvent {
        public static final StartTutorial INSTANCE = new StartTutorial();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof StartTutorial;
        }

        public int hashCode() {
            return 133087566;
        }

        public String toString() {
            return "StartTutorial";
        }
    }

    /**
     * Singleton event with no fields; equal to any FinishUseProp instance.
     */
    public final class FinishUseProp implements GameEvent {
        public static final FinishUseProp INSTANCE = new FinishUseProp();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof FinishUseProp;
        }

        public int hashCode() {
            return 2045247717;
        }

        public String toString() {
            return "FinishUseProp";
        }
    }

    /**
     * Singleton event with no fields, equality by type and a fixed hash of its own.
     */
    public final class GameLevelReward implements GameEvent {
        public static final GameLevelReward INSTANCE = new GameLevelReward();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof GameLevelReward;
        }

        public int hashCode() {
            return 895402095;
        }

        public String toString() {
            return "GameLevelReward";
        }
    }

    /**
     * Same shape as FinishMergeAnim, with isRepeat as the single compared field.
     */
    public final class FinishTutorialAnim implements GameEvent {
        public final boolean isRepeat;

        public FinishTutorialAnim(boolean isRepeat) {
            this.isRepeat = isRepeat;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof FinishTutorialAnim) && this.isRepeat == ((FinishTutorialAnim) other).isRepeat;
        }

        public int hashCode() {
            return Boolean.hashCode(this.isRepeat);
        }

        public final boolean isRepeat() {
            return this.isRepeat;
        }

        public String toString() {
            return "FinishTutorialAnim(isRepeat=" + this.isRepeat + ")";
        }
    }

    /**
     * Event carrying one boolean read through getState; two events are equal when their states
     * match, and they hash the way the other boolean events do.
     */
    public final class GameDoubleButtonLoading implements GameEvent {
        public final boolean state;

        public GameDoubleButtonLoading(boolean state) {
            this.state = state;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof GameDoubleButtonLoading) && this.state == ((GameDoubleButtonLoading) other).state;
        }

        public final boolean getState() {
            return this.state;
        }

        public int hashCode() {
            return Boolean.hashCode(this.state);
        }

        public String toString() {
            return "GameDoubleButtonLoading(state=" + this.state + ")";
        }
    }

    /**
     * Singleton event with no data; equality is by type only.
     */
    public final class DismissRetryDialog implements GameEvent {
        public static final DismissRetryDialog INSTANCE = new DismissRetryDialog();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof DismissRetryDialog;
        }

        public int hashCode() {
            return 197971576;
        }

        public String toString() {
            return "DismissRetryDialog";
        }
    }

    /**
     * Singleton event with no fields, hashed to its own constant.
     */
    public final class GameDoubleReward implements GameEvent {
        public static final GameDoubleReward INSTANCE = new GameDoubleReward();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof GameDoubleReward;
        }

        public int hashCode() {
            return 612027716;
        }

        public String toString() {
            return "GameDoubleReward";
        }
    }

    /**
     * Singleton event with no data, equal to any UseProp instance.
     */
    public final class UseProp implements GameEvent {
        public static final UseProp INSTANCE = new UseProp();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UseProp;
        }

        public int hashCode() {
            return 21846904;
        }

        public String toString() {
            return "UseProp";
        }
    }
}
