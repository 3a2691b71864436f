/*
 * Drives the walkthrough after a first launch: once storage is allowed and 3 s pass, the pager
 * holds five pages. Next moves one page, and skip jumps to the last page (index 4), where next and
 * skip are gone. Hiding and then showing the fragment resets it to page 0, and finish then opens
 * the web screen.
 */
package jp.lorvevel.ringtone.google.walkthrough

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.StartRun

/** Issue 8: the walkthrough of a first launch, driven from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class WalkThroughTest {
    @Test
    fun nextStepsSkipReachesTheLastPageAndFinishOpensTheWebScreen() {
        val run = StartRun {}.launch()
        run.run(listOf("allow", "wait 3000"))
        val pager = run.find("view_pager") as ViewPager2
        assertEquals(5, pager.adapter!!.itemCount)
        run.step("click next_button")
        assertEquals(1, pager.currentItem)
        run.step("click skip_button")
        assertEquals(4, pager.currentItem)
        assertNull(run.find("next_button"))
        assertNull(run.find("skip_button"))
        // Shown again (the navigator hides and shows its fragments), it starts from page one.
        val fm = (run.activity as FragmentActivity).supportFragmentManager.fragments.single().childFragmentManager
        val walk = fm.fragments.filterIsInstance<WalkThroughFragment>().single()
        // commitNow applies hide and show at once, so the reset to page 0 can be read on the next
        // line.
        fm.beginTransaction().hide(walk).commitNow()
        fm.beginTransaction().show(walk).commitNow()
        assertEquals(0, pager.currentItem)
        run.step("click skip_button")
        run.step("click finish_button")
        assertNotNull(run.webView())
    }
}
