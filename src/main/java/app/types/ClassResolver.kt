package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

/**
 * The module whose built-ins the member filters and annotations are made from.
 */
internal class ClassResolver(val module: ModuleDescriptor)
