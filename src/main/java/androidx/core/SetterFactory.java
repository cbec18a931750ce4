/*
 * Serves as the lazy initializer for MutablePropertyImpl. Each call builds a new PropertySetter
 * bound to the property passed in, and the lazy holder keeps the one that is published.
 */
package androidx.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetterFactory extends Lambda implements Function0 {
    public final MutablePropertyImpl property;

    public SetterFactory(MutablePropertyImpl mutablePropertyImpl){
        super(0);
        this.property=mutablePropertyImpl;
    }

    @Override
    public final MutablePropertyImpl.PropertySetter invoke(){
        return new MutablePropertyImpl.PropertySetter(this.property);
    }
}
