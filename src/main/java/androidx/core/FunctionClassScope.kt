package androidx.core

class FunctionClassScope(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : FunctionsMemberScope(storageManager, containingClass) {
    /**
     * Only the plain and suspend function kinds get an invoke descriptor, and the boolean marks
     * the suspend one. Every other kind exposes no functions.
     */
    override fun getFunctions(): List<FunctionInvokeDescriptor> {
        return when ((this.getContainingClass() as FunctionClassDescriptor).getFunctionKind()) {
            FunctionKind.Function -> listOf(
                FunctionInvokeDescriptor.Factory.create(this.getContainingClass() as FunctionClassDescriptor, false)
            )
            FunctionKind.SuspendFunction -> listOf(
                FunctionInvokeDescriptor.Factory.create(this.getContainingClass() as FunctionClassDescriptor, true)
            )
            else -> emptyList()
        }
    }
}
