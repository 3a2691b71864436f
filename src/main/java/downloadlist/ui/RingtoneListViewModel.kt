package downloadlist.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.download.Ringtone

abstract class RingtoneListViewModel(
        orderSource: OrderSource
) : ViewModel() {

    private val searchQuery = MutableLiveData<String>("")
    val searchQueryLive: LiveData<String> = searchQuery

    private val ringtones: ArrayList<Ringtone> =
        ArrayList<Ringtone>()

    /**
     * The LiveData holds the same list instance as ringtones. clearRingtones reassigns that
     * instance only to notify observers.
     */
    private val ringtonesLive = MutableLiveData<List<Ringtone>>(ringtones)

    val ringtonesState: LiveData<List<Ringtone>> = ringtonesLive

    fun clearRingtones() {
        ringtones.clear()
        ringtonesLive.value = ringtones
    }
}
