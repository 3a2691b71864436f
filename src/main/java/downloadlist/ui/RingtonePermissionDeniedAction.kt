/*
 * Invoking it shows the close dialog from StoragePermissionRequester; requireContext runs at that
 * point, so the fragment has to be attached.
 */
package downloadlist.ui

internal class RingtonePermissionDeniedAction(
    private val fragment: RingtoneSettingFragment
) : Function0<Unit> by {
    /**
     * Closing the dialog runs RingtoneNoOpAction, so nothing further happens.
     */
    app.navigation.StoragePermissionRequester.showCloseDialog(
        fragment.requireContext(),
        RingtoneNoOpAction
    )
}
