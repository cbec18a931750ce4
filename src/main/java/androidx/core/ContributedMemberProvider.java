package androidx.core;

import java.util.Collection;

/**
 * Every lookup takes the class descriptor whose contributed members or names are wanted.
 */
public interface ContributedMemberProvider {
    Collection getClassifierNames(ct classDescriptor);

    Collection getContributedFunctions(iw1 name, ct recipients);

    Collection getContributedVariables(ct recipients);

    Collection getNestedClassNames(ct classDescriptor);

    // Provider that contributes nothing.
    final class EmptyMemberProvider implements ContributedMemberProvider {
        /**
         * Single shared instance; it has no state, so one object serves every caller.
         */
        public static final EmptyMemberProvider INSTANCE;

        static {
            EmptyMemberProvider emptyMemberProvider = new EmptyMemberProvider();
            INSTANCE = emptyMemberProvider;
        }

        @Override
        public Collection getClassifierNames(ct classDescriptor) {
            // The argument is still passed to d51.h by name even though the result ignores it.
            d51.h(classDescriptor, "classDescriptor");
            // The result does not depend on the argument; every lookup in this class ends in
            // pv.o().
            return pv.o();
        }

        @Override
        public Collection getContributedFunctions(iw1 name, ct classDescriptor) {
            d51.h(name, "name");
            d51.h(classDescriptor, "classDescriptor");
            return pv.o();
        }

        @Override
        public Collection getContributedVariables(ct classDescriptor) {
            d51.h(classDescriptor, "classDescriptor");
            return pv.o();
        }

        @Override
        public Collection getNestedClassNames(ct classDescriptor) {
            d51.h(classDescriptor, "classDescriptor");
            return pv.o();
        }
    }
}
