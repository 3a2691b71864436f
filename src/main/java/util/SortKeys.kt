/*
 * Maps a sort entry to a key that holds its createdAt date and returns that same date as the sort
 * key.
 */
package util

import model.SortEntry
import java.util.Date

/** Sort keys of the list entries: download order is the order the ringtones were stored in. */
object SortKeys {
    fun keyOf(entry: SortEntry) = Key(entry.createdAt)

    class Key(private val storedAt: Date) {
        fun sortKey(): Date = storedAt
    }
}
