/*
 * Compares entries by artist kana for type 0, or by SortKeys sort keys otherwise; arguments of the
 * wrong class throw ClassCastException.
 */
package downloadlist.ui

import app.download.Ringtone
import model.SortEntry
import util.SortKeys

/**
 * 並び替え用の比較クラス
 * @param type 比較タイプ (0: アーティストのかな, それ以外: エントリのキー)
 */
class SortComparator(private val type: Int) : Comparator<Any> {
    override fun compare(left: Any, right: Any) = when (type) {
        // compareValues orders a null kana before any non-null one.
        0 -> compareValues(
            (left as Ringtone).artistKana,
            (right as Ringtone).artistKana)
        else -> compareValues(
            SortKeys.keyOf(left as SortEntry).sortKey(),
            SortKeys.keyOf(right as SortEntry).sortKey())
    }
}
