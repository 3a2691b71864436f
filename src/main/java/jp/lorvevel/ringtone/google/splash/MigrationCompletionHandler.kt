/*
 * Observes the migration work and acts once that work reaches a finished state. If a recovery
 * request exists and the stored migrated flag is set, it enqueues the recovery work and leaves
 * navigation to the recovery observer. Otherwise it navigates right away: to the migration screen
 * on first launch, and to the progress screen after that.
 */
package jp.lorvevel.ringtone.google.splash

import androidx.core.content.edit
import androidx.navigation.fragment.findNavController
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import jp.lorvevel.ringtone.google.R

internal class MigrationCompletionHandler(
    private val recoveryWorkRequest: () -> OneTimeWorkRequest?,
    private val fragment: SplashFragment,
    private val workManager: WorkManagerImpl,
) : (Any?) -> Unit {
    override fun invoke(workInfo: Any?) {
        val info = workInfo as WorkInfo
        if (info.state.isFinished) {
            val recoveryWorkRequest = recoveryWorkRequest()
            // Example: below Android Q with the migrated flag true, recovery runs; from Q on, the
            // supplier gives null, so this branch navigates.
            if (recoveryWorkRequest != null
                && fragment.appInfo.preferences.getBoolean("0_is_db_migrated_key", false)) {
                workManager.enqueue(listOf(recoveryWorkRequest))
            } else {
                val appInfo = fragment.appInfo
                // True only the first time this runs; the flag is stored right away.
                val isFirstLaunch = appInfo.preferences.run {
                    val IS_FIRST_LAUNCH_KEY = "0_is_first_launch_key"
                    (!getBoolean(IS_FIRST_LAUNCH_KEY, false)).also {
                        if (it) edit { putBoolean(IS_FIRST_LAUNCH_KEY, true) }
                    }
                }
                if (isFirstLaunch) {
                    fragment.findNavController()
                        .navigate(R.id.action_splashFragment_to_migrationFragment, null)
                } else {
                    fragment.findNavController()
                        .navigate(R.id.action_splashFragment_to_aceProgressFragment, null)
                }
            }
        }
    }
}
