/*
 * Turns the pages list into pager items: onCreateViewHolder inflates one page binding per holder,
 * and onBindViewHolder hands it the page at its position.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.download.WalkThroughPage
import walkthroughbinding.WalkThroughPageBinding

/**
 * The walkthrough's pages for its ViewPager2, one walk_through_page binding each.
 */
class WalkThroughAdapter : RecyclerView.Adapter<WalkThroughAdapter.PageHolder>() {
    /**
     * Starts empty, so getItemCount is 0 and nothing binds until a list is assigned.
     */
    var pages: List<WalkThroughPage> = emptyList()

    class PageHolder(val binding: WalkThroughPageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(WalkThroughPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.binding.page = pages[position]
        // Applies the page now rather than on the next frame, so a recycled holder never shows its
        // previous page when it is measured.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = pages.size
}
