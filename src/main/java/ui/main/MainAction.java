/*
 * Defines the closed set of actions a main screen can dispatch: loading products, shop and level
 * data, driving purchases and restores, downloading a chapter, starting a game, and reporting the
 * play button position. Each action is a nested final class implementing the interface. Variants
 * with no data are singletons reached through INSTANCE, whose equality depends on type alone;
 * variants with data compare, hash and print by their fields, so two actions built from equal
 * payloads are interchangeable wherever actions are compared or used as keys.
 */
package ui.main;

import androidx.core.geometry.Offset;
import androidx.core.ProductDetailsWrapper;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.PuzzleInfo;
import kotlin.jvm.functions.Function1;
import androidx.core.RetryData;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The interface declares no methods, so a receiver tells actions apart only by checking which
 * nested class it holds.
 */
public interface MainAction {

    final class CheckProducts implements MainAction {
        /**
         * Shared instance for dispatching; equals accepts any CheckProducts, so a separately
         * constructed one still matches this instance.
         */
        public static final CheckProducts INSTANCE = new CheckProducts();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CheckProducts)) {
                return false;
            }
            CheckProducts checkProducts = (CheckProducts) obj;
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant, so that all instances, which equals treats as equal, also hash
            // alike.
            return -265515164;
        }

        @Override
        public String toString() {
            return "CheckProducts";
        }
    }

    final class ClearMainData implements MainAction {
        /**
         * Shared instance; like the other data-free actions, equality here depends on the class
         * alone.
         */
        public static final ClearMainData INSTANCE = new ClearMainData();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClearMainData)) {
                return false;
            }
            ClearMainData clearMainData = (ClearMainData) obj;
            return true;
        }

        @Override
        public int hashCode() {
            // Fixed hash, consistent with the type-only equals.
            return 1871404872;
        }

        @Override
        public String toString() {
            return "ClearMainData";
        }
    }

    final class DismissPurchaseDialog implements MainAction {
        /**
         * Shared instance; carries no data about which dialog it closes.
         */
        public static final DismissPurchaseDialog INSTANCE = new DismissPurchaseDialog();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DismissPurchaseDialog)) {
                return false;
            }
            DismissPurchaseDialog dismissPurchaseDialog = (DismissPurchaseDialog) obj;
            return true;
        }

        @Override
        public int hashCode() {
            return 572412843;
        }

        @Override
        public String toString() {
            return "DismissPurchaseDialog";
        }
    }

    /**
     * Asks for the resources of one chapter; the chapter description is the whole identity of the
     * action.
     */
    final class DownloadResource implements MainAction {

        public final PuzzleInfo chapterInfo;

        public DownloadResource(PuzzleInfo chapterInfo) {
            // A null chapter is rejected here with an exception, which is why equals and hashCode
            // can use the field without null checks.
            Intrinsics.checkNotNullParameter(chapterInfo, "chapterInfo");
            this.chapterInfo = chapterInfo;
        }

        public final PuzzleInfo getChapterInfo() {
            return this.chapterInfo;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DownloadResource)) {
                return false;
            }
            DownloadResource other = (DownloadResource) obj;
            // Equality is delegated to the chapter object's own equals, so two requests for equal
            // chapters count as the same action.
            if (!Intrinsics.areEqual(this.chapterInfo, other.chapterInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.chapterInfo.hashCode();
        }

        @Override
        public String toString() {
            return "DownloadResource(chapterInfo=" + this.chapterInfo + ")";
        }
    }

    final class GetPuzzleLevel implements MainAction {
        /**
         * Shared instance; equal to any other GetPuzzleLevel.
         */
        public static final GetPuzzleLevel INSTANCE = new GetPuzzleLevel();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetPuzzleLevel)) {
                return false;
            }
            GetPuzzleLevel getPuzzleLevel = (GetPuzzleLevel) obj;
            return true;
        }

        @Override
        public int hashCode() {
            return -1247398184;
        }

        @Override
        public String toString() {
            return "GetPuzzleLevel";
        }
    }

    final class GetShopList implements MainAction {
        /**
         * Shared instance; equal to any other GetShopList.
         */
        public static final GetShopList INSTANCE = new GetShopList();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetShopList)) {
                return false;
            }
            GetShopList getShopList = (GetShopList) obj;
            return true;
        }

        @Override
        public int hashCode() {
            return 358556930;
        }

        @Override
        public String toString() {
            return "GetShopList";
        }
    }

    /**
     * Carries a show or hide flag for the max level dialog, so one class covers both opening and
     * closing it.
     */
    final class MaxLevelDialog implements MainAction {

        public final boolean showDialog;

        public MaxLevelDialog(boolean showDialog) {
            this.showDialog = showDialog;
        }

        public final boolean isShowDialog() {
            return this.showDialog;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MaxLevelDialog)) {
                return false;
            }
            MaxLevelDialog other = (MaxLevelDialog) obj;
            if (this.showDialog != other.showDialog) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses Java's boolean hash: 1231 for true and 1237 for false, so the two variants
            // never share a hash.
            return Boolean.hashCode(this.showDialog);
        }

        @Override
        public String toString() {
            return "MaxLevelDialog(isShowDialog=" + this.showDialog + ")";
        }
    }

    /**
     * Starts a game and carries the callback to run on success; the action holds the callback but
     * does not call it itself.
     */
    final class PlayPuzzleGame implements MainAction {

        public final Function1 onSuccess;

        public PlayPuzzleGame(Function1 onSuccess) {
            Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
            this.onSuccess = onSuccess;
        }

        public final Function1 getOnSuccess() {
            return this.onSuccess;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PlayPuzzleGame)) {
                return false;
            }
            PlayPuzzleGame other = (PlayPuzzleGame) obj;
            // Equality rests on the callback object's own equals, so two actions match only when
            // their callbacks compare equal.
            if (!Intrinsics.areEqual(this.onSuccess, other.onSuccess)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.onSuccess.hashCode();
        }

        @Override
        public String toString() {
            return "PlayPuzzleGame(onSuccess=" + this.onSuccess + ")";
        }
    }

    /**
     * Asks for a purchase to be retried with the saved retry details.
     */
    final class RetryPurchase implements MainAction {

        public final RetryData retryData;

        public RetryPurchase(RetryData retryData) {
            Intrinsics.checkNotNullParameter(retryData, "retryData");
            // The null check makes the later hashCode and equals calls on retryData safe to reach
            // without guards.
            this.retryData = retryData;
        }

        public final RetryData getRetryData() {
            return this.retryData;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RetryPurchase)) {
                return false;
            }
            RetryPurchase other = (RetryPurchase) obj;
            if (!Intrinsics.areEqual(this.retryData, other.retryData)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.retryData.hashCode();
        }

        @Override
        public String toString() {
            return "RetryPurchase(retryData=" + this.retryData + ")";
        }
    }

    /**
     * Starts a purchase of one product under a given type string; both values are required and
     * together form the action's identity.
     */
    final class StartPayment implements MainAction {
        /**
         * The value is read from ProductDetailsWrapper.$stable once, when StartPayment is first initialised.
         */
        public static final int stable = ProductDetailsWrapper.$stable;
        public final ProductDetailsWrapper product;
        public final String type;

        public StartPayment(ProductDetailsWrapper product, String type) {
            Intrinsics.checkNotNullParameter(product, "product");
            // Both values are checked before either field is set, so a failed check leaves no
            // half-built action.
            Intrinsics.checkNotNullParameter(type, "type");
            this.product = product;
            this.type = type;
        }

        public final ProductDetailsWrapper getProduct() {
            return this.product;
        }

        public final String getType() {
            return this.type;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartPayment)) {
                return false;
            }
            StartPayment other = (StartPayment) obj;
            if (!Intrinsics.areEqual(this.product, other.product)) {
                return false;
            }
            // Both fields must match; the same product under a different type string is a
            // different action.
            if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination in field order, e.g. product hash 2 and type hash
            // 3 give 2 * 31 + 3 = 65; swapping the roles would change the result.
            return (this.product.hashCode() * 31) + this.type.hashCode();
        }

        @Override
        public String toString() {
            ProductDetailsWrapper productDetails = this.product;
            String str = this.type;
            return "StartPayment(product=" + productDetails + ", type=" + str + ")";
        }
    }

    final class StartRestorePayment implements MainAction {
        /**
         * Shared instance; a restore needs no arguments, so every restore request is equal.
         */
        public static final StartRestorePayment INSTANCE = new StartRestorePayment();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartRestorePayment)) {
                return false;
            }
            StartRestorePayment startRestorePayment = (StartRestorePayment) obj;
            return true;
        }

        @Override
        public int hashCode() {
            return -126692494;
        }

        @Override
        public String toString() {
            return "StartRestorePayment";
        }
    }

    final class UpdateLevelImage implements MainAction {
        /**
         * Shared instance; equal to any other UpdateLevelImage.
         */
        public static final UpdateLevelImage INSTANCE = new UpdateLevelImage();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateLevelImage)) {
                return false;
            }
            UpdateLevelImage updateLevelImage = (UpdateLevelImage) obj;
            return true;
        }

        @Override
        public int hashCode() {
            return -1198009848;
        }

        @Override
        public String toString() {
            return "UpdateLevelImage";
        }
    }

    /**
     * Reports where the play button lies on screen; the long holds an Offset in its packed form.
     */
    final class UpdatePlayButtonGlobalOffset implements MainAction {

        public final long offset;

        /**
         * This overload ignores the marker and forwards to the one-argument constructor, so both
         * build identical actions.
         */
        public UpdatePlayButtonGlobalOffset(long offset, DefaultConstructorMarker defaultConstructorMarker) {
            this(offset);
        }

        public final long getOffset() {
            return this.offset;
        }

        public UpdatePlayButtonGlobalOffset(long offset) {
            this.offset = offset;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdatePlayButtonGlobalOffset)) {
                return false;
            }
            UpdatePlayButtonGlobalOffset other = (UpdatePlayButtonGlobalOffset) obj;
            // Comparison goes through Offset's helper instead of a plain long equality check, so
            // it follows Offset's own rule for equal positions.
            if (!Offset.equals_impl0(this.offset, other.offset)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashing likewise goes through Offset so it stays consistent with the equals above.
            return Offset.hashCode_impl(this.offset);
        }

        @Override
        public String toString() {
            // The offset is printed through Offset's own text form, not as a raw number.
            return "UpdatePlayButtonGlobalOffset(offset=" + Offset.toString_impl(this.offset) + ")";
        }
    }
}
