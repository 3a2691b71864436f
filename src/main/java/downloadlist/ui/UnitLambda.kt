/*
 * A shared no-op callback for parameters typed () -> Unit.
 */
package downloadlist.ui

internal object UnitLambda: () -> Unit {
    override fun invoke() {
    }

}
