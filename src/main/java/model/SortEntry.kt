package model

import app.download.Ringtone

/** A stored ringtone as an entry of the download-order list. */
typealias SortEntry = Ringtone
