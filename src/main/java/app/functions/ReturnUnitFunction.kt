/*
 * Supplies a three-argument callback that ignores its arguments and does nothing.
 */
package app.functions

object ReturnUnitFunction : (Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?) {}
}
