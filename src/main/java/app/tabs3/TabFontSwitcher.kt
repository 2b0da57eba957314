/*
 * Switches a tab label's typeface between selectedFont and unSelectedFont as the TabLayout selects
 * and deselects tabs, inheriting EmptyTabListener's empty reselect handler.
 */
package app.tabs3

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import de.ixviren.ui.R
import app.ui.res.h_2

class TabFontSwitcher(
    private val selectedFont: Int = R.font.campton_bold,
    private val unSelectedFont: Int = R.font.campton_book,
) : EmptyTabListener() {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is ignored.
        tab?.apply {
            (view.getChildAt(1) as TextView).apply {
                typeface = h_2.i(context, selectedFont)
            }
        }
    }

    /**
     * Overrides the empty onTabUnselected from EmptyTabListener to put back unSelectedFont.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.apply {
            (view.getChildAt(1) as TextView).apply {
                typeface = h_2.i(context, unSelectedFont)
            }
        }
    }

}
