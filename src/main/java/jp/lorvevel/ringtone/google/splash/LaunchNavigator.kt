package jp.lorvevel.ringtone.google.splash

import androidx.core.content.edit
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import jp.lorvevel.ringtone.google.R

/**
 * Observer for recovery work. It navigates once the work has finished; before the work is enqueued
 * it gets null.
 */
internal class LaunchNavigator(
    private val fragment: SplashFragment,
) : (Any?) -> Unit {
    override fun invoke(workInfo: Any?) {
        if ((workInfo as? WorkInfo)?.state?.isFinished != true) return
        val appInfo = fragment.appInfo
        // True only the first time this runs; the flag is stored right away.
        val isFirstLaunch = appInfo.preferences.run {
            val IS_FIRST_LAUNCH_KEY = "0_is_first_launch_key"
            (!getBoolean(IS_FIRST_LAUNCH_KEY, false)).also {
                if (it) edit { putBoolean(IS_FIRST_LAUNCH_KEY, true) }
            }
        }

        // First launch goes to the migration screen, later launches to the progress screen.
        if (isFirstLaunch) {
            fragment.findNavController().navigate(R.id.action_splashFragment_to_migrationFragment, null)
        } else {
            fragment.findNavController().navigate(R.id.action_splashFragment_to_aceProgressFragment, null)
        }
    }

}
