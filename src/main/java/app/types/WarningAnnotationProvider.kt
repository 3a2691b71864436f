/*
 * Each call returns a new Annotations object that holds a single Deprecated annotation at WARNING
 * level. It is built from the resolver's module built-ins, and its message says the member is not
 * fully supported by the compiler. The list built here always has exactly one element, so
 * AnnotationsImpl wraps that one annotation.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationUtilKt

internal class WarningAnnotationProvider(
    private val resolver: ClassResolver
) : () -> Annotations {
    /**
     * Wraps one WARNING annotation, built on the module's built-ins with a fixed message, into AnnotationsImpl.
     */
    override fun invoke(): Annotations = listOf(
        resolver.module.builtIns
            .let { builtIns ->
                AnnotationUtilKt.createDeprecatedAnnotation(
                    builtIns,
                    "This member is not fully supported by Kotlin compiler, " +
                        "so it may be absent or have different signature in next major version",
                    "",
                    "WARNING",
                    true
                )
            }
    ).let { list -> if (list.isNotEmpty()) AnnotationsImpl(list) else AnnotationsImpl(emptyList()) }
}
