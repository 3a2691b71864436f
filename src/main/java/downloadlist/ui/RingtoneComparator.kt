/*
 * Orders ringtones by titleKana through compareValues, which puts null first.
 */
package downloadlist.ui

import app.download.Ringtone

internal class RingtoneComparator: Comparator<Ringtone> {
    override fun compare(first: Ringtone, second: Ringtone): Int {
        return compareValues(first.titleKana,second.titleKana)
    }


}
