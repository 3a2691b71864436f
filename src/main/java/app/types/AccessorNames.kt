package app.types

object AccessorNames {
    /**
     * Both getter names are built once, when the object initializes.
     */
    val firstGetterName = p5.f.n("getFirst")
    val lastGetterName = p5.f.n("getLast")
}
