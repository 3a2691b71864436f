/*
 * Invoking it shows the close dialog from StoragePermissionRequester; the fragment's context is
 * fetched only then, so it must still be attached.
 */
package downloadlist.ui

 class NotificationPermissionDeniedAction(
    private val fragment: RingtoneSettingFragment
) : Function0<Unit> by {
    /**
     * Closing the dialog runs NotificationNoOpAction, so nothing further happens.
     */
    app.navigation.StoragePermissionRequester.showCloseDialog(
        fragment.requireContext(),
        NotificationNoOpAction
    )
}
