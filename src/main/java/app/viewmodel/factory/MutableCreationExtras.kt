package app.viewmodel.factory

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Mutable implementation of [CreationExtras].
 */
class MutableCreationExtras : CreationExtras {
    /**
     * Creates an empty CreationExtras
     */
    constructor() : this(CreationExtras.Empty)

    /**
     * Creates CreationExtras with the [initialExtras] values
     */
    constructor(
        initialExtras: CreationExtras
    ) {
        // Starts from every entry of initialExtras; the no-argument constructor passes Empty,
        // giving none.
        map.putAll(initialExtras.map)
    }
}
