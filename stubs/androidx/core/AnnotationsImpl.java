// Stand-in for kotlin-reflect's AnnotationsImpl (descriptors.annotations): the library's class
// implements the library's Annotations, not this repo's copy (androidx/core/Annotations.java), whose
// create builds it. A list of annotation descriptors, as the library's.
package androidx.core;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.Iterator;
import java.util.List;

public final class AnnotationsImpl implements Annotations {
    private final List<AnnotationDescriptor> annotations;

    public AnnotationsImpl(List<AnnotationDescriptor> annotations) {
        this.annotations = annotations;
    }

    @Override
    public AnnotationDescriptor findAnnotation(FqName fqName) {
        return Annotations.AnnotationHelpers.findAnnotationOrNull(this, fqName);
    }

    @Override
    public boolean hasAnnotation(FqName fqName) {
        return Annotations.AnnotationHelpers.hasAnnotationImpl(this, fqName);
    }

    @Override
    public boolean isEmpty() {
        return this.annotations.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return this.annotations.iterator();
    }

    @Override
    public String toString() {
        return this.annotations.toString();
    }
}
