/*
 * Checks two TV card views by building them directly in a Robolectric activity. One reads its size
 * from layout attributes, and the other is measured and laid out by hand before its pre-draw text
 * shortening runs.
 */
package de.ixviren.ui.tv.view

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** TV card views that read their own size or shorten their own text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TvCardViewsTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun aCardSizedMatchParentAndWrapContentInflatesAndKeepsThoseSizes() {
        // Passes the layout size attributes as the XML strings "match_parent" and "wrap_content".
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.layout_width, "match_parent")
            .addAttribute(android.R.attr.layout_height, "wrap_content")
            .build()

        val card = ResizableCardView(activity, attrs)

        // The card must keep the raw layout constants rather than turning them into pixel sizes.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, card.cardWidth)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, card.cardHeight)
    }

    @Test
    fun aOneWordTextThatFitsIsDrawnUnchanged() {
        val text = EllipsisTextView(activity).apply {
            maxLines = 2
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setText("Hello")
            // The width is fixed at 1000 px and the height is unspecified, so the layout gives the
            // text its real width before shortening is checked.
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            layout(0, 0, measuredWidth, measuredHeight)
        }

        // Calls the pre-draw step directly, because no real drawing pass happens in this test.
        text.onPreDraw()

        assertEquals("Hello", text.text.toString())
    }
}
