/*
 * Holds the state of a web page screen: web view callbacks, native calls from the page, and a
 * queue of ringtone downloads. The callbacks filter URLs through urlRouter and publish
 * BrowserEvent values on pageRoute. nativeCall publishes the DownloadIntent that a handler emits
 * on pageState. download runs the head of the queue on the IO dispatcher, posts each
 * DownloadState, and drops the item when the download ends. All work runs in viewModelScope, so it
 * is cancelled when the model is cleared.
 */
package jp.lorvevel.ringtone.google.web

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.BrowserEvent
import app.download.DownloadIntent
import app.download.DownloadRingtoneModel
import app.download.DownloadState
import app.membership.downloadRingtoneFlow
import app.membership.DownloadRingtoneUseCase
import app.membership.MemberCheckState
import app.membership.overrideUrlFlow
import app.navigation.AppInfo
import app.navigation.ConfigSource
import app.webview.NativeCallDispatcher
import app.webview.WebViewProxy
import app.webview.dispatch
import app.routing.UrlRouter
import app.media.MediaPlaybackHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WebViewModel internal constructor(
    val appInfo: AppInfo,
    internal val environment: ConfigSource,
    internal val checkMemberStatusUseCase: MemberCheckState,
    private val downloadUseCase: DownloadRingtoneUseCase
) : ViewModel() {
    internal val isLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = isLoading
    val downloadState = MutableLiveData<DownloadState>(DownloadState.Idle)
    val downloadStateView: LiveData<DownloadState> = downloadState
    /**
     * Download queue: download() takes its first entry, and the collector removes that entry when
     * it finishes. downloadModels returns this same list, not a copy.
     */
    val pendingDownloads = arrayListOf<DownloadRingtoneModel>()
    val downloadModels get() = pendingDownloads
    /**
     * Property initializers run top to bottom, so nativeCallDispatcher must stay above the router that reads it.
     */
    private val nativeCallDispatcher = NativeCallDispatcher()
    private val urlRouter = UrlRouter(environment, nativeCallDispatcher.handlers)

    // Callbacks handed to the web view, in the order the proxy expects them
    val webViewClient = WebViewProxy(
        { uri ->
            if (urlRouter.matches(uri)) {
                // Acts only on matched URLs whose path is not a registered route and whose host is
                // not whitelisted; such a URL starts MediaPlaybackHolder on the main thread.
                val isRoute = urlRouter.routes.containsKey(uri.path)
                val isWhitelistedHost = UrlRouter.getHostWhiteList(uri)
                if (!isRoute && isWhitelistedHost.not()) {
                    viewModelScope.launch(Dispatchers.Main) {
                        MediaPlaybackHolder(this@WebViewModel).invoke()
                    }
                }
            }
        },
        { uri ->
            viewModelScope.launch {
                // Only the first value the override flow emits is taken, then collection stops and
                // that event becomes the page route.
                pageRoute.value = overrideUrlFlow(urlRouter, uri).first()
            }
        },
        { uri ->
            if (urlRouter.matches(uri)) {
                // A URL with no path is reported as Loading("/").
                pageRoute.value = BrowserEvent.Loading(uri.path ?: "/")
            }
        },
        { uri ->
            if (urlRouter.matches(uri)) {
                val isRoute = urlRouter.routes.containsKey(uri.path)
                val isWhitelistedHost = UrlRouter.getHostWhiteList(uri)
                if (!isRoute && isWhitelistedHost.not()) {
                    // Same filter as the first callback, but here such a URL becomes a PageLoaded
                    // event.
                    pageRoute.value = BrowserEvent.PageLoaded(uri)
                }
            }
        }
    )
    val pageState = MutableStateFlow<DownloadIntent>(DownloadIntent.Open)
    val pageStateFlow: StateFlow<DownloadIntent> = pageState
    /**
     * These flows are initialized after webViewClient, so its callbacks must not run before
     * construction finishes.
     */
    val pageRoute = MutableStateFlow<BrowserEvent>(BrowserEvent.Dismissed)
    val pageRouteFlow: StateFlow<BrowserEvent> = pageRoute

    /**
     * Runs the native path's handler with the URL's query parameters; its intent goes to pageState.
     */
    fun nativeCall(uri: Uri) {
        viewModelScope.launch {
            // A StateFlow keeps only the latest value and ignores a value equal to the current
            // one, so repeating the same intent does not notify collectors again.
            FlowCollector<DownloadIntent> { pageState.value = it }.dispatch(nativeCallDispatcher, uri)
        }
    }

    fun download() {
        if (pendingDownloads.isEmpty()) return
        // A Success or Failure stays in downloadState, so later calls do nothing until something
        // sets the state back to Idle.
        if (downloadStateView.value !is DownloadState.Idle) return
        val ringtone = pendingDownloads.first()
        // Set at once on the main thread, so a second call before the download runs sees Start.
        downloadState.value = DownloadState.Start(ringtone)
        viewModelScope.launch(Dispatchers.IO) {
            downloadRingtoneFlow(downloadUseCase, ringtone).collect(
                DownloadStateCollector(
                    this@WebViewModel, ringtone))
        }
    }
    private class DownloadStateCollector(
        private val model: WebViewModel,
        private val ringtone: DownloadRingtoneModel
    ) : FlowCollector<DownloadState> {
        override suspend fun emit(value: DownloadState) {
            // Uses postValue because this runs on the IO dispatcher; several quick posts may reach
            // observers as only the last one.
            model.downloadState.postValue(value)
            // A finished download, successful or not, leaves the queue
            if (value is DownloadState.Success || value is DownloadState.Failure) {
                model.pendingDownloads.remove(ringtone)
            }
        }
    }
}
