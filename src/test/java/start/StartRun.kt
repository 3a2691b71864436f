/*
 * Drives the app as a user would, inside one Robolectric process. launch clears static singletons
 * an earlier start left in the JVM, connects the in-memory MediaStore to the shadow MediaPlayer,
 * builds the launcher activity and settles. Each step then acts on the views of the windows opened
 * since launch, settles again and reports. settle alternates idling the main looper with
 * finishLoad, which replays the WebView callbacks Robolectric skips, until WorkManager has no
 * queued or running work or 20 s pass. report writes a numbered PNG and prints the on-screen
 * texts.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.webkit.JsResult
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import example.api.ApiServer
import java.io.File
import jp.lorvevel.ringtone.google.db.internal.AppDatabase
import media.TestMediaStore
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/**
 * The host's part of a start (the start command and the tests): launches the manifest's launcher
 * activity in the application Robolectric created from the manifest, runs steps, saves a PNG of
 * the windows after each step under target/start/ and prints the texts on screen.
 */
class StartRun(private val out: (String) -> Unit = ::println) {
    /**
     * recreate() replaces this, so read it again after that call instead of keeping the old
     * instance.
     */
    lateinit var activity: Activity
    private lateinit var controller: ActivityController<Activity>
    lateinit var media: TestMediaStore
    /**
     * Numbers the report snapshots 00, 01 and so on in step order. Named shots from the "shot"
     * step do not advance it.
     */
    private var count = 0
    /**
     * Names of the root views that were already open before this launch. roots() hides them, so
     * windows from an earlier start in the same JVM do not count.
     */
    private var earlier = emptySet<String>()
    /**
     * The headers map of the last load that finishLoad replayed. When the shadow still holds this
     * same instance, that load has already been played.
     */
    private var loaded: Map<String, String>? = null

    fun launch(): StartRun {
        // A start is a new process: no WorkManager, database or snackbar left from an earlier start in this JVM.
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        // Also drops any delegate WorkManager instance, so getInstance builds a new one for this
        // start.
        WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(AppDatabase::class.java, "instance", null)
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null)
        earlier = WindowManagerGlobal.getInstance().viewRootNames.toSet() // windows an earlier start left open
        ApiServer.start() // the app's API (stubs/), before the app reads its base
        val context = RuntimeEnvironment.getApplication()
        // Reuses a TestMediaStore already registered for the authority in this application and
        // installs one otherwise. A provider of any other class there is also replaced by
        // installing.
        media = context.contentResolver.acquireContentProviderClient(MediaStore.AUTHORITY)
            ?.use { it.localContentProvider as? TestMediaStore } ?: TestMediaStore.install()
        ShadowMediaPlayer.setMediaInfoProvider(media::sound) // the host's MediaPlayer plays what the MediaStore holds
        // The launcher intent comes from the manifest; the !! fails at once when the package
        // declares no launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, post-create, resume and visible.
        controller = Robolectric.buildActivity(cls, intent).setup()
        activity = controller.get()
        settle()
        report("start")
        return this
    }

    /** The activity made again with its saved state, as after a rotation. */
    fun recreate() {
        // The controller destroys the old activity, so later steps and lookups must use this new
        // instance.
        activity = controller.recreate().get()
        settle()
    }

    /**
     * Blank lines and lines starting with # are skipped. The others run in order, and an error in
     * one stops all the rest.
     */
    fun run(steps: List<String>) = steps.map { it.trim() }
        .filter { it.isNotEmpty() && !it.startsWith("#") }.forEach(::step)

    fun step(line: String) {
        // Appending "" gives a second element when the line has no space, so "back" yields cmd
        // "back" and arg "". "type name Ann Lee" yields cmd "type" and arg "name Ann Lee", which
        // type then splits into the view key "name" and the text "Ann Lee".
        val (cmd, arg) = (line.split(" ", limit = 2) + "").let { it[0] to it[1] }
        when (cmd) {
            "click" -> clickable(find(arg) ?: error("no view '$arg'")).performClick()
            "type" -> arg.split(" ", limit = 2).let { (find(it[0]) as EditText).setText(it.getOrElse(1) { "" }) }
            "back" -> roots().last().let { root ->
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).map { KeyEvent(it, KeyEvent.KEYCODE_BACK) }
                    .forEach { if (!webKey(views(root).firstOrNull { v -> v is WebView && v.isFocused } as? WebView, it)) root.dispatchKeyEvent(it) }
            }
            "allow", "deny" -> answerPermission(cmd == "allow")
            "page" -> page(arg)
            "fail" -> fail(arg)
            "alert" -> webView()!!.let { shadowOf(it).webChromeClient.onJsAlert(it, it.url, arg, JsResult {}) }
            "wait" -> for (i in 0 until (arg.toLong() + 99) / 100) {
                // Idles the main looper in 100 ms slices, rounded up: "wait 250" runs (250 + 99) /
                // 100 = 3 slices, or 300 ms of looper time. The short sleep gives background
                // threads real time to post their results.
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
            "shot" -> { save(arg); return }
            else -> error("unknown step '$line'")
        }
        // Every step except shot settles and then reports, so each step leaves one numbered PNG
        // and one text listing.
        settle()
        report(line)
    }

    /** Lets background work (WorkManager, coroutines) finish and the main looper run what is due. */
    fun settle() {
        // The 20 s wall-clock limit stops the wait on work that never leaves ENQUEUED or RUNNING.
        val end = System.currentTimeMillis() + 20_000
        do {
            // Pending is read before the idle rounds, so one full round always runs after the work
            // is gone. With no work at all, exactly one round runs.
            val pending = workPending()
            // Fifteen rounds of 20 ms give coroutines and workers about 300 ms to hand results
            // back to the main looper before the next check.
            repeat(15) {
                shadowOf(Looper.getMainLooper()).idle()
                finishLoad()
                Thread.sleep(20)
            }
        } while (pending && System.currentTimeMillis() < end)
    }

    /**
     * get() blocks until the query answers. It needs launch to have set activity first.
     */
    private fun workPending() = WorkManager.getInstance(activity.applicationContext)
        .getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).get().isNotEmpty()

    /**
     * last() in the callers is therefore the topmost window. When no window is shown, the list is
     * empty and those callers throw.
     */
    fun roots(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.filter { it !in earlier }.map { wm.getRootView(it) }.filter { it.isShown }
            .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type } // an activity's own window lies under its dialogs
    }

    /**
     * Walks the tree depth-first with each parent before its children. Hidden views are included,
     * so callers filter on isShown.
     */
    fun views(root: View = roots().last()): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** By id name in the app's package, else by shown text or description; the top window first, views on screen first. */
    fun find(key: String): View? {
        // This is 0 when the package has no id of that name; then only the text and description
        // checks can match.
        val id = activity.resources.getIdentifier(key, "id", activity.packageName)
        for (root in roots().reversed()) {
            // Views with a visible rect on screen come before clipped or scrolled-off ones.
            // sortedBy is stable, so tree order holds within each group.
            val all = views(root).filter { it.isShown }.sortedBy { if (it.getGlobalVisibleRect(Rect())) 0 else 1 }
            // Within one window an id match beats text, and text beats description. The next lower
            // window is searched only when none of the three matches.
            all.firstOrNull { id != 0 && it.id == id }?.let { return it }
            all.firstOrNull { it is TextView && it.text.toString() == key }?.let { return it }
            all.firstOrNull { it.contentDescription?.toString() == key }?.let { return it }
        }
        return null
    }

    /**
     * Climbs to the nearest clickable ancestor, so a click on a label inside a clickable row goes
     * to the row. At the root it returns the root itself.
     */
    private fun clickable(view: View): View =
        if (view.isClickable || view.parent !is View) view else clickable(view.parent as View)

    private fun answerPermission(allow: Boolean) {
        // Only the last request is answered, and the step errors when the activity made none.
        val request = shadowOf(activity).lastRequestedPermission ?: error("no permission request")
        val perms = request.requestedPermissions
        if (allow) shadowOf(activity.application).grantPermissions(*perms)
        // 0 and -1 are PackageManager's PERMISSION_GRANTED and PERMISSION_DENIED. Every permission
        // in the request gets the same answer, and deny leaves them all ungranted.
        val result = IntArray(perms.size) { if (allow) 0 else -1 }
        // As Android's result dispatch does: the request is over, so the next one is not refused at once.
        Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.setBoolean(activity, false)
        // Calls the activity's callback directly, with the request code of the answered request.
        activity.onRequestPermissionsResult(request.requestCode, perms, result)
    }

    /**
     * Returns the first WebView found in any window, searching from the bottom window up.
     */
    fun webView(): WebView? = roots().flatMap { views(it) }.filterIsInstance<WebView>().firstOrNull()

    /** The WebView's part: the page navigates to [url] through the app's WebViewClient. */
    private fun page(url: String) {
        val web = webView() ?: error("no WebView")
        // The user's tap on the link focuses the WebView, as a device's WebView does (Robolectric's
        // declines requestFocus), so a later back key reaches its key listener.
        ReflectionHelpers.callInstanceMethod<Unit>(web, "handleFocusGainInternal",
            ReflectionHelpers.ClassParameter.from(Int::class.java, View.FOCUS_DOWN), ReflectionHelpers.ClassParameter.from(Rect::class.java, null))
        // Follows a device's order for a tapped link: when shouldOverrideUrlLoading claims the
        // URL, nothing else follows.
        val client = shadowOf(web).webViewClient
        // true marks the request as coming from a user gesture.
        val request = mainFrame(url, true)
        if (client.shouldOverrideUrlLoading(web, request)) return
        // The returned response is ignored; only what the app's client does during the call
        // matters.
        client.shouldInterceptRequest(web, request)
        client.onPageStarted(web, url, null)
        client.onPageFinished(web, url)
    }

    /**
     * The WebView's part of the app's loadUrl, as on a device (Robolectric only records the URL):
     * the page enters the history, its request is intercepted, then it starts and finishes.
     * Every loadUrl through MFWebview leaves a new headers map, so a reload is seen too.
     */
    private fun finishLoad() {
        val web = webView() ?: return
        val shadow = shadowOf(web)
        // Nothing happens until a load has left headers, or when this map was already replayed.
        // The maps are compared by identity, so a new map with equal contents still counts as a
        // new load.
        val headers = shadow.lastAdditionalHttpHeaders?.takeIf { it !== loaded } ?: return
        loaded = headers
        val url = shadow.lastLoadedUrl
        // Pushes the URL so that the WebView's back history grows as it would on a device.
        shadow.pushEntryToHistory(url)
        shadow.webViewClient.shouldInterceptRequest(web, mainFrame(url, false))
        shadowOf(Looper.getMainLooper()).idle() // the screen sees the request before the page finishes
        shadow.webViewClient.onPageStarted(web, url, null)
        shadow.webViewClient.onPageFinished(web, url)
    }

    /**
     * The focused WebView's part of a key: a device's WebView hands a key the page leaves to
     * View.dispatchKeyEvent, which calls its OnKeyListener; Robolectric's WebView drops every key.
     */
    private fun webKey(web: WebView?, key: KeyEvent): Boolean {
        // View keeps its key listener inside the private mListenerInfo. A null WebView, missing
        // info or no listener returns false, so the caller dispatches the key to the root instead.
        val info = web?.let { ReflectionHelpers.getField<Any?>(it, "mListenerInfo") } ?: return false
        val listener = ReflectionHelpers.getField<View.OnKeyListener?>(info, "mOnKeyListener") ?: return false
        // The listener's result decides whether the root window still receives the key.
        return listener.onKey(web, key.keyCode, key)
    }

    /**
     * Builds a minimal main-frame GET with no headers. Only page() passes a gesture.
     */
    private fun mainFrame(url: String, gesture: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = gesture
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The WebView's part: the main frame fails to load [url]. */
    private fun fail(url: String) {
        val web = webView() ?: error("no WebView")
        val request = mainFrame(url, false)
        val error = object : WebResourceError() {
            // The error code and text a device reports when a host name cannot be resolved.
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        // Only onReceivedError is called; no page-started or page-finished follows.
        shadowOf(web).webViewClient.onReceivedError(web, request, error)
    }

    /**
     * Lists each shown TextView with non-blank text, followed by its id's resource entry name in
     * brackets when it has an id.
     */
    fun texts(): List<String> = roots().flatMap { views(it) }.filter { it.isShown }.mapNotNull { v ->
        val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        // For example, a view with id title showing Hello prints "Hello  [title]". An id whose
        // name cannot be looked up gives empty brackets.
        text?.let { if (v.id > 0) "$it  [${runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")}]" else it }
    }

    private fun report(step: String) {
        // The snapshot is saved before printing: 00.png for the launch, 01.png for the first step,
        // and so on.
        save("%02d".format(count++))
        out("== $step")
        texts().forEach { out("  $it") }
        webView()?.let { out("  web: ${shadowOf(it).lastLoadedUrl}") }
        webView()?.let { shadowOf(it).lastAdditionalHttpHeaders }?.let { out("  web headers: ${it.keys.joinToString()}") }
        webView()?.let { shadowOf(it).lastLoadDataWithBaseURL }?.let { d ->
            out("  web data: " + d.data.replace(Regex("(?s)<(style|title)>.*?</\\1>|<[^>]+>"), " ").replace(Regex("\\s+"), " ").trim())
        }
        // The latest toast stays until another one is shown, so the same toast can appear in
        // several later reports.
        ShadowToast.getTextOfLatestToast()?.let { out("  toast: $it") }
    }

    fun save(name: String) {
        val windows = roots()
        // With no shown window, no file is written.
        val base = windows.firstOrNull() ?: return
        // The base window sets the canvas size. Clamping to at least 1×1 keeps createBitmap from
        // throwing for a window that has not been laid out.
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (w in windows) {
            canvas.save()
            // Centres each window on the base: a 600-wide dialog over a 1080-wide base shifts
            // right by (1080 − 600) / 2 = 240.
            canvas.translate((base.width - w.width) / 2f, (base.height - w.height) / 2f)
            w.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the working directory. parentFile is never null here, because
        // the path always contains a folder.
        val file = File("target/start/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
