/*
 * Requests the storage or media permission that fits the device's Android version and reports the
 * outcome through callbacks. The constructor registers a single launcher on the fragment. Its
 * result calls whichever onGranted or onDenied was stored most recently, so
 * requestStoragePermission stores the caller's callbacks before it launches. A companion dialog
 * tells the user that access was denied.
 */
package app.navigation

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

internal class StoragePermissionRequester(fragment: Fragment) {
    val launcher: ActivityResultLauncher<String>

    /**
     * These no-op defaults give a result that arrives before any request something to call.
     */
    var onGranted: () -> Unit = DefaultOnGranted
    var onDenied: () -> Unit = DefaultOnDenied

    init {
        // The permission request has to be registered before the fragment is created
        launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                onGranted()
            } else {
                onDenied()
            }
        }
    }

    /**
     * Below API 29 it asks for WRITE_EXTERNAL_STORAGE. From API 29 to 32 it calls onGranted at
     * once, without asking and without touching the stored callbacks. From API 33 it asks for
     * READ_MEDIA_AUDIO.
     */
    fun requestStoragePermission(onGranted: () -> Unit, onDenied: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            this.onGranted = onGranted
            this.onDenied = onDenied
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            onGranted()
        } else {
            this.onGranted = onGranted
            this.onDenied = onDenied
            launcher.launch(Manifest.permission.READ_MEDIA_AUDIO)
        }
    }

    /** The list screen's name for requestStoragePermission. */
    fun run(onGranted: () -> Unit, onDenied: () -> Unit) = requestStoragePermission(onGranted, onDenied)

    private object DefaultOnGranted : () -> Unit {
        override fun invoke() {}
    }

    private object DefaultOnDenied : () -> Unit {
        override fun invoke() {}
    }

    companion object {
        @JvmStatic
        fun showCloseDialog(context: Context, onClose: () -> Unit) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.no_full_access_to_external_storage_permission_denied_title)
            builder.setMessage(R.string.no_full_access_to_external_storage_permission_denied_message)
            // Tapping the positive button runs onClose.
            builder.setPositiveButton("閉じる", DialogInterface.OnClickListener { _, _ -> onClose() })
            builder.create().show()
        }
    }
}
