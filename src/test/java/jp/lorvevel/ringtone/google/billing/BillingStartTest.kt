/*
 * Checks that the web page's payment and restore commands end without membership when no purchase
 * comes back, and that a purchase passed straight to the billing view model makes the app a
 * member. It starts a local ApiServer, removes this package from its members, and walks the start
 * through the walkthrough to the web screen. It then drives the page with page steps and reads
 * toasts, the server's member set and the WebViewModel's loading flag that the member check sets.
 */
package jp.lorvevel.ringtone.google.billing

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import example.api.ApiServer
import jp.lorvevel.ringtone.google.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import start.StartRun

/** Issue 7 from the start: the page's purchase and restore calls end unpaid; a test's own purchase makes a member. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class BillingStartTest {
    /**
     * The base for the native command urls the page steps load.
     */
    private val home = "https://ringtone.example/"

    /** The WebView's part after the app's loadUrl: the page starts, which runs the member check. */
    private fun started(run: StartRun) {
        val view = run.webView()!!
        // Calls the client's onPageStarted with the last loaded url, the step that runs the member
        // check; the 1 s wait lets its request finish.
        shadowOf(view).webViewClient.onPageStarted(view, shadowOf(view).lastLoadedUrl, null)
        run.run(listOf("wait 1000"))
    }

    @Test
    fun purchaseCallEndsUnpaidAndOwnPurchaseMakesAMember() {
        val server = ApiServer.start()
        val run = StartRun {}.launch()
        val pkg = run.activity.packageName
        // Removed before the first check so the app starts as a non-member.
        server.members.remove(pkg)
        // allow, the 3 s splash, then skip and finish through the walkthrough.
        run.run(listOf("allow", "wait 3000", "click skip_button", "click finish_button"))
        val web = (run.activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<WebFragment>().single()
        started(run)
        // false after the check: not a member.
        assertEquals(false, web.webViewModel.loading.value)

        run.run(listOf("page ${home}native/device/payment", "wait 1000"))
        // The payment command ends in an error toast; restore adds a second toast, and the server
        // still has no member.
        assertEquals("エラーが発生しました。もう一度お試しください", ShadowToast.getTextOfLatestToast())
        run.step("page ${home}native/device/restore")
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(pkg in server.members)

        // The test's own purchase stands in for the store's answer.
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        val purchase = Purchase("""{"packageName":"$pkg","productId":"monthly","purchaseState":0,"purchaseToken":"t"}""", "sig")
        // An OK result carrying a purchaseState 0 purchase for this package goes to
        // onPurchasesUpdated as if it came from the store.
        web.billingViewModel.onPurchasesUpdated(ok, mutableListOf(purchase))
        run.run(listOf("wait 1000"))
        // The member page loads with from=subscribe, and once it starts, the member check sets
        // loading to true.
        assertEquals("https://ringtone.example/member/welcome?from=subscribe", shadowOf(run.webView()).lastLoadedUrl)
        started(run)
        assertTrue(web.webViewModel.loading.value!!)
    }
}
