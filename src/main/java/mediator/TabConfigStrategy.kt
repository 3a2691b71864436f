/*
 * Tab setup for a TabLayoutMediator that sets each tab's minimum width from dp and clears its
 * padding.
 */
package mediator

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tabs of a page indicator: no text, each tab as wide as the given size in dp.
 */
class TabConfigStrategy(private val sizeDp: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Converts dp to pixels and truncates: 10 dp at density 2.625 gives 26.25, so 26 px.
        val size = (sizeDp * tab.view.resources.displayMetrics.density).toInt()
        tab.view.minimumWidth = size
        tab.view.setPadding(0, 0, 0, 0)
    }
}
