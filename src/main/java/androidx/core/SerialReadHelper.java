/*
 * Tracks which elements of a descriptor have been decoded, using ElementMarker. setIndex marks an
 * index, and getCurrentIndex asks for the next unmarked one. ElementMarker consults the
 * read-if-absent callback, which runs computeReadIfAbsent. That method decides the answer and
 * records it in wasRead.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ElementMarker;

public final class SerialReadHelper {
    public final ElementMarker reader;
    public boolean wasRead;

    public SerialReadHelper(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // The callback captures this while the constructor is still running, so it relies only on
        // the descriptor argument it is later given.
        this.reader = new ElementMarker(descriptor, new ReadIfAbsentFunction(this));
    }

    public static final boolean access$readIfAbsent(SerialReadHelper helper, SerialDescriptor descriptor, int index) {
        return helper.computeReadIfAbsent(descriptor, index);
    }

    /**
     * True only for a required element whose descriptor is nullable. A required nullable field
     * gives true; an optional field, or a required non-null one, gives false.
     */
    public final boolean computeReadIfAbsent(SerialDescriptor descriptor, int index) {
        boolean optional = descriptor.isElementOptional(index);
        boolean result = false;
        if (!optional && descriptor.getElementDescriptor(index).isNullable()) {
            result = true;
        }
        // Overwritten on every call, so wasRead reflects only the last element checked.
        this.wasRead = result;
        return result;
    }

    public final boolean getWasRead() {
        return this.wasRead;
    }

    public final void setIndex(int index) {
        this.reader.mark(index);
    }

    public final int getCurrentIndex() {
        return this.reader.nextUnmarkedIndex();
    }
}
