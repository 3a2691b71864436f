/*
 * Forwards its OrderSource directly to RingtoneListViewModel and adds no behavior of its own.
 */
package jp.lorvevel.ringtone.google.downloadlist

import app.order.OrderSource
import downloadlist.ui.RingtoneListViewModel

class TabDownloadOrderViewModel(repository: OrderSource) : RingtoneListViewModel(repository)
