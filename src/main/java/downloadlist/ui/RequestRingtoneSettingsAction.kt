package downloadlist.ui

internal class RequestRingtoneSettingsAction(
    private val fragment: RingtoneSettingFragment
) : Function0<Unit> by {
    /**
     * Closing the dialog runs RingtoneNoOpAction, so nothing further happens.
     */
    fragment.permissionHelper.showCloseDialog(
        fragment.requireContext(),
        RingtoneNoOpAction
    )
}
