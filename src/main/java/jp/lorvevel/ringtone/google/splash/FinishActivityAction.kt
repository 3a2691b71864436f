/*
 * Callback that finishes the activity hosting the given SplashFragment.
 */
package jp.lorvevel.ringtone.google.splash

internal class FinishActivityAction(
    private val fragment: SplashFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
