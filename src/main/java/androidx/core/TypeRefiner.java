/*
 * Declares type refinement for a class id, with Identity returning the computed type unchanged.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public interface TypeRefiner {

    SimpleType refineType(ClassId classId, SimpleType type);

    public static final class Identity implements TypeRefiner {
        /**
         * Identity keeps no state, so one shared instance serves all callers.
         */
        public static final Identity INSTANCE = new Identity();

        @Override
        public SimpleType refineType(ClassId classId, SimpleType computedType) {
            Intrinsics.checkNotNullParameter(classId, "classId");
            Intrinsics.checkNotNullParameter(computedType, "computedType");
            // Both arguments are null-checked first; the computed type is then returned as given.
            return computedType;
        }

    }
}
