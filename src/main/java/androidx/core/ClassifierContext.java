/*
 * Implicit receiver value that pairs a class descriptor and a Name with the receiver type and
 * value given to the AbstractReceiverValue constructor.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitReceiver;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ClassifierContext extends AbstractReceiverValue implements ImplicitReceiver {

    public final ClassDescriptor declarationDescriptor;
    public final Name declarationType;

    /**
     * Only declarationDescriptor and type are null-checked; declarationType and typeChecker may be
     * null.
     */
    public ClassifierContext(ClassDescriptor declarationDescriptor, KotlinType type, Name declarationType, ReceiverValue typeChecker) {
        super(type, typeChecker);
        Intrinsics.checkNotNullParameter(declarationDescriptor, "declarationDescriptor");
        // type is checked only after super has already received it.
        Intrinsics.checkNotNullParameter(type, "receiverType");

        this.declarationDescriptor = declarationDescriptor;
        this.declarationType = declarationType;
    }

    public Name getDeclarationType() {
        return this.declarationType;
    }

    public ClassDescriptor getDeclarationDescriptor() {
        return this.declarationDescriptor;
    }

    @Override
    public String toString() {
        // Prints as "Cxt { descriptor }", using the descriptor's own toString.
        return "Cxt { " + getDeclarationDescriptor() + " }";
    }
}
