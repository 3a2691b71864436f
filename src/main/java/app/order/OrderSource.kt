package app.order

import repository.RingtoneRepository

/** The stored ringtones the list tabs order and delete. */
class OrderSource(val store: RingtoneRepository)
