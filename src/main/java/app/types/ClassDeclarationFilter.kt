/*
 * Accepts a callable member only when its kind is DECLARATION, not a fake override, delegation or
 * synthesized member, and when the fully qualified name of its owning class is one that
 * JavaToKotlinClassMap reports as a mutable collection.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils

internal class ClassDeclarationFilter(
    private val resolver: ClassResolver
) : (CallableMemberDescriptor) -> Boolean {
    /**
     * Throws ClassCastException when a declaration's containing declaration is not a class.
     */
    override fun invoke(descriptor: CallableMemberDescriptor): Boolean =
        descriptor.kind == CallableMemberDescriptor.Kind.DECLARATION &&
            (descriptor.containingDeclaration as ClassDescriptor)
                .let { owner -> JavaToKotlinClassMap.INSTANCE.isMutable(DescriptorUtils.getFqName(owner)) }
}
