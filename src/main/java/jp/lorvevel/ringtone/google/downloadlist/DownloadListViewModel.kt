/*
 * Backs a list of downloaded ringtones and lets the user assign, clear or delete them as the
 * system ringtone, alarm and notification sounds. The three URI flows start from the tracker's
 * current defaults. Collectors started in init look up the stored Ringtone for each URI on the IO
 * dispatcher and publish it as LiveData. The setters write the system default through
 * RingtoneManager and log an analytics event, but they do not touch the flows, so the selected
 * items change only after refreshDefaults. Deletion removes rows and files in the background and
 * clears any default that pointed at a deleted item.
 */
package jp.lorvevel.ringtone.google.downloadlist

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.FirebaseAnalyticsEvent
import app.analytics.ReviewPreferences
import app.download.Ringtone
import app.downloadlist.DownloadDependency
import app.order.OrderSource
import app.tracking.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadListViewModel(
    context: Context,
    source: DownloadDependency,
    private val settings: AnalyticsTracker,
    private val repository: OrderSource,
    private val firebaseAnalyticsEvent: FirebaseAnalyticsEvent,
    private val reviewInfo: ReviewPreferences,
) : ViewModel() {
    val ringtones: LiveData<List<Ringtone>> = source.ringtoneRepository.dao.getAllFlow()

    /**
     * These are read once at construction, so later changes to the system defaults reach them only
     * through refreshDefaults.
     */
    val ringtoneUri = MutableStateFlow<Uri?>(settings.ringtoneUri(context))
    val alarmUri = MutableStateFlow<Uri?>(settings.alarmUri(context))
    val notificationUri = MutableStateFlow<Uri?>(settings.notificationUri(context))

    /**
     * Each is null when its URI is null or when no stored Ringtone has that exact content URI
     * string.
     */
    private val selectedRingtone = MutableStateFlow<Ringtone?>(null)
    private val selectedAlarm = MutableStateFlow<Ringtone?>(null)
    private val selectedNotification = MutableStateFlow<Ringtone?>(null)

    val ringtoneItems = selectedRingtone.asLiveData(viewModelScope.coroutineContext)

    val alarmItems = selectedAlarm.asLiveData(viewModelScope.coroutineContext)

    val notificationItems = selectedNotification.asLiveData(viewModelScope.coroutineContext)

    init {
        // Each collect call never returns, so each of the three flows needs its own coroutine in
        // viewModelScope.
        viewModelScope.launch {
            // A StateFlow skips values equal to the current one, so the lookup runs once for each
            // distinct URI.
            ringtoneUri.collect { uri ->
                selectedRingtone.value = if (uri != null) withContext(Dispatchers.IO) {
                    source.ringtoneRepository.dao.findByContentUri(uri.toString())
                } else null
            }
        }
        viewModelScope.launch {
            alarmUri.collect { uri ->
                selectedAlarm.value = if (uri != null) withContext(Dispatchers.IO) {
                    source.ringtoneRepository.dao.findByContentUri(uri.toString())
                } else null
            }
        }
        viewModelScope.launch {
            notificationUri.collect { uri ->
                selectedNotification.value = if (uri != null) withContext(Dispatchers.IO) {
                    source.ringtoneRepository.dao.findByContentUri(uri.toString())
                } else null
            }
        }
    }

    fun deleteRingtones(context: Context, ringtones: List<Ringtone>) {
        // This coroutine runs after the method returns, and the default-clearing loop below does
        // not wait for it.
        viewModelScope.launch(Dispatchers.IO) {
            ringtones.forEach {
                repository.store.dao.delete(it)
                // The row is deleted before the file. A SecurityException is swallowed so the
                // remaining items are still processed, but any other exception ends the whole
                // coroutine.
                try {
                    val uri = Uri.parse(it.contentUri)
                    repository.store.deleteFile(uri)
                } catch (e: SecurityException) {
                    // Deleting the file is best effort; the entry is removed anyway
                }
            }
        }

        // The else-if chain clears at most one default per item. For example, an item that is both
        // the ringtone and the alarm only clears the ringtone.
        ringtones.forEach {
            val uri = Uri.parse(it.contentUri)
            if (uri == settings.ringtoneUri(context)) {
                // Passing false keeps this automatic clearing out of the review count.
                setRingtone(context, null, false)
            } else if (uri == settings.notificationUri(context)) {
                setNotification(context, null)
            } else if (uri == settings.alarmUri(context)) {
                setAlarm(context, null)
            }
        }
    }

    /**
     * The screen name and class are fixed strings, whatever screen actually hosts this list.
     */
    fun logScreenView() {
        firebaseAnalyticsEvent.firebase.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().also {
                it.putString(FirebaseAnalytics.Param.SCREEN_NAME, "download_list")
                it.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
            }
        )
    }

    fun refreshDefaults(context: Context) {
        // Reset first so the collectors run again even if the URI is unchanged
        ringtoneUri.value = null
        ringtoneUri.value = settings.ringtoneUri(context)
        alarmUri.value = null
        alarmUri.value = settings.alarmUri(context)
        notificationUri.value = null
        notificationUri.value = settings.notificationUri(context)
    }

    /**
     * Writes the system alarm default, where null clears it, and logs alarm_set. alarmUri is not
     * updated.
     */
    fun setAlarm(context: Context, uri: Uri?) {
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, uri)
        settings.analytics.firebase.logEvent(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            Bundle().also {
                it.putString(FirebaseAnalytics.Param.ITEM_ID, "alarm_set")
                it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "download_list")
            }
        )
    }

    fun setNotification(context: Context, uri: Uri?) {
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, uri)
        settings.analytics.firebase.logEvent(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            Bundle().also {
                it.putString(FirebaseAnalytics.Param.ITEM_ID, "notification_set")
                it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "download_list")
            }
        )
    }

    /**
     * Writes the ringtone default and logs ringtone_set. When countForReview is true, it may also
     * raise the stored review counter.
     */
    fun setRingtone(context: Context, uri: Uri?, countForReview: Boolean) {
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
        settings.analytics.firebase.logEvent(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            Bundle().also {
                it.putString(FirebaseAnalytics.Param.ITEM_ID, "ringtone_set")
                it.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "download_list")
            }
        )

        if (!countForReview) return
        // Counts ringtone settings toward the review prompt
        if (!reviewInfo.isDone && ReviewPreferences.isEligible()) {
            val prefs = reviewInfo.prefs
            val editor = prefs.edit()
            val prev = prefs.getInt("0_set_ringtone_count_for_review_key", 0)
            // The counter is capped at 2: from 0 it goes to 1, then to 2, and later calls leave it
            // unchanged without writing.
            if (prev < 2) {
                editor.putInt("0_set_ringtone_count_for_review_key", prev + 1)
                editor.apply()
            }
        }
    }
}
