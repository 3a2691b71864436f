/*
 * Builds a substitution that replaces each type parameter of one class with the default type of
 * the parameter at the same position in another class.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

object TypeSubstitutorFactory {
    /**
     * zip stops at the shorter list. If from has two type parameters and to has one, only from's
     * first parameter is mapped and the second is left as it is.
     */
    @JvmStatic
    fun createSubstitution(
        from: ClassDescriptor,
        to: ClassDescriptor
    ): TypeConstructorSubstitution {
        from.declaredTypeParameters.size
        to.declaredTypeParameters.size
        // Maps each type parameter of "from" to the default type of the matching parameter of "to"
        return TypeConstructorSubstitution.createByConstructorsMap(
            from.declaredTypeParameters
                .map { param -> param.typeConstructor }
                .zip(
                    to.declaredTypeParameters
                        .map { param -> param.defaultType.let(TypeUtilsKt::asTypeProjection) }
                )
                .toMap()
        )
    }
}
