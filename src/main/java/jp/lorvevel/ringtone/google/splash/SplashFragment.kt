/*
 * Shows the splash screen and hides the shared bar and navigation through the activity's
 * CoreViewModel, then asks for storage permission. On grant it enqueues the database migration
 * work and, below Android Q, prepares recovery work. It then registers observers that navigate
 * onward when the work finishes. On denial it shows a dialog whose close action finishes the
 * activity.
 */
package jp.lorvevel.ringtone.google.splash

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import base.BaseFragment
import app.navigation.AppInfo
import app.navigation.StoragePermissionRequester
import splashbinding.FragmentSplashBinding
import javax.inject.Inject
import jp.lorvevel.ringtone.google.R
import jp.lorvevel.ringtone.google.corecomponent.CoreViewModel
import jp.lorvevel.ringtone.google.migration.MigrateRingtoneDBWorker
import jp.lorvevel.ringtone.google.migration.RecoveryRingtoneUriWorker

class SplashFragment : BaseFragment() {

    private val viewModel: CoreViewModel by activityViewModels()

    @Inject
    lateinit var appInfo: AppInfo
    private val storagePermissions = StoragePermissionRequester(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSplashBinding.inflate(inflater, container, false)

        viewModel.isBarVisible.value = false
        viewModel.isNavVisible.value = false

        // This runs only after permission is granted; both observers are bound to
        // viewLifecycleOwner, so they stop when the view does.
        val onPermissionGranted = {
            val workManager = WorkManagerImpl.getInstance(requireContext())
            val migrationRequest = OneTimeWorkRequest.Builder(MigrateRingtoneDBWorker::class.java).build()
            workManager.enqueue(listOf(migrationRequest))

            val recoveryRequest = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Built but not enqueued here; MigrationCompletionHandler enqueues it only after
                // migration finishes and the migrated flag is set.
                OneTimeWorkRequest.Builder(RecoveryRingtoneUriWorker::class.java).build()
            } else {
                null
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // The non-null assertion holds because recoveryRequest is built under the same SDK
                // check.
                workManager.getWorkInfoByIdLiveData(recoveryRequest!!.id)
                    .observe(viewLifecycleOwner, LaunchNavigator(this)::invoke)
            }

            workManager.getWorkInfoByIdLiveData(migrationRequest.id)
                .observe(viewLifecycleOwner, MigrationCompletionHandler(
                    recoveryWorkRequest = { recoveryRequest },
                    fragment = this, 
                    workManager = workManager
                )::invoke)
        }

        val onPermissionDenied = {
            StoragePermissionRequester.showCloseDialog(
                context = requireContext(),
                onClose = FinishActivityAction(this)
            )
        }

        storagePermissions.requestStoragePermission(onPermissionGranted, onPermissionDenied)

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Once hidden, the fragment is removed from its parent manager rather than kept.
        if (hidden) {
            parentFragmentManager.commit {
                remove(this@SplashFragment)
            }
        }
    }

}
