/*
 * Models an iterable set of annotation descriptors that can be searched by qualified name. The
 * companion holds a shared EMPTY instance and a create factory that picks between EMPTY and an
 * AnnotationsImpl wrapper. AnnotationHelpers supplies a linear-scan lookup and a presence test.
 * Implementations can use the helpers to derive hasAnnotation from findAnnotation instead of
 * writing it twice.
 */
package androidx.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.Iterator;
import java.util.List;

public interface Annotations extends Iterable, KMappedMarker {
    /**
     * Every caller reaches the same companion instance, so EMPTY is shared.
     */
    public static final AnnotationsCompanion Companion = AnnotationsCompanion.INSTANCE;

    final class AnnotationsCompanion {
        public static final AnnotationsCompanion INSTANCE;
        public static final Annotations EMPTY;

        static {
            AnnotationsCompanion annotationsCompanion = new AnnotationsCompanion();
            INSTANCE = annotationsCompanion;
            // Holds no annotations, so findAnnotation returns null for every name and
            // hasAnnotation returns false for every name. Iteration yields nothing.
            EMPTY = new Annotations() {
                @Override
                public AnnotationDescriptor findAnnotation(FqName fqName) {
                    Intrinsics.checkNotNullParameter(fqName, "fqName");
                    return null;
                }

                @Override
                public boolean hasAnnotation(FqName fqName) {
                    return Annotations.AnnotationHelpers.hasAnnotationImpl(this, fqName);
                }

                @Override
                public boolean isEmpty() {
                    return true;
                }

                @Override
                public Iterator iterator() {
                    return CollectionsKt.emptyList().iterator();
                }

                @Override
                public String toString() {
                    return "EMPTY";
                }
            };
        }

        public AnnotationsCompanion() {
        }

        public final Annotations create(List annotations) {
            Intrinsics.checkNotNullParameter(annotations, "annotations");
            // An empty input returns the shared EMPTY object rather than a new instance, so two
            // empty results are identical. A non-empty list is wrapped in AnnotationsImpl.
            return annotations.isEmpty() ? getEMPTY() : new AnnotationsImpl(annotations);
        }

        public final Annotations getEMPTY() {
            return EMPTY;
        }
    }

    AnnotationDescriptor findAnnotation(FqName fqName);

    boolean hasAnnotation(FqName fqName);

    boolean isEmpty();

    abstract class AnnotationHelpers {
        // Returns the first annotation whose name equals fqName, or null.
        public static AnnotationDescriptor findAnnotationOrNull(Annotations annotations, FqName fqName) {
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            Iterator iterator = annotations.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // Each element is cast to AnnotationDescriptor; any other type throws ClassCastException.
                if (Intrinsics.areEqual(((AnnotationDescriptor) next).getFqName(), fqName)) {
                    return (AnnotationDescriptor) next;
                }
            }
            return null;
        }

        /**
         * Reports presence by calling the implementation's own findAnnotation, so whatever that
         * lookup returns decides the answer; any non-null match gives true.
         */
        public static boolean hasAnnotationImpl(Annotations annotations, FqName fqName) {
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            return annotations.findAnnotation(fqName) != null;
        }
    }
}
