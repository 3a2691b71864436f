/*
 * Consumes DownloadIntent values from the web view model and turns each into UI work on the
 * WebFragment. The intents cover queueing a ringtone behind a storage permission request, showing
 * a download failure, navigating, the update dialog, starting or refreshing a monthly purchase,
 * and opening the open-source licenses screen. Most branches also show or hide the shared progress
 * bar. Once any intent other than Open or Share is handled, pageState is set to Open, which works
 * as the resting value that this collector ignores.
 */
package jp.lorvevel.ringtone.google.web

import android.app.AlertDialog
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.download.DownloadIntent
import app.download.DownloadState
import app.download.FailureReason
import app.download.SubscriptionPlan
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import jp.lorvevel.ringtone.google.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DownloadIntentCollector(private val fragment: WebFragment) :
    FlowCollector<DownloadIntent> {
    override suspend fun emit(value: DownloadIntent) {
        handleEvent(value)
    }

    private fun handleEvent(intent: DownloadIntent) {
        when (intent) {
            is DownloadIntent.DownloadRingtone -> {
                // The view model's list, changed in place.
                val downloadModels = fragment.webViewModel.downloadModels
                // contains uses equals, so the same ringtone is queued only once.
                if (!downloadModels.contains(intent.downloadRingtoneModel)) {
                    downloadModels.add(intent.downloadRingtoneModel)
                }
                // Inside apply, lifecycleScope, webViewModel and launcher are the fragment's own.
                // The download coroutine is therefore cancelled when the fragment's lifecycle is
                // destroyed.
                fragment.apply {
                    // Any exception from the download becomes UnknownFailure, which the fragment
                    // shows as a failed download.
                    val callback: () -> Unit = {
                        lifecycleScope.launch {
                            try {
                                webViewModel.download()
                            } catch (e: Exception) {
                                webViewModel.downloadState.value =
                                    DownloadState.Failure(FailureReason.UnknownFailure)
                            }
                        }
                    }
                    // The callback is the first argument; the second clears the queue.
                    launcher.requestStoragePermission(callback, ClearQueueAction(this))
                }
                // Hidden as soon as permission is requested. The download, if permission is
                // granted, runs without this bar.
                fragment.coreViewModel.isProgressVisible.value = false
            }

            is DownloadIntent.CancelDownloadRingtone -> {
                // A cancel is shown as a StorageFailure, the same failure snackbar.
                fragment.webViewModel.downloadState.value =
                    DownloadState.Failure(FailureReason.StorageFailure)
            }

            DownloadIntent.Close -> {
                // Goes from the confirm screen back to the web screen. NavController throws if
                // this action is not reachable from the current destination.
                fragment.findNavController().navigate(R.id.action_confirm_to_web)
                fragment.coreViewModel.isProgressVisible.value = false
            }

            // Already the resting value, so nothing runs and the reset below skips it.
            DownloadIntent.Open -> {
            }

            is DownloadIntent.UpdateRequested -> {
                // Both kinds of update dialog share the title, message and store button; only the
                // way to close differs.
                val builder = AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.img_papp)
                    .setMessage(R.string.img_nack)
                    .setPositiveButton(R.string.action_play, UpdateListener(fragment))
                // Forced update: no cancel button and back or outside taps do not close it, so
                // only the update button closes it.
                if (intent.isForced) {
                    builder.setCancelable(false)
                } else {
                    builder.setNegativeButton(R.string.action_update_cancel, DismissListener())
                }
                builder.create().show()
                // The dialog needs no loading, so the bar goes away at once.
                fragment.coreViewModel.isProgressVisible.value = false
            }

            DownloadIntent.Retry -> {
                // Left pending until the billing observer gets success, idle or error.
                fragment.coreViewModel.isProgressVisible.value = true
                // Starts buying the monthly plan, with the activity hosting the billing flow.
                fragment.billingViewModel.startPurchase(
                    fragment.requireActivity(), SubscriptionPlan.Monthly
                )
            }

            DownloadIntent.Refresh -> {
                // Shown until the billing side answers the new query for the monthly plan's
                // details.
                fragment.coreViewModel.isProgressVisible.value = true
                fragment.billingViewModel.queryDetails(
                    fragment.requireActivity(), SubscriptionPlan.Monthly
                )
            }

            DownloadIntent.Dismiss -> {
                // Opens the open-source licenses screen as a new activity, then hides the bar.
                fragment.startActivity(Intent(fragment.requireContext(), OssLicensesMenuActivity::class.java))
                fragment.coreViewModel.isProgressVisible.value = false
            }

            is DownloadIntent.Share -> {}
        }

        // Open is the handled value; Share leaves the state as it is.
        if (intent !is DownloadIntent.Open && intent !is DownloadIntent.Share) {
            // Marks the intent as handled by storing Open, the value the when block above leaves
            // alone.
            fragment.webViewModel.pageState.value = DownloadIntent.Open
        }
    }
}
