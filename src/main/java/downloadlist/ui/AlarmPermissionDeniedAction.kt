/*
 * Invoking it shows StoragePermissionRequester's close dialog; requireContext is read at that
 * moment, so the fragment must still be attached.
 */
package downloadlist.ui

class AlarmPermissionDeniedAction(
    private val fragment: RingtoneSettingFragment
) : Function0<Unit> by {
    /**
     * Closing the dialog runs AlarmNoOpAction, so nothing further happens.
     */
    app.navigation.StoragePermissionRequester.showCloseDialog(
        fragment.requireContext(),
        AlarmNoOpAction
    )
}
