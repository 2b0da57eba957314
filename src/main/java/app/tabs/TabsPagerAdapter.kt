/*
 * Supplies ViewPager2 pages from a TabConfig list, creating each page's fragment through its
 * creator and keeping it in the host's child fragment manager.
 */
package app.tabs

import androidx.fragment.app.Fragment
import app.tabs2.TabConfig
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabsPagerAdapter(
    fragment: Fragment,
    private val tabs: List<TabConfig>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = tabs[position].creator()
}
