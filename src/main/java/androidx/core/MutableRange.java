/*
 * Mutable pair of int bounds with public fields and matching accessors. Values are stored exactly
 * as given, so start may exceed end. For start 2 and end 5, toString gives MutableRange(start=2,
 * end=5).
 */
package androidx.core;

public final class MutableRange {
    public int end;
    public int start;

    public MutableRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }

    public final void setEnd(int end) {
        this.end = end;
    }

    public final void setStart(int start) {
        this.start = start;
    }

    @Override
    public String toString() {
        return "MutableRange(start=" + this.start + ", end=" + this.end + ")";
    }
}
