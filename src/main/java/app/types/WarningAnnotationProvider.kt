package app.types

import R4.e_2
import R4.f
import R4.g_2

internal class WarningAnnotationProvider(
    private val resolver: ClassResolver
) : () -> f {
    /**
     * Wraps one WARNING annotation, built on resolver.module.x() with a fixed message, into g_2.
     */
    override fun invoke(): f = listOf(
        resolver.module.x()
            .let { psi ->
                e_2.a(
                    psi,
                    "This member is not fully supported by Kotlin compiler, " +
                        "so it may be absent or have different signature in next major version",
                    "",
                    "WARNING",
                    true
                )
            }
    ).let { list -> if (list.isNotEmpty()) g_2(list) else f.a_2.a }
}
