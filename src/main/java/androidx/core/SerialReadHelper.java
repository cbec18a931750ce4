package androidx.core;

public final class SerialReadHelper {
    public final jg0 reader;
    public boolean wasRead;

    public SerialReadHelper(os2 descriptor) {
        d51.h(descriptor, "descriptor");
        // The callback is bound to this helper, so the reader calls back into computeReadIfAbsent.
        this.reader = new jg0(descriptor, new ReadIfAbsentFunction(this));
    }

    public static final boolean access$readIfAbsent(SerialReadHelper helper, os2 descriptor, int index) {
        return helper.computeReadIfAbsent(descriptor, index);
    }

    public final boolean computeReadIfAbsent(os2 descriptor, int index) {
        boolean optional = descriptor.j(index);
        boolean result = false;
        // True only when the index is not optional and the element descriptor's b() holds.
        if (!optional && descriptor.h(index).b()) {
            result = true;
        }
        // Keeps only the latest answer for getWasRead; each call overwrites it.
        this.wasRead = result;
        return result;
    }

    public final boolean getWasRead() {
        return this.wasRead;
    }

    public final void setIndex(int index) {
        this.reader.a(index);
    }

    public final int getCurrentIndex() {
        return this.reader.d();
    }
}
