package app.tabs3

import com.google.android.material.tabs.TabLayout

/**
 * Gives c and b empty bodies so subclasses override only what they need.
 */
abstract class EmptyTabListener : TabLayout.d {
    override fun c(tab: TabLayout.Tab?) {

    }

    override fun b(tab: TabLayout.Tab?) {
    }
}
