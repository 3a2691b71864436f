/*
 * Launches the app twice to check the splash: the toolbar and bottom navigation start hidden, and
 * READ_MEDIA_AUDIO is the only permission requested. Denying and then closing the dialog finishes
 * the activity; allowing keeps it running and enqueues exactly one migration job.
 */
package jp.lorvevel.ringtone.google.tetsujin

import android.Manifest
import android.view.View
import androidx.work.WorkManager
import jp.lorvevel.ringtone.google.migration.MigrateRingtoneDBWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.StartRun

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {
    /** Splash with the bars hidden asks for storage; deny closes the app, allow enqueues the migration. */
    @Test
    fun splashAsksForStorageThenClosesOrMigrates() {
        val denied = StartRun {}.launch()
        val activity = denied.activity
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavigation)!!.visibility)
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        denied.run(listOf("deny", "click 閉じる"))
        assertTrue(activity.isFinishing)

        val allowed = StartRun {}.launch()
        allowed.run(listOf("allow"))
        assertFalse(allowed.activity.isFinishing)
        // WorkManager is asked for work tagged with the worker's full class name, so the count
        // covers only this migration; get waits on the returned future.
        val work = WorkManager.getInstance(allowed.activity).getWorkInfosByTag(MigrateRingtoneDBWorker::class.java.name).get()
        assertEquals(1, work.size)
    }
}
