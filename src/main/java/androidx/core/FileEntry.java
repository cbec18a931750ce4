/*
 * Immutable record of a file path, a hidden flag, a comment, timestamps, a depth, an optional Long
 * and an offset, plus a child list that starts empty and is handed out as is by getChildren. The
 * second constructor fills in defaults chosen by a bit mask.
 */
package androidx.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okio.Path;

import java.util.ArrayList;
import java.util.List;

public final class FileEntry {
    public final Path canonicalPath;
    public final List children;
    public final String comment;
    public final long createdAt;
    public final int depth;
    public final boolean hidden;
    /**
     * This is the only field that may be null, and getParentId returns it.
     */
    public final Long identityHash;
    public final long modifiedAt;
    public final long offset;
    public final long searchValue;

    public FileEntry(Path canonicalPath, boolean hidden, String comment, long createdAt, long modifiedAt, long searchValue, int depth, Long identityHash, long offset) {
        Intrinsics.checkNotNullParameter(canonicalPath, "canonicalPath");
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.canonicalPath = canonicalPath;
        this.hidden = hidden;
        this.comment = comment;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.searchValue = searchValue;
        this.depth = depth;
        this.identityHash = identityHash;
        this.offset = offset;
        // Each entry gets its own new empty list, so no two entries share a children list.
        this.children = new ArrayList();
    }

    /**
     * Each set mask bit replaces one argument with a default: 2 sets hidden to false, 4 sets
     * comment to empty, 8, 16, 32 and 256 set createdAt, modifiedAt, searchValue and offset to -1,
     * 64 sets depth to -1, and 128 sets identityHash to null. For example, mask 130 replaces only
     * hidden and identityHash, and canonicalPath is always taken as passed.
     */
    public FileEntry(Path canonicalPath, boolean hidden, String comment, long createdAt, long modifiedAt, long searchValue, int depth, Long identityHash, long offset, int mask, DefaultConstructorMarker marker) {
        this(canonicalPath, (mask & 2) != 0 ? false : hidden, (mask & 4) != 0 ? "" : comment, (mask & 8) != 0 ? -1L : createdAt, (mask & 16) != 0 ? -1L : modifiedAt, (mask & 32) != 0 ? -1L : searchValue, (mask & 64) != 0 ? -1 : depth, (mask & 128) != 0 ? null : identityHash, (mask & 256) == 0 ? offset : -1L);
    }

    public final Path getCanonicalPath() {
        return this.canonicalPath;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final long getModifiedAt() {
        return this.modifiedAt;
    }

    public final long getAccessedAt() {
        return this.searchValue;
    }

    public final List getChildren() {
        return this.children;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final Long getParentId() {
        return this.identityHash;
    }

    public final long getOffset() {
        return this.offset;
    }
}
