package app.order

import app.repository.RingtoneRepository

/** The stored ringtones the list tabs order and delete. */
class OrderSource(val store: RingtoneRepository)
