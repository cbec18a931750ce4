/*
 * Represents a mutable one-receiver property for Kotlin reflection. Writes go through set, which
 * fetches the setter from a lazy holder and invokes its reflective call. The setter is built by
 * SetterFactory and keeps a reference back to this property. Calling the setter through invoke or
 * setValue goes back to set on that property.
 */
package androidx.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.KProperty1Impl;
import kotlin.reflect.jvm.internal.KPropertyImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

public final class MutablePropertyImpl extends KProperty1Impl implements KMutableProperty1 {
    /**
     * PUBLICATION mode lets several threads run SetterFactory at once on first access, but
     * getValue returns whichever value was stored first, so getSetter hands out one object per
     * property.
     */
    public final Lazy<PropertySetter> lazyAccessor=LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,new SetterFactory(this));

    public static final class PropertySetter extends KPropertyImpl.Setter implements KMutableProperty1.Setter {
        public final MutablePropertyImpl property;

        public PropertySetter(MutablePropertyImpl mutablePropertyImpl){
            super();
            Intrinsics.checkNotNullParameter(mutablePropertyImpl,"property");
            this.property=mutablePropertyImpl;
        }

        @Override
        public MutablePropertyImpl getProperty(){
            return this.property;
        }

        public void setValue(Object obj,Object obj2){
            getProperty().set(obj,obj2);
        }

        public KProperty getBaseProperty(){
            return getProperty();
        }

        @Override
        public Object invoke(Object obj,Object obj2){
            setValue(obj,obj2);
            return Unit.INSTANCE;
        }
    }

    /**
     * This constructor builds the property from a container, a name, a signature and a bound
     * object. The other constructor builds it from a container and a descriptor.
     */
    public MutablePropertyImpl(KDeclarationContainerImpl container,String str,String str2,Object obj){
        super(container,str,str2,obj);
        Intrinsics.checkNotNullParameter(container,"container");
        Intrinsics.checkNotNullParameter(str,"name");
        Intrinsics.checkNotNullParameter(str2,"signature");
    }

    @Override
    public PropertySetter getSetter(){
        return (PropertySetter)this.lazyAccessor.getValue();
    }

    public void set(Object obj,Object obj2){
        // Makes the reflective call on the cached setter, passing the receiver first and then the
        // new value.
        getSetter().call(obj,obj2);
    }

    public MutablePropertyImpl(KDeclarationContainerImpl container,PropertyDescriptor descriptor){
        super(container,descriptor);
        Intrinsics.checkNotNullParameter(container,"container");
        Intrinsics.checkNotNullParameter(descriptor,"descriptor");
    }
}
