package downloadlist.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.download.Ringtone
import app.order.OrderSource

abstract class RingtoneListViewModel(
        orderSource: OrderSource
) : ViewModel() {

    val searchQuery = MutableLiveData<String>("")
    val searchQueryLive: LiveData<String> = searchQuery

    private var ringtones: ArrayList<Ringtone> =
        ArrayList<Ringtone>()

    /**
     * The LiveData holds the same list instance as ringtones. clearSelection starts a new one, so
     * a list already handed to delete keeps its rows.
     */
    private val ringtonesLive = MutableLiveData<List<Ringtone>>(ringtones)

    val ringtonesState: LiveData<List<Ringtone>> = ringtonesLive

    fun isSelected(ringtone: Ringtone) = ringtones.contains(ringtone)

    /** Picks or unpicks one row; the LiveData is set again so the selection count rebinds. */
    fun select(ringtone: Ringtone, selected: Boolean) {
        if (selected && !ringtones.contains(ringtone)) ringtones.add(ringtone)
        if (!selected) ringtones.remove(ringtone)
        ringtonesLive.value = ringtones
    }

    fun clearSelection() {
        ringtones = ArrayList()
        ringtonesLive.value = ringtones
    }
}
