/*
 * Immutable snapshot of a list screen's refresh state. It holds a loading flag, nullable Boolean
 * outcomes for refresh and load-more, and flags for needing more loading, needing a refresh, and
 * an empty list. Updates go through copyWith or the mask-based copy$default, which keeps
 * unspecified fields from the current instance. The mask constructor fills unspecified fields with
 * false or null. equals, hashCode and toString all cover all six fields.
 */
package androidx.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshUiState {
    public final boolean isListEmpty;
    public final boolean isLoading;
    public final boolean isNeedLoadMore;
    public final boolean isNeedRefresh;
    /**
     * Boolean wrappers allow a third, null state besides true and false, and null is what the mask
     * constructor uses by default.
     */
    public final Boolean loadMoreSuccess;
    public final Boolean refreshSuccess;

    public RefreshUiState(boolean z, Boolean bool, Boolean bool2, boolean z2, boolean z3, boolean z4) {
        this.isLoading = z;
        this.refreshSuccess = bool;
        this.loadMoreSuccess = bool2;
        this.isNeedLoadMore = z2;
        this.isNeedRefresh = z3;
        this.isListEmpty = z4;
    }

    /**
     * Mask bits mark omitted arguments: 1 isLoading, 2 refreshSuccess, 4 loadMoreSuccess, 8
     * isNeedLoadMore, 16 isNeedRefresh, 32 isListEmpty. A set bit keeps the current value. For
     * example, mask 62 with z true copies every field except isLoading, which becomes true.
     */
    public static RefreshUiState copy$default(RefreshUiState refreshUiState, boolean z, Boolean bool, Boolean bool2, boolean z2, boolean z3, boolean z4, int i, Object obj) {
        return refreshUiState.copyWith((i & 1) != 0 ? refreshUiState.isLoading : z, (i & 2) != 0 ? refreshUiState.refreshSuccess : bool, (i & 4) != 0 ? refreshUiState.loadMoreSuccess : bool2, (i & 8) != 0 ? refreshUiState.isNeedLoadMore : z2, (i & 16) != 0 ? refreshUiState.isNeedRefresh : z3, (i & 32) != 0 ? refreshUiState.isListEmpty : z4);
    }

    /**
     * Always builds a new instance from all six arguments and reuses nothing from this instance.
     */
    public final RefreshUiState copyWith(boolean z, Boolean bool, Boolean bool2, boolean z2, boolean z3, boolean z4) {
        return new RefreshUiState(z, bool, bool2, z2, z3, z4);
    }

    public final Boolean getLoadMoreSuccess() {
        return this.loadMoreSuccess;
    }

    public final Boolean getRefreshSuccess() {
        return this.refreshSuccess;
    }

    public final boolean isListEmpty() {
        return this.isListEmpty;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isNeedLoadMore() {
        return this.isNeedLoadMore;
    }

    public final boolean isNeedRefresh() {
        return this.isNeedRefresh;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshUiState)) {
            return false;
        }
        RefreshUiState refreshUiState = (RefreshUiState) obj;
        if (this.isLoading != refreshUiState.isLoading) {
            return false;
        }
        // areEqual lets two null outcomes match while keeping null and false distinct.
        if (!Intrinsics.areEqual(this.refreshSuccess, refreshUiState.refreshSuccess)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadMoreSuccess, refreshUiState.loadMoreSuccess)) {
            return false;
        }
        if (this.isNeedLoadMore != refreshUiState.isNeedLoadMore) {
            return false;
        }
        if (this.isNeedRefresh != refreshUiState.isNeedRefresh) {
            return false;
        }
        return this.isListEmpty == refreshUiState.isListEmpty;
    }

    public int hashCode() {
        // Fields are combined in declaration order with multiplier 31. A null Boolean contributes
        // 0 while false contributes 1237, so null and false hash differently.
        int iHashCode = Boolean.hashCode(this.isLoading) * 31;
        Boolean bool = this.refreshSuccess;
        int iHashCode2 = (iHashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.loadMoreSuccess;
        return ((((((iHashCode2 + (bool2 != null ? bool2.hashCode() : 0)) * 31) + Boolean.hashCode(this.isNeedLoadMore)) * 31) + Boolean.hashCode(this.isNeedRefresh)) * 31) + Boolean.hashCode(this.isListEmpty);
    }

    public String toString() {
        boolean z = this.isLoading;
        Boolean bool = this.refreshSuccess;
        Boolean bool2 = this.loadMoreSuccess;
        boolean z2 = this.isNeedLoadMore;
        boolean z3 = this.isNeedRefresh;
        boolean z4 = this.isListEmpty;
        StringBuilder sb = new StringBuilder();
        sb.append("RefreshUiState(isLoading=");
        sb.append(z);
        sb.append(", refreshSuccess=");
        sb.append(bool);
        sb.append(", loadMoreSuccess=");
        sb.append(bool2);
        sb.append(", isNeedLoadMore=");
        sb.append(z2);
        sb.append(", isNeedRefresh=");
        sb.append(z3);
        sb.append(", isListEmpty=");
        sb.append(z4);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Mask-based constructor: a set bit replaces the matching argument with its default, false for
     * flags and null for the two outcomes. For example, mask 63 yields a state with every flag
     * false and both outcomes null. The marker is ignored.
     */
    public RefreshUiState(boolean z, Boolean bool, Boolean bool2, boolean z2, boolean z3, boolean z4, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? null : bool, (i & 4) != 0 ? null : bool2, (i & 8) != 0 ? false : z2, (i & 16) != 0 ? false : z3, (i & 32) != 0 ? false : z4);
    }
}
