package app.tabs

import androidx.fragment.app.Fragment
import app.tabs2.TabConfig
import pager.FragmentPageAdapter

class TabsPagerAdapter(
    fragment: Fragment,
    private val tabs: List<TabConfig>
) : FragmentPageAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    override fun getItemCount(): Int = tabs.size

    /**
     * Builds a new fragment per call; position must stay below getItemCount().
     */
    override fun createFragment(position: Int): Fragment = tabs[position].creator()
}
