/*
 * Consumes browser events from the web view model and drives the WebFragment with them. Page loads
 * update the selected destination and the progress bar. Outgoing URIs go to the WebView, to a
 * native call, or to a confirm dialog for an outside site. After every event, whatever its kind,
 * the view model's pageRoute is set back to Dismissed.
 */
package jp.lorvevel.ringtone.google.web

import android.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.download.BrowserEvent
import jp.lorvevel.ringtone.google.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class BrowserEventCollector(private val fragment: WebFragment) :
    FlowCollector<BrowserEvent> {
    override suspend fun emit(value: BrowserEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: BrowserEvent) {
        when (event) {
            is BrowserEvent.Loading -> {
                // Only marks the destination that matches the path; nothing is loaded here.
                fragment.coreViewModel.selectDestinationForPath(event.path)
            }

            is BrowserEvent.DispatchWebView -> {
                // WebView must be driven from the main thread.
                withContext(Dispatchers.Main) {
                    fragment.binding.webview.loadUrl(event.uri.toString())
                }
                // Set once the load call returns. PageLoaded is the branch that clears it again.
                fragment.coreViewModel.isProgressVisible.value = true
            }

            is BrowserEvent.DispatchNativeCall -> {
                fragment.webViewModel.nativeCall(event.uri)
            }

            is BrowserEvent.DispatchExternalBrowser -> {
                // Nothing opens until the user confirms. The dialog asks whether to leave for the
                // outside site and shows its URI; the positive button passes the URI to
                // openExternalUri, and the negative one only closes the dialog.
                AlertDialog.Builder(fragment.requireContext())
                    .setMessage("外部サイト(${event.uri})へ移動します。よろしいですか？")
                    .setPositiveButton(
                        R.string.action_confirm,
                        ExternalBrowserListener(fragment, event)
                    )
                    .setNegativeButton(R.string.action_cancel, DismissListener())
                    .create()
                    .show()
            }

            is BrowserEvent.PageLoaded -> {
                // With no #fragment, jump to the top; with one, keep the page's anchor scroll.
                if (event.uri.fragment == null) {
                    fragment.binding.webview.scrollY = 0
                }
                // 画面が表示されていないときだけ遷移する
                if (!fragment.isVisible) {
                    fragment.findNavController().navigate(R.id.action_web_to_confirm)
                }

                fragment.coreViewModel.isProgressVisible.value = false
            }

            // Nothing to do here; the reset below still runs.
            BrowserEvent.Dismissed -> {

            }
        }
        // Runs after every branch, so pageRoute holds Dismissed once any event has been handled.
        fragment.webViewModel.pageRoute.value = BrowserEvent.Dismissed
    }
}
