/*
 * Holds a search state as LiveData, starting at Searching, next to a public settings repository;
 * settingStateLiveData refers to the same object as settingState.
 */
package jp.lorvevel.ringtone.google.downloadlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.download.RingtoneSearchState
import app.setting.SettingRepository

internal class SettingDialogViewModel(
    val settingRepository: SettingRepository
) : ViewModel() {

    val settingState = MutableLiveData<RingtoneSearchState>(RingtoneSearchState.Searching)

    val settingStateLiveData: MutableLiveData<RingtoneSearchState> = settingState
}
