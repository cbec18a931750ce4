package androidx.core

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind as FunctionKind
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope as FunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class FunctionClassScope(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : FunctionsMemberScope(storageManager, containingClass) {
    /**
     * Only the plain and suspend function kinds get an invoke descriptor, and the boolean marks
     * the suspend one. Every other kind exposes no functions.
     */
    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        return when ((this.containingClass as FunctionClassDescriptor).functionTypeKind) {
            FunctionKind.Function.INSTANCE -> listOf(
                FunctionInvokeFactory.create(this.containingClass as FunctionClassDescriptor, false)
            )
            FunctionKind.SuspendFunction.INSTANCE -> listOf(
                FunctionInvokeFactory.create(this.containingClass as FunctionClassDescriptor, true)
            )
            else -> emptyList()
        }
    }
}
