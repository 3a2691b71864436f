package app.types

import Q4.b_2
import Q4.e_2

internal class ClassDeclarationFilter(
    private val resolver: ClassResolver
) : (b_2) -> Boolean {
    /**
     * Throws ClassCastException when a declaration's k_3() is not an e_2.
     */
    override fun invoke(descriptor: b_2): Boolean =
        descriptor.l() == b_2.a_2.DECLARATION &&
            (descriptor.k_3() as e_2)
                .let { d -> ClassMapping.mappedClasses.containsKey(s5.h_2.g(d)) }
}
