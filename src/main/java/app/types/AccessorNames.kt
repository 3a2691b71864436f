/*
 * Holds the identifier names getFirst and getLast, each created once.
 */
package app.types

object AccessorNames {
    val firstGetterName = kotlin.reflect.jvm.internal.impl.name.Name.identifier("getFirst")
    val lastGetterName = kotlin.reflect.jvm.internal.impl.name.Name.identifier("getLast")
}
