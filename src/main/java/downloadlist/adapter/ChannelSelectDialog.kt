package downloadlist.adapter

/** The title-order tab's name for the list adapter. */
typealias ChannelSelectDialog = jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter
