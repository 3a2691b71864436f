/*
 * Shows a tabbed, swipeable list screen whose pages come from TabPagerAdapter, and draws the
 * selected tab's title in bold. On creation and whenever the fragment is shown again after being
 * hidden, it clears the activity-scoped loading flag and logs a screen view through the list
 * model. The root view keeps focus so that BackKeyListener receives key events. Focus is requested
 * on creation, on re-show and after each tab selection. The binding exists only from onCreateView
 * to onDestroyView.
 */
package jp.lorvevel.ringtone.google.downloadlist

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.TabsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import downloadlist.pager.TabPagerAdapter
import downloadlist.ui.BackKeyListener
import downloadlist.ui.InjectedFragment
import jp.lorvevel.ringtone.google.corecomponent.CoreViewModel

class DownloadListFragment : InjectedFragment() {

    private val coreViewModel: CoreViewModel by activityViewModels()
    private val listViewModel: DownloadListViewModel by activityViewModels()
    @JvmField
    var binding: TabsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabsBinding.inflate(inflater, container, false)
        binding!!.also {
            coreViewModel.isLoading.value = false
            it.root.apply {
                // Focusable in touch mode lets requestFocus succeed on a touch screen; without
                // focus the key listener gets no events.
                isFocusableInTouchMode = true
                requestFocus()
                setOnKeyListener(BackKeyListener(this@DownloadListFragment))
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding no longer holds the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // On showing again, loading is cleared, focus restored so the back key listener works, and
        // the screen view logged.
        if (!hidden) {
            coreViewModel.isLoading.value = false
            view?.requestFocus()
            listViewModel.logScreenView()
        }
        super.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listViewModel.logScreenView()

        val adapter = TabPagerAdapter(this)
        binding!!.viewPager.adapter = adapter

        binding!!.apply {
            // Keeps one page on each side of the current page built.
            viewPager.offscreenPageLimit = 1
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                private val normalSpan = StyleSpan(Typeface.NORMAL)
                private val boldSpan = StyleSpan(Typeface.BOLD)

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.text?.let {
                        // Reuses the text when it is already a SpannableString, so the spans
                        // change in place; otherwise it wraps a copy.
                        val spannable = it as? SpannableString ?: SpannableString(it)
                        spannable.removeSpan(boldSpan)
                        // removeSpan only drops this exact span instance, which is why the
                        // listener keeps a single normal span and a single bold span.
                        spannable.setSpan(normalSpan, 0, it.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        tab.text = spannable
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        tab.text?.let {
                            val spannable = it as? SpannableString ?: SpannableString(it)
                            spannable.removeSpan(normalSpan)
                            spannable.setSpan(boldSpan, 0, it.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            tab.text = spannable
                        }
                        // Returns focus to the root after a tab change so its key listener keeps
                        // receiving the back key.
                        this@DownloadListFragment.binding!!.root.requestFocus()
                    }
                }
            })
            val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = adapter.getPageTitle(position)
            }
            mediator.attach()
            // Starts on index 1, the second page, with no scroll animation. This is done after
            // attach so that the tab selection follows the pager.
            viewPager.setCurrentItem(1, false)
        }
    }
}
