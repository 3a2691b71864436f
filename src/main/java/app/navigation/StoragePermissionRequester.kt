package app.navigation

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import androidx.appcompat.app.AlertController
import androidx.fragment.app.k_2
import androidx.fragment.app.l_2
import androidx.fragment.app.m_2
import B4.D_2
import java.util.concurrent.atomic.AtomicReference

internal class StoragePermissionRequester(fragment: l_2) {
    val launcher: k_2

    /**
     * No-op defaults, so a result that arrives with no pending request does nothing.
     */
    var onGranted: () -> Unit = DefaultOnGranted
    var onDenied: () -> Unit = DefaultOnDenied

    init {
        val contract = c.c_2()
        val registryProvider = D_2(fragment)
        // The permission request has to be registered before the fragment is created
        if (fragment.r > 1) {
            throw IllegalStateException(
                "Fragment " + fragment + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate())."
            )
        }
        // Shared with the launcher, which reads whatever the listener stores here.
        val reference = AtomicReference<Any?>()
        val preAttachListener = m_2(fragment, registryProvider, reference, contract) {
            if (it) {
                onGranted()
            } else {
                onDenied()
            }
        }
        // When fragment.r is already non-negative the listener runs now. Otherwise it waits in
        // k0_3.
        if (fragment.r >= 0) {
            preAttachListener.a()
        } else {
            fragment.k0_3.add(preAttachListener)
        }
        launcher = k_2(reference)
    }

    fun requestStoragePermission(onGranted: () -> Unit, onDenied: () -> Unit) {
        // Below Q it asks for write access. From Q up to TIRAMISU it grants at once with no
        // prompt, so onDenied is never called there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The callbacks are stored before launching because the result callback reads these
            // fields.
            this.onGranted = onGranted
            this.onDenied = onDenied
            launcher.a(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            onGranted()
        } else {
            this.onGranted = onGranted
            this.onDenied = onDenied
            launcher.a(Manifest.permission.READ_MEDIA_AUDIO)
        }
    }

    private object DefaultOnGranted : () -> Unit {
        override fun invoke() {}
    }

    private object DefaultOnDenied : () -> Unit {
        override fun invoke() {}
    }

    companion object {
        /**
         * The dialog's only button runs onClose.
         */
        @JvmStatic
        fun showCloseDialog(context: Context, onClose: () -> Unit) {
            val builder = androidx.appcompat.app.b_2.a_2(context)
            val params: AlertController.b_2 = builder.a
            params.d = params.a.getText(R.string.no_full_access_to_external_storage_permission_denied_title)
            params.f = params.a.getText(R.string.no_full_access_to_external_storage_permission_denied_message)
            params.g = "閉じる"
            params.h = DialogInterface.OnClickListener { _, _ -> onClose() }
            builder.a().show()
        }
    }
}
