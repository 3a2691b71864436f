/*
 * Hosts the ringtone site in a WebView and wires it to three view models: core UI flags and
 * page/download state shared with the activity, and billing state owned by this fragment.
 * onCreateView configures the WebView from WebViewModel, collects route and page-state flows, and
 * reacts to billing results by loading a redirect path and toggling the progress indicator.
 * onViewCreated reports download progress through one reused snackbar and, after a terminal
 * result, resets the state to Idle and calls delayedDownload. WebView history goes into the
 * saved-instance bundle, and a stopRingtone DOM event is dispatched whenever the fragment pauses
 * or is hidden.
 */
package jp.lorvevel.ringtone.google.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import base.BaseFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import jp.lorvevel.ringtone.google.R
import jp.lorvevel.ringtone.google.billing.BillingViewModel
import jp.lorvevel.ringtone.google.corecomponent.CoreViewModel
import webbinding.FragmentWebBinding
import app.webview.AlertChromeClient
import app.webview.AppWebViewClient
import app.download.BillingFlowState
import app.download.DownloadIntent
import app.download.DownloadState
import app.download.ringtoneName
import app.download.voiceName
import app.navigation.fallbackHeaders
import kotlinx.coroutines.launch
import app.navigation.StoragePermissionRequester

class WebFragment : BaseFragment() {
    val coreViewModel: CoreViewModel by activityViewModels()
    /**
     * ownerProducer returns this fragment, so each WebFragment gets its own billing model, while
     * the core and web models are shared through the activity.
     */
    val billingViewModel: BillingViewModel by viewModels(ownerProducer = { this })
    val webViewModel: WebViewModel by activityViewModels()
    lateinit var binding: FragmentWebBinding
    internal val launcher = StoragePermissionRequester(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering the billing model as a lifecycle observer lets it follow this fragment's
        // lifecycle events from creation onward.
        lifecycle.addObserver(billingViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so touching it in onHiddenChanged, onPause or openExternalUri
        // before this assignment throws UninitializedPropertyAccessException.
        binding = FragmentWebBinding.inflate(inflater, container, false)
        webViewModel.let { model ->
            val client = AppWebViewClient(model.appInfo, model.webViewClient)
            val chromeClient = AlertChromeClient()
            val headers = model.environment.fallbackHeaders

            binding.webview.settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            binding.webview.webChromeClient = chromeClient
            binding.webview.webViewClient = client
            binding.webview.extraHeaders = headers
        }

        // Key events only reach a focused view, so the WebView is made focusable in touch mode and
        // given focus for WebKeyListener to receive them.
        binding.webview.setOnKeyListener(WebKeyListener(this))
        binding.webview.isFocusableInTouchMode = true
        binding.webview.requestFocus()

        // Collection pauses below STARTED and ends with the view, so these collectors only touch
        // the current binding and navigation while the view is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            webViewModel.pageRouteFlow.collect(BrowserEventCollector(this@WebFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            webViewModel.pageStateFlow.collect(DownloadIntentCollector(this@WebFragment))
        }

        billingViewModel.billingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is BillingFlowState.FlowSuccess -> {
                    // Open is the resting value that DownloadIntentCollector ignores.
                    webViewModel.pageState.value = DownloadIntent.Open
                    webViewModel.webViewClient.navigator.load(
                        Uri.parse("https://ringtone.example${state.redirectLocationPath}")
                    )
                    coreViewModel.isProgressVisible.value = false
                }

                is BillingFlowState.FlowCanceled -> {
                    // A cancelled purchase leaves progress visible; success, idle and error all
                    // clear it.
                    coreViewModel.isProgressVisible.value = true
                }

                is BillingFlowState.FlowIdle -> {
                    coreViewModel.isProgressVisible.value = false
                }

                is BillingFlowState.Error -> {
                    // Errors surface only as a short toast, and progress is cleared so the user
                    // can retry.
                    Toast.makeText(
                        requireContext(),
                        "エラーが発生しました。もう一度お試しください",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    coreViewModel.isProgressVisible.value = false
                }

                else -> {}
            }
        }

        // Restoring first matters: it gives the WebView a URL, so the home-page load below is
        // skipped and the restored page is not replaced.
        savedInstanceState?.let { binding.webview.restoreState(it) }

        // The URL is still null only when nothing was restored, so the site root is loaded just on
        // a fresh start.
        if (binding.webview.url == null) {
            webViewModel.webViewClient.navigator.load(
                Uri.parse("https://ringtone.example")
            )
        }
        binding.webview.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.design_default_color_background)
        )
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            // 非表示になったときの処理
            binding.webview.clearFocus()
            // The page is expected to listen for this event and stop playback; the same script
            // runs in onPause so audio stops whether the fragment is hidden or leaves the
            // foreground.
            binding.webview.evaluateJavascript(
                "window.dispatchEvent(new CustomEvent('stopRingtone', {}));",
                null
            )
        } else {
            coreViewModel.isBarVisible.value = true
            coreViewModel.isLoading.value = true
            coreViewModel.isNavVisible.value = true
            binding.webview.requestFocus()
            // orEmpty passes an empty path when the current URL has none, so destination selection
            // receives a string in that case too.
            coreViewModel.selectDestinationForPath(
                Uri.parse(binding.webview.url).path.orEmpty()
            )
        }
    }

    override fun onPause() {
        super.onPause()

        binding.webview.evaluateJavascript(
            "window.dispatchEvent(new CustomEvent('stopRingtone', {}));",
            null
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        binding.webview.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        coreViewModel.isBarVisible.value = true
        coreViewModel.isNavVisible.value = true

        // One indefinite snackbar is created per view and reused for Start and InProgress; its
        // text is written straight into the content layout's message view because it was created
        // with an empty message.
        val snackbar =
            Snackbar.make(binding.snackbarAnchor, "", Snackbar.LENGTH_INDEFINITE)

        webViewModel.downloadStateView.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DownloadState.Start -> {
                    val message = "ダウンロード開始\n${state.downloadRingtone.ringtoneName}"
                    snackbar.run {
                        snackbar.getView().let {
                            ((it as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.text =
                                message
                        }
                        // Only Start calls show; InProgress just rewrites the text, so progress is
                        // visible only after a Start state has shown the bar.
                        show()
                    }
                }

                is DownloadState.InProgress -> {
                    // A progressPercentage of 42 renders as "ダウンロード中：42%" followed by the voice
                    // name on a second line.
                    val percentage = state.progressPercentage
                    val message = "ダウンロード中：$percentage%\n${state.ringtone.voiceName}"
                    snackbar.run {
                        snackbar.getView().let {
                            ((it as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.text =
                                message
                        }
                    }
                }

                is DownloadState.Success -> {
                    // The indefinite progress bar must be dismissed here, otherwise it would stay
                    // on screen under the short completion snackbar.
                    snackbar.dismiss()
                    val message = "ダウンロード完了\n${state.ringtone.voiceName}"
                    Snackbar.make(
                        binding.snackbarAnchor, message, Snackbar.LENGTH_SHORT
                    ).setAction(R.string.action_to_library) {
                        findNavController().navigate(R.id.libraryFragment)
                    }.show()
                }

                is DownloadState.Failure -> {
                    snackbar.dismiss()
                    val message = "ダウンロード失敗"
                    Snackbar.make(binding.snackbarAnchor, message, Snackbar.LENGTH_SHORT)
                        .show()
                }

                DownloadState.Idle -> {}
            }

            // LiveData redelivers its latest value to new observers, so resetting a terminal state
            // to Idle keeps a recreated view from repeating the result snackbar.
            if (state is DownloadState.Success || state is DownloadState.Failure) {
                webViewModel.downloadState.value = DownloadState.Idle
                // This uses the fragment's lifecycleScope rather than the view's, so
                // delayedDownload keeps running until the fragment itself is destroyed.
                lifecycleScope.launch {
                    delayedDownload(this@WebFragment)
                }
            }
        }
    }

    /**
     * Opens the URI in whichever app handles ACTION_VIEW; when none is installed, a short alert
     * snackbar is shown instead of letting ActivityNotFoundException propagate.
     */
    fun openExternalUri(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            Snackbar.make(binding.snackbarAnchor, R.string.alert_disabled_function, Snackbar.LENGTH_SHORT)
                .show()
        }
    }
}
