/*
 * Shows a full-screen dialog for one ringtone, chosen by the "ringtoneId" integer taken from saved
 * state or the arguments. A coroutine in the activity-scoped setting dialog view model collects
 * that ringtone from its repository and publishes FoundRingtone or NotFound. The fragment observes
 * that state, binds the ringtone and handles each of the ringtone, alarm and notification rows. A
 * row whose current default URI equals the ringtone's content URI is marked active; any other row
 * gets a click listener. Once a state is handled it is set back to Searching, and any dismissal
 * stops RingtonePlayer.
 */
package downloadlist.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.R
import app.navigation.StoragePermissionRequester
import app.databinding.ItemDetailBinding
import app.download.RingtoneSearchState
import jp.lorvevel.ringtone.google.corecomponent.CoreViewModel
import jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel
import jp.lorvevel.ringtone.google.downloadlist.SettingDialogViewModel
import kotlinx.coroutines.launch

class RingtoneSettingFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! reads below assume they run only
     * while the view exists.
     */
    var binding: ItemDetailBinding? = null

    /**
     * These two hold Lazy wrappers rather than delegating, so the code reads them through .value;
     * all three view models are scoped to the activity.
     */
    val coreViewModel = activityViewModels<CoreViewModel>()
    val downloadListViewModel = activityViewModels<DownloadListViewModel>()
    private val settingDialogViewModel: SettingDialogViewModel by activityViewModels()

    /**
     * Built once with this fragment at construction and passed to the write-settings prompt's
     * positive button.
     */
    @JvmField
    internal val permissionHelper =
        StoragePermissionRequester(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<ItemDetailBinding>(
            inflater, R.layout.dialog_ringtone_setting, container, false
        )
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        // Resets the play icon each time the dialog returns to the foreground; the observer sets
        // it again from RingtonePlayer.currentRingtone when it binds a found ringtone.
        this.binding!!.itemRingtoneIcon.isActivated = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window is transparent and full-screen, so the dialog_ringtone_setting layout draws the whole
        // dialog, including the surrounding area.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )

        val binding = binding!!

        // Tapping the backdrop around the card closes the dialog.
        binding.settingBackground.setOnClickListener {
            dismiss()
        }

        // Consumes taps without doing anything
        binding.settingCard.setOnClickListener(null)

        // getInt yields 0 for a missing key, so ringtoneId is null only when neither bundle
        // exists; a bundle without the key looks up id 0.
        val arguments = savedInstanceState ?: arguments

        val ringtoneId = arguments?.getInt("ringtoneId")
        if (ringtoneId == null) {
            dismiss()
        } else {
            // Loads the ringtone and publishes its search state
            val settingDialogViewModel = settingDialogViewModel
            // The collection is tied to the view model's scope, not to this fragment's view
            // lifecycle.
            settingDialogViewModel.viewModelScope.launch {
                settingDialogViewModel.settingRepository.ringtoneRepository.getRingtoneById(ringtoneId).collect {
                    settingDialogViewModel.settingState.value = if (it != null) RingtoneSearchState.FoundRingtone(it) else RingtoneSearchState.NotFound
                }
            }
        }

        // Observed with viewLifecycleOwner, so the callback stops once the view is destroyed and
        // binding becomes null.
        settingDialogViewModel.settingStateLiveData.observe(
            this@RingtoneSettingFragment.viewLifecycleOwner
        ) { settingState ->

            if (settingState is RingtoneSearchState.FoundRingtone) {
                val ringtone = settingState.ringtone

                this.binding!!.item = ringtone

                // Called before the three comparisons below, which read ringtoneUri, alarmUri and
                // notificationUri from the same view model.
                downloadListViewModel.value.refreshDefaults(requireContext())

                // When this ringtone is already the default, the row is shown activated and flat
                // at elevation 0, and no listener is attached here. Only the matching rows change:
                // if ringtoneUri equals Uri.parse(contentUri) but alarmUri does not, only the
                // ringtone row is activated.
                if (downloadListViewModel.value.ringtoneUri.value == Uri.parse(ringtone.contentUri)) {
                    this@RingtoneSettingFragment.binding!!.settingRingtone.apply {
                        isActivated = true
                        elevation = 0.0f
                    }
                } else {
                    this@RingtoneSettingFragment.binding!!.settingRingtone.setOnClickListener(
                        NavigationClickListener(this@RingtoneSettingFragment, 0, settingState)
                    )
                }

                if (downloadListViewModel.value.alarmUri.value == Uri.parse(ringtone.contentUri)) {
                    this@RingtoneSettingFragment.binding!!.settingAlarm.apply {
                        isActivated = true
                        elevation = 0.0f
                    }
                } else {
                    this@RingtoneSettingFragment.binding!!.settingAlarm.setOnClickListener(
                        PermissionRequestClickListener(this@RingtoneSettingFragment, settingState)
                    )
                }

                if (downloadListViewModel.value.notificationUri.value == Uri.parse(ringtone.contentUri)) {
                    this@RingtoneSettingFragment.binding!!.settingNotification.apply {
                        isActivated = true
                        elevation = 0.0f
                    }
                } else {
                    this@RingtoneSettingFragment.binding!!.settingNotification.setOnClickListener(
                        SnackbarActionListener(this@RingtoneSettingFragment, 0, settingState)
                    )
                }

                this@RingtoneSettingFragment.binding!!.itemRingtoneIcon.apply {
                    // Activated only when this ringtone equals the one RingtonePlayer reports as
                    // current.
                    isActivated = ringtone == RingtonePlayer.currentRingtone
                    setOnClickListener(PlayOrSearchClickListener(this@RingtoneSettingFragment, 0, settingState))
                }
            } else if (settingState is RingtoneSearchState.NotFound) {
                dismiss()
            }

            // Every handled state, found or not found, is written back to Searching; the guard
            // skips that write when Searching is already the value.
            if (settingState !is RingtoneSearchState.Searching) {
                settingDialogViewModel.settingState.value = RingtoneSearchState.Searching
            }
        }
    }


    /**
     * Returns true at once when the app may write system settings. Otherwise it shows a prompt and
     * returns false straight away, without waiting for the user's answer, so a caller that gets
     * false does not apply the setting in that call.
     */
    fun ensureWriteSettings(): Boolean {
        val context = requireContext()
        val activity = requireActivity()
        val helper = this.permissionHelper
        return if (!Settings.System.canWrite(context)) {
            AlertDialog.Builder(activity).run {
                setTitle(R.string.toast_write_settings_denied)
                setPositiveButton(
                    R.string.dialog_permission_allow,
                    app.navigation.WriteSettingsClickListener(
                        helper,
                        0,
                        activity
                    )
                )
                setNegativeButton(R.string.dialog_permission_deny, null)
                // Back presses and outside taps cannot close the prompt; only its two buttons do.
                setCancelable(false)
                create()
            }.show()
            false
        } else {
            true
        }
    }

    /**
     * With null arguments nothing is written, so a restored bundle lacks the key and the lookup
     * falls back to id 0.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved state takes precedence over the arguments when the dialog is restored, so it keeps the id.
        arguments?.let { outState.putInt("ringtoneId", it.getInt("ringtoneId")) }
    }

    /**
     * Builds a plain Dialog on the activity; DialogFragment places the view from onCreateView into
     * it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity()).apply {
            requireActivity()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Playback stops before the base dismissal, whatever closed the dialog: a backdrop tap,
        // NotFound or a missing id.
        RingtonePlayer.stop()
        super.onDismiss(dialog)
    }
}
