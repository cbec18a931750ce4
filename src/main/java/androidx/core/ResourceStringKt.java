/*
 * Wraps a moko StringResource in a ResourceStringDesc by calling the Resource factory on
 * StringDesc.Companion.
 */
package androidx.core;

import dev.icerock.moko.resources.desc.ResourceStringDescKt;
import dev.icerock.moko.resources.desc.StringDesc;
import dev.icerock.moko.resources.StringResource;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public abstract class ResourceStringKt {
    public static final ResourceStringDesc toResourceStringDesc(StringResource receiver) {
        return ResourceStringDescKt.Resource(StringDesc.Companion, receiver);
    }
}
