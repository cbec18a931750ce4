package androidx.core;

public final class ClassContext extends BaseReceiver implements ContextReceiver {
    public final ClassSymbol classDescriptor;
    public final ContainingScope containingScope;

    /**
     * receiverType and sourceElement go to BaseReceiver; this class keeps only the descriptor and
     * the scope.
     */
    public ClassContext(ClassSymbol classDescriptor, ReceiverType receiverType, ContainingScope containingScope, SourceElement sourceElement) {
        super(receiverType, sourceElement);
        this.classDescriptor = classDescriptor;
        this.containingScope = containingScope;
    }

    @Override
    public ContainingScope getContainingScope() {
        return this.containingScope;
    }

    @Override
    public String toString() {
        // Prints the receiver type and then the descriptor, for example "T: Ctx { C }".
        return getType() + ": Ctx { " + this.classDescriptor + " }";
    }
}
