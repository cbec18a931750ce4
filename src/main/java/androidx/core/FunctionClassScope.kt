/*
 * Supplies the declared functions of a function-type class's member scope, choosing them by the
 * class's function type kind; the base scope gets the given storage manager and containing class.
 */
package androidx.core

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class FunctionClassScope(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : GivenFunctionsMemberScope(storageManager, containingClass) {
    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        // Plain functions get one descriptor from FunctionInvokeFactory.create with the suspend
        // flag false, suspend functions get one with it true, and every other kind gets an empty
        // list.
        return when ((this.containingClass as FunctionClassDescriptor).functionTypeKind) {
            FunctionTypeKind.Function.INSTANCE -> listOf(
                FunctionInvokeFactory.create(this.containingClass as FunctionClassDescriptor, false)
            )
            FunctionTypeKind.SuspendFunction.INSTANCE -> listOf(
                FunctionInvokeFactory.create(this.containingClass as FunctionClassDescriptor, true)
            )
            else -> emptyList()
        }
    }
}
