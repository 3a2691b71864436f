/*
 * Builds a five-page onboarding walkthrough in a ViewPager2 and hides the activity's toolbar and
 * navigation bar, through flags on the activity-scoped CoreViewModel, while it shows. onCreateView
 * measures the window, decodes each page's main image and hint image at half that size with
 * loadScaledBitmap, hands the pages to the adapter, and then links a TabLayout indicator to the
 * pager. Selecting the last tab shows the finish button and hides next and skip. The binding
 * exists only between onCreateView and onDestroyView.
 */
package jp.lorvevel.ringtone.google.walkthrough

import adapter.WalkThroughAdapter
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.download.WalkThroughPage
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import walkthroughbinding.FragmentWalkThroughBinding
import jp.lorvevel.ringtone.google.R
import jp.lorvevel.ringtone.google.corecomponent.CoreViewModel
import jp.lorvevel.ringtone.google.web.WebViewModel
import downloadlist.ui.NavigationClickListener
import downloadlist.ui.ToggleActionClickListener
import downloadlist.ui.ViewClickListener
import mediator.TabConfigStrategy

class WalkThroughFragment : BaseFragment() {
    private var _binding: FragmentWalkThroughBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    val binding get() = _binding!!

    private val coreViewModel: CoreViewModel by activityViewModels()
    private val webViewModel: WebViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWalkThroughBinding.inflate(inflater, container, false)

        val width: Int
        val height: Int
        // API 30 and later read the current window bounds. Older releases fall back to the
        // deprecated real display size. Either way width and height are in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            width = windowMetrics.bounds.width()
            height = windowMetrics.bounds.height()
        } else {
            val display = requireActivity().windowManager.defaultDisplay
            val size = Point()
            @Suppress("DEPRECATION")
            display.getRealSize(size)
            width = size.x
            height = size.y
        }

        // Every image is requested at half the window size. On a 1080x2400 window that is 540 wide
        // by 1200 high. Only this first page sets a hint text.
        val walkThroughPage0 = WalkThroughPage(
            image = loadScaledBitmap(resources, R.drawable.ic_walk_through_image_0, width / 2, height / 2),
            hintImage = loadScaledBitmap(resources, R.drawable.ic_walk_through_hint_image_0, width / 2, height / 2),
            description = getString(R.string.Wt_DesText0),
            hint = getString(R.string.Wt_GuideText0),
        )
        val walkThroughPage1 = WalkThroughPage(
            image = loadScaledBitmap(resources, R.drawable.ic_walk_through_image_1, width / 2, height / 2),
            hintImage = loadScaledBitmap(resources, R.drawable.ic_walk_through_hint_image_1, width / 2, height / 2),
            description = getString(R.string.Wt_DesText1),
        )
        val walkThroughPage2 = WalkThroughPage(
            image = loadScaledBitmap(resources, R.drawable.ic_walk_through_image_2, width / 2, height / 2),
            hintImage = loadScaledBitmap(resources, R.drawable.ic_walk_through_hint_image_2, width / 2, height / 2),
            description = getString(R.string.Wt_DesText2),
        )
        val walkThroughPage3 = WalkThroughPage(
            image = loadScaledBitmap(resources, R.drawable.ic_walk_through_image_3, width / 2, height / 2),
            hintImage = loadScaledBitmap(resources, R.drawable.ic_walk_through_hint_image_3,width / 2, height / 2),
            description = getString(R.string.Wt_DesText3),
        )
        val walkThroughPage4 = WalkThroughPage(
            image = loadScaledBitmap(resources, R.drawable.ic_walk_through_image_4, width / 2, height / 2),
            hintImage = loadScaledBitmap(resources, R.drawable.ic_walk_through_hint_image_4,width / 2, height / 2),
            description = getString(R.string.Wt_DesText4),
        )
        val walkThroughPages = listOf(
            walkThroughPage0,
            walkThroughPage1,
            walkThroughPage2,
            walkThroughPage3,
            walkThroughPage4,
        )

        binding.webViewModel = webViewModel
        // Data-binding expressions that observe LiveData in the layout update only while the view
        // lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        // The toolbar and the navigation bar stay off while the walkthrough is shown.
        coreViewModel.isBarVisible.value = false
        coreViewModel.isNavVisible.value = false

        val pagerAdapter = WalkThroughAdapter()
        // The pager is attached with an empty list first. notifyDataSetChanged below makes it
        // re-read the adapter after the real pages are assigned.
        pagerAdapter.pages = emptyList()
        binding.viewPager.adapter = pagerAdapter
        pagerAdapter.pages = walkThroughPages
        pagerAdapter.notifyDataSetChanged()

        val tabLayout = binding.indicator
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The last index is 4 for five pages. Any other index restores next and skip.
                    if (it.position == walkThroughPages.size - 1) {
                        binding.finishButton.visibility = View.VISIBLE
                        binding.nextButton.visibility = View.GONE
                        binding.skipButton.visibility = View.GONE
                    } else {
                        binding.finishButton.visibility = View.GONE
                        binding.nextButton.visibility = View.VISIBLE
                        binding.skipButton.visibility = View.VISIBLE
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.viewPager.let { viewPager ->
            viewPager.offscreenPageLimit = 1
            // Skip jumps to the last page; next steps one page on.
            binding.skipButton.setOnClickListener(NavigationClickListener(viewPager, 2, walkThroughPages))
            binding.nextButton.setOnClickListener(ToggleActionClickListener(2, viewPager))
            binding.finishButton.setOnClickListener(ViewClickListener(3, this))
            // The mediator creates one tab per adapter item and keeps the selected tab in step
            // with the pager, so swipes reach the listener above. attach() needs the adapter
            // already set on the pager.
            TabLayoutMediator(tabLayout, viewPager, TabConfigStrategy(16)).attach()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment holds none once its view is gone.
        _binding = null
    }

    // Shown again: reset the view model flags and go back to the first page.
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            coreViewModel.isBarVisible.value = false
            coreViewModel.isNavVisible.value = false
            // A fragment that is only hidden keeps its view, so the binding is still there when it
            // is shown again.
            binding.viewPager.currentItem = 0
        }
    }

    companion object {
        // Decodes a drawable downsampled by powers of two towards the requested size.
        @JvmStatic
        fun loadScaledBitmap(
            resources: Resources,
            id: Int,
            requestWidth: Int,
            requestHeight: Int
        ): Bitmap {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }

            // With inJustDecodeBounds set, no bitmap is allocated; only outWidth and outHeight are
            // filled in.
            BitmapFactory.decodeResource(resources, id, options)

            // The pair is built as (outHeight, outWidth), matching the (height, width) order of
            // the destructuring.
            val (height, width) = options.run { Pair(outHeight, outWidth) }
            var inSampleSize = 1

            // An image already within the request on both sides keeps inSampleSize 1 and is
            // decoded at full size.
            if (height > requestHeight || width > requestWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2

                // Doubling continues only while both halved sides still reach the request. A
                // 1080x2400 image with a 540x1200 request gives 540/1 and 1200/1, so inSampleSize
                // becomes 2. Then 270 and 600 fall short and the loop stops. The result is
                // 540x1200.
                while (
                    (halfHeight / inSampleSize) >= requestHeight
                    && (halfWidth / inSampleSize) >= requestWidth
                ) {
                    inSampleSize *= 2
                }
            }

            options.inSampleSize = inSampleSize
            // Without this reset the second decode would also return no bitmap.
            options.inJustDecodeBounds = false

            return BitmapFactory.decodeResource(resources, id, options)
        }
    }
}
