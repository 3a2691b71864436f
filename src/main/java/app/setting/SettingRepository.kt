package app.setting

import repository.RingtoneRepository

/** The stored ringtones as the setting dialog looks them up. */
class SettingRepository(val ringtoneRepository: RingtoneRepository)
