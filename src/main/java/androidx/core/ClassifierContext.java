package androidx.core;

/**
 * Receiver value tied to a class descriptor. declarationType and typeChecker are not null-checked.
 */
public final class ClassifierContext extends AbstractReceiverValue implements ImplicitReceiver {

    public final ClassDescriptor declarationDescriptor;
    public final DeclarationType declarationType;

    public ClassifierContext(ClassDescriptor declarationDescriptor, SimpleTypeBase type, DeclarationType declarationType, ReceiverValue typeChecker) {
        super(type, typeChecker);
        Intrinsics.checkNotNullParameter(declarationDescriptor, "declarationDescriptor");
        Intrinsics.checkNotNullParameter(type, "receiverType");

        this.declarationDescriptor = declarationDescriptor;
        this.declarationType = declarationType;
    }

    @Override
    public DeclarationType getDeclarationType() {
        return this.declarationType;
    }

    public ClassDescriptor getDeclarationDescriptor() {
        return this.declarationDescriptor;
    }

    @Override
    public String toString() {
        // Prints as "Cxt { " plus the descriptor's own toString, then " }".
        return "Cxt { " + getDeclarationDescriptor() + " }";
    }
}
