package util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Reaches the pages of a ViewPager2, which hosts them in an internal RecyclerView at child index 0. */
object PagerUtils {
    /** The view holder of the page at [position], or null while that page is not laid out. */
    fun holderAt(pager: ViewPager2, position: Int): RecyclerView.ViewHolder? =
        (pager.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(position)
}
