/*
 * Fills the three view fields of a tabs holder from its inflated layout at construction. It throws
 * if an id is missing or a view has the wrong type, and unbind clears the fields again.
 */
package de.ixviren.ui.tv.presenter.tabs

import android.view.View
import androidx.leanback.tab.LeanbackViewPager
import binding.ButterKnifeUtils
import butterknife.Unbinder
import de.ixviren.ui.R
import de.ixviren.ui.tv.view.ViewPagerTabLayout

// Named after the holder's binary class name so ButterKnife can find it at runtime.
class `TabsModulePresenter$ViewHolder_ViewBinding`(
    target: TabsModulePresenter.ViewHolder,
    view: View
) : Unbinder {
    /**
     * Nulled by unbind, so a second unbind throws instead of clearing twice.
     */
    private var target: TabsModulePresenter.ViewHolder? = target

    init {
        // Looked up without a type check, as a plain View.
        target.tabsLayout = ButterKnifeUtils.findRequiredView(view, R.id.tabs_layout, "field 'tabsLayout'")
        target.tabsTitles = ButterKnifeUtils.findRequiredViewAsType(
            view,
            R.id.tabs_titles,
            "field 'tabsTitles'",
            ViewPagerTabLayout::class.java
        )
        target.tabsContent = ButterKnifeUtils.findRequiredViewAsType(
            view,
            R.id.tabs_content, "field 'tabsContent'", LeanbackViewPager::class.java
        )
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.tabsLayout = null
        target.tabsTitles = null
        target.tabsContent = null
    }
}
