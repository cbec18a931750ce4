/*
 * A kotlin-reflect receiver value for an implicit class context. It passes the receiver type and
 * source element to AbstractReceiverValue and keeps the class descriptor and a Name, which it
 * reports as its custom label.
 */
package androidx.core;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitContextReceiver;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ClassContext extends AbstractReceiverValue implements ImplicitContextReceiver {
    public final ClassDescriptor classDescriptor;
    public final Name containingScope;

    public ClassContext(ClassDescriptor classDescriptor, KotlinType receiverType, Name containingScope, ReceiverValue sourceElement) {
        super(receiverType, sourceElement);
        this.classDescriptor = classDescriptor;
        this.containingScope = containingScope;
    }

    @Override
    public Name getCustomLabelName() {
        return this.containingScope;
    }

    @Override
    public String toString() {
        // Prints the receiver type, then the descriptor, in the form T: Ctx { descriptor }.
        return getType() + ": Ctx { " + this.classDescriptor + " }";
    }
}
