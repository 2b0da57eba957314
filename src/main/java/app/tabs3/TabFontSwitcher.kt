package app.tabs3

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import de.ixviren.ui.R
import app.ui.res.h

class TabFontSwitcher(
    private val selectedFont: Int = R.font.campton_bold,
    private val unSelectedFont: Int = R.font.campton_book,
) : EmptyTabListener() {

    override fun a(tab: TabLayout.Tab?) {
        // A null tab is ignored. The child at index 1 must be a TextView, or the cast throws.
        tab?.apply {
            (i.getChildAt(1) as TextView).apply {
                typeface = h.i(context, selectedFont)
            }
        }
    }

    /**
     * Overrides the empty b from EmptyTabListener to put back unSelectedFont.
     */
    override fun b(tab: TabLayout.Tab?) {
        tab?.apply {
            (i.getChildAt(1) as TextView).apply {
                typeface = h.i(context, unSelectedFont)
            }
        }
    }

}
