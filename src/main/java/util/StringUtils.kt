/*
 * Kotlin's nullable plus operator does the joining, exposed as a static method for Java callers.
 */
package util

/** String concatenation as the generated bindings write it: a null part reads "null". */
object StringUtils {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second
}
