package adapter

/** The download-order tab's name for the list adapter. */
typealias RingtoneAdapter = jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter
