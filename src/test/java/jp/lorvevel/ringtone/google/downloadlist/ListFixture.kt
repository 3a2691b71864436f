package jp.lorvevel.ringtone.google.downloadlist

import android.content.Context
import android.provider.Settings
import androidx.room.Room
import api.RingtoneApi
import app.analytics.FirebaseAnalyticsEvent
import app.analytics.ReviewInfo
import app.download.Ringtone
import app.downloadlist.DownloadDependency
import app.order.OrderSource
import app.tracking.AnalyticsTracker
import jp.lorvevel.ringtone.google.db.internal.AppDatabase
import media.MediaStoreAccess
import okhttp3.ResponseBody
import org.robolectric.RuntimeEnvironment
import repository.RingtoneRepository
import java.util.Date

/** Stored ringtones in an in-memory Room database, and the list screen's view models over them. */
class ListFixture {
    val context: Context = RuntimeEnvironment.getApplication()
    val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    val repository = RingtoneRepository(object : RingtoneApi {
        override suspend fun download(file: String): ResponseBody = error("not used")
    }, MediaStoreAccess(context.contentResolver), db.ringtoneDao())

    fun store(vararg rows: Triple<String, String, String>): List<Ringtone> = rows.mapIndexed { i, (title, artist, kana) ->
        val ringtone = Ringtone(i + 1, "r${i + 1}", title, kana, artist, artist, null,
            "content://media/external/audio/media/${i + 1}", Date(1000L * (i + 1)), Date())
        db.ringtoneDao().insert(ringtone)
        ringtone
    }

    fun setDefault(setting: String, ringtone: Ringtone) =
        Settings.System.putString(context.contentResolver, setting, ringtone.contentUri)

    fun downloadListViewModel() = DownloadListViewModel(
        context, DownloadDependency().also { it.ringtoneRepository = repository },
        AnalyticsTracker(FirebaseAnalyticsEvent(context)), OrderSource(repository),
        FirebaseAnalyticsEvent(context), ReviewInfo(context)
    )
}
