/*
 * Supplies a predicate that accepts every value, null included, by always returning true.
 */
package app.functions

object AlwaysTrueFunction : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = true
}
