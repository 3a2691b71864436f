package jp.lorvevel.ringtone.google.downloadlist

import app.data.RingtoneRepository
import downloadlist.ui.RingtoneListViewModel

/**
 * Adds nothing; as a distinct class it gets its own ViewModel instance.
 */
internal class TabTitleOrderViewModel(repository: RingtoneRepository) : RingtoneListViewModel(repository)
