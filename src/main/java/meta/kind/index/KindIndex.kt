/*
 * Resolves a class name in a package to a function type kind plus an arity, taken from the decimal
 * digits after the kind's class name prefix. For a kind with prefix "Function", the name
 * "Function12" yields that kind with arity 12.
 */
package meta.kind.index

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.name.FqName

class KindIndex(val kinds: List<FunctionTypeKind>) {
    /**
     * Grouping by package means only kinds of the asked package are scanned, and an unknown
     * package returns null at once.
     */
    private val kindsByPackage = kinds.groupBy { it.packageFqName }

    fun findKind(name: String, packageFqName: FqName): KindWithArity? {
        val packageKinds = kindsByPackage[packageFqName] ?: return null
        // The label lets a non-digit abandon this kind and try the next one in the package.
        kinds@ for (kind in packageKinds) {
            if (name.startsWith(kind.classNamePrefix)) {
                val remainder = name.substring(kind.classNamePrefix.length)
                // The rest of the name must be a non-empty run of decimal digits
                if (remainder.isEmpty()) continue
                var arity = 0
                for (c in remainder) {
                    val digit = c - '0'
                    if (digit < 0 || digit >= 10) continue@kinds
                    // Tracing "12": 0*10+1 gives 1, then 1*10+2 gives 12.
                    arity = arity * 10 + digit
                }
                return KindWithArity(kind, arity)
            }
        }
        return null
    }

    data class KindWithArity(
        val kind: FunctionTypeKind,
        val arity: Int
    )

    companion object {
        /**
         * Covers the four built-in plain, suspend and reflective kinds.
         */
        val DEFAULT = KindIndex(
            listOf(
                FunctionTypeKind.Function.INSTANCE,
                FunctionTypeKind.SuspendFunction.INSTANCE,
                FunctionTypeKind.KFunction.INSTANCE,
                FunctionTypeKind.KSuspendFunction.INSTANCE
            )
        )
    }
}
