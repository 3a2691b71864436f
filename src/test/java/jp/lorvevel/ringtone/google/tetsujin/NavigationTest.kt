/*
 * Drives the main screen after the start: each test gets a StartRun launched in a field
 * initializer, with storage allowed and the walkthrough skipped and finished, so the web screen is
 * up. Links are read from the shadow WebView's last loaded url, and views are found by id in the
 * activity. The first test opens drawer items, checks their urls, checks that sitr is dropped once
 * the web view model's loading flag is true, and opens the list. The second covers bottom items,
 * toolbar search and the loading overlay's 10 s timeout.
 */
package jp.lorvevel.ringtone.google.tetsujin

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.lorvevel.ringtone.google.corecomponent.CoreViewModel
import jp.lorvevel.ringtone.google.web.WebViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import start.StartRun

/** Drawer, bottom navigation, toolbar search and loading overlay, from the start to the web screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class NavigationTest {
    /**
     * A field initializer runs once per test, because JUnit makes a new instance for each test
     * method.
     */
    private val run = StartRun {}.launch().apply { run(listOf("allow", "wait 500", "click スキップ", "click はじめる")) }
    private fun url() = shadowOf(run.webView()!!).lastLoadedUrl
    private fun <T : View> view(id: Int) = run.activity.findViewById<T>(id)!!

    @Test
    fun drawerItemsOpenTheirPagesTheListOrHome() {
        val drawer = view<DrawerLayout>(R.id.mainDrawer)
        run.run(listOf("click Open navigation drawer", "wait 500", "click ランキング", "wait 500"))
        // A non-member drawer link carries sitr=drawer_ranking, and choosing an item closes the
        // drawer.
        assertEquals("https://app.example/ringtone/ranking/?sitr=drawer_ranking", url())
        assertFalse(drawer.isDrawerOpen(view<View>(R.id.navView)))
        // A member (the web view model's flag) gets the path without sitr.
        (ViewModelProvider(run.activity as MainActivity)[WebViewModel::class.java].loading as androidx.lifecycle.MutableLiveData).value = true
        run.run(listOf("click Open navigation drawer", "wait 500", "click 新着", "wait 500"))
        assertEquals("https://app.example/ringtone/new/", url())
        run.run(listOf("click Open navigation drawer", "wait 500", "click drawerPecoriImage", "wait 500"))
        // The header image leads home, and the drawer closes.
        assertEquals("https://app.example/", url())
        assertFalse(drawer.isDrawerOpen(view<View>(R.id.navView)))
        run.run(listOf("click Open navigation drawer", "wait 500", "click ダウンロードした着信音"))
        // The list item opens the downloaded-list screen, recognised by its count view.
        assertNotNull(run.find("list_count_text"))
    }

    @Test
    fun bottomItemsSearchAndTheOverlayTimer() {
        run.run(listOf("click 検索"))
        assertEquals(R.id.bottom_search, view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        val searchPage = url()
        // The search tab's page carries sitr; the url is the assertion message, so a failure shows
        // it.
        assertTrue(searchPage, searchPage.contains("sitr="))
        run.run(listOf("type inputText", "click navButton"))
        // Submitting empty input loads nothing new.
        assertEquals(searchPage, url())
        run.run(listOf("type inputText ベル", "click navButton"))
        assertEquals("https://search.example/ringtone/search/?keyword=ベル", url())
        // A keyword loads the search url with it, and the field is cleared afterwards.
        assertEquals("", run.find("inputText").let { (it as android.widget.EditText).text.toString() })
        run.run(listOf("click ダウンロードした着信音"))
        // The list is reachable from the bottom bar as well and selects its item.
        assertEquals(R.id.nav_ringtone_list, view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        assertNotNull(run.find("list_count_text"))
        // Home switches back to the web screen; the page has finished, so no overlay (issues 4, 9).
        run.run(listOf("click ホーム"))
        assertEquals("https://app.example/", url())
        assertNull(run.find("list_count_text"))
        assertEquals(View.GONE, view<View>(R.id.reviewOverlay).visibility)
        // Loading again (as the web screen does when shown): the overlay shows until the 10 s timer.
        ViewModelProvider(run.activity as MainActivity)[CoreViewModel::class.java].isLoading.value = true
        // Frames only as the clock moves: unpaused, the spinner's frames push the clock on while idling.
        ShadowChoreographer.setPaused(true)
        // With the frame clock paused, idle runs only the pending main-thread work, so the overlay
        // is shown without time moving.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view<View>(R.id.loadingOverlay).visibility)
        run.run(listOf("wait 9900"))
        assertEquals(View.VISIBLE, view<View>(R.id.loadingOverlay).visibility)
        run.run(listOf("wait 200"))
        // Still visible at 9 900 ms and gone by 10 100 ms, which brackets the 10 s timer.
        assertEquals(View.GONE, view<View>(R.id.loadingOverlay).visibility)
    }
}
