/*
 * Holds two inline helpers. One unions a nullable collection with another, reusing a LinkedHashSet
 * receiver or copying anything else. The other copies member scopes into a SmartList, skipping
 * entries that carry no members.
 */
package util.collect

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

inline fun <T> Collection<T>?.mergeCollections(collection: Collection<T>): Collection<T>? {
    // An empty argument returns the receiver unchanged, even when it is null.
    if (collection.isEmpty()) return this
    // A null receiver hands back the argument itself, not a copy of it.
    if (this == null) return collection
    // A LinkedHashSet receiver is mutated in place; any other collection is copied into a new set,
    // dropping duplicates.
    return when (this) {
        is LinkedHashSet<T> -> this.apply { addAll(collection) }
        else -> this.toMutableSet().apply { addAll(collection) }
    }
}

inline fun ArrayList<MemberScope?>.filterNotUnknown(): SmartList<MemberScope> {
    return SmartList<MemberScope>()
        .apply {
            this@filterNotUnknown.forEach {
                when {
                    // Nulls and the MemberScope.Empty singleton, matched by identity, are dropped;
                    // the other scopes keep their order.
                    it == null || it === MemberScope.Empty.INSTANCE -> {

                    }
                    else -> add(it)
                }
            }
        }
}
