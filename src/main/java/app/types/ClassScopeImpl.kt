package app.types

import T4.B_2

/**
 * Adds no behaviour; everything comes from C5.b_2 with these arguments.
 */
internal class ClassScopeImpl(
    storageManager: F5.d_2,
    ownerDescriptor: V4.f,
    jClass: B_2
) : C5.b_2(storageManager, ownerDescriptor, jClass)
