/*
 * Checks that TabFontSwitcher, added as a TabLayout selection listener, gives the selected tab's
 * text the bold font and the other tabs the book font. The TabLayout is built under Robolectric in
 * a Material Components theme context, and the fonts to compare with are loaded from that same
 * context.
 */
package app.tabs3

import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import de.ixviren.ui.R
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabFontSwitcherTest {

    @Test
    fun selectedTabTakesTheBoldFontAndAnUnselectedOneTheBookFont() {
        // TabLayout needs a Material Components theme, so the application context is wrapped in
        // one.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        val tabs = TabLayout(context)
        tabs.addOnTabSelectedListener(TabFontSwitcher())
        tabs.addTab(tabs.newTab().setText("Live"))
        tabs.addTab(tabs.newTab().setText("Clips"))
        val bold = ResourcesCompat.getFont(context, R.font.campton_bold)
        val book = ResourcesCompat.getFont(context, R.font.campton_book)
        // The two fonts must be different objects, or the sameness checks below could not tell the
        // tabs apart.
        assertNotSame(bold, book)

        // TabLayout selects the first tab added, so selecting tab 1 also unselects tab 0.
        tabs.getTabAt(1)!!.select()

        // Child 1 of a tab's view is its TextView, after the icon at child 0. assertSame expects
        // the very Typeface object that ResourcesCompat returned above.
        assertSame(bold, (tabs.getTabAt(1)!!.view.getChildAt(1) as TextView).typeface)
        assertSame(book, (tabs.getTabAt(0)!!.view.getChildAt(1) as TextView).typeface)
    }
}
