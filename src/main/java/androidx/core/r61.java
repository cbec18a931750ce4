/*
 * Presents a Java deprecation annotation as Kotlin's deprecated annotation, with the fixed message
 * argument supplied by r61$a. The argument map is built by the resolver context's storage manager
 * the first time getAllValueArguments is called, and then reused.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageKt;
import java.util.Map;

public final class r61 extends JavaAnnotationDescriptor {
    /**
     * Property metadata that StorageKt.getValue takes for the lazy delegate; its single entry
     * describes allValueArguments.
     */
    public static final KProperty[] h = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(r61.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    public final NotNullLazyValue g;

    public r61(JavaAnnotation annotation, LazyJavaResolverContext c) {
        super(c, annotation, StandardNames.FqNames.deprecated);
        Intrinsics.checkNotNullParameter(c, "c");
        this.g = c.getStorageManager().createLazyValue(r61$a.b);
    }

    @Override
    public Map getAllValueArguments() {
        return (Map) StorageKt.getValue(this.g, this, h[0]);
    }
}
