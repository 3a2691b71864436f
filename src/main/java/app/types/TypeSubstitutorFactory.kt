package app.types

import E2.b_2
import G5.a0_2
import Q4.e_2

object TypeSubstitutorFactory {
    /**
     * zip stops at the shorter list, so extra parameters get no mapping. For example, 3 and 2
     * parameters give 2 entries.
     */
    @JvmStatic
    fun createSubstitution(
        from: e_2,
        to: e_2
    ): a0_2 {
        from.E().size
        to.E().size
        // Maps each type parameter of "from" to the default type of the matching parameter of "to"
        return a0_2(
            from.E()
                .map { param -> param.s() }
                .zip(
                    to.E()
                        .map { param -> param.v().let(b_2::e) }
                )
                .toMap(),
            false
        )
    }
}
