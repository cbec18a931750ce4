package androidx.core;

import java.util.List;

public final class TypedListValue extends rd {
    public final qg1 type;

    /**
     * TypeProvider returns this same type no matter what argument it gets.
     */
    public TypedListValue(List value, qg1 type) {
        super(value, new TypeProvider(type));
        d51.h(value, "value");
        d51.h(type, "type");
        this.type = type;
    }

    public final qg1 getType() {
        return this.type;
    }
}
