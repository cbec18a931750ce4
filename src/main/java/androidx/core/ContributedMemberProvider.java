/*
 * Defines a source of extra members for a class descriptor: classifier names, functions by name,
 * variables and nested class names. EmptyMemberProvider is the shared INSTANCE that contributes
 * nothing. Each of its methods rejects null arguments and returns an empty list.
 */
package androidx.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import java.util.Collection;

public interface ContributedMemberProvider {
    /**
     * Names of classifiers contributed for the given class.
     */
    Collection getClassifierNames(ClassDescriptor classDescriptor);

    /**
     * Functions with the given name that are contributed to the given class.
     */
    Collection getContributedFunctions(Name name, ClassDescriptor recipients);

    /**
     * Variables contributed to the given class; this method takes no name filter.
     */
    Collection getContributedVariables(ClassDescriptor recipients);

    /**
     * Simple names of nested classes contributed to the given class.
     */
    Collection getNestedClassNames(ClassDescriptor classDescriptor);

    // Provider that contributes nothing.
    final class EmptyMemberProvider implements ContributedMemberProvider {
        /**
         * Singleton; the class keeps no state, so one instance can serve every caller.
         */
        public static final EmptyMemberProvider INSTANCE;

        static {
            EmptyMemberProvider emptyMemberProvider = new EmptyMemberProvider();
            INSTANCE = emptyMemberProvider;
        }

        @Override
        public Collection getClassifierNames(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            // Kotlin's emptyList is read-only, so callers must not add to the result.
            return CollectionsKt.emptyList();
        }

        @Override
        public Collection getContributedFunctions(Name name, ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }

        @Override
        public Collection getContributedVariables(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }

        @Override
        public Collection getNestedClassNames(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }
    }
}
