/*
 * Decides whether a function of a class descriptor is accepted, with two shared singleton
 * policies. One accepts every function; the other accepts only functions that lack the
 * platform-dependent annotation. Both first check that their arguments are non-null.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt;

public interface DescriptorFilter {

    /**
     * Holds no state, so the single shared instance serves every caller.
     */
    final class AcceptAllFilter implements DescriptorFilter {
        public static final AcceptAllFilter instance = new AcceptAllFilter();

        @Override
        public boolean accept(ClassDescriptor classDescriptor, SimpleFunctionDescriptor functionDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
            return true;
        }
    }

    final class ExcludeAnnotatedFilter implements DescriptorFilter {
        public static final ExcludeAnnotatedFilter instance = new ExcludeAnnotatedFilter();

        // Rejects functions carrying the platform annotation.
        @Override
        public boolean accept(ClassDescriptor classDescriptor, SimpleFunctionDescriptor functionDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
            return !functionDescriptor.getAnnotations().hasAnnotation(PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME());
        }
    }

    /**
     * Returns true when the function is accepted; both implementations shown require non-null
     * arguments.
     */
    boolean accept(ClassDescriptor classDescriptor, SimpleFunctionDescriptor functionDescriptor);
}
