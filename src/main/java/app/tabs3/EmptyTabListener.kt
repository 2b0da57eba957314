package app.tabs3

import com.google.android.material.tabs.TabLayout

/**
 * Gives onTabReselected and onTabUnselected empty bodies so subclasses override only what they need.
 */
abstract class EmptyTabListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
