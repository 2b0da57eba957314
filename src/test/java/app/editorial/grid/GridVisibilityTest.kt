/*
 * Measures a real 100 dp Box laid out in an activity to get its LayoutCoordinates. It then passes
 * GridVisibility.isItemVisible list rectangles whose bottom edge cuts the card at 60, 50 and 40
 * percent of its height, plus one that ends above the card.
 */
package app.editorial.grid

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The grid block's rule for a visible card: more than half of its height lies inside the block list's bounds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GridVisibilityTest {

    @Test
    fun aCardCountsAsVisibleOnlyWhenMoreThanHalfOfItShows() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var card: LayoutCoordinates? = null
        // onGloballyPositioned hands over the card's coordinates once layout has happened. The
        // looper idle below makes sure that callback has run before card!! is read.
        activity.setContent { Box(Modifier.size(100.dp).onGloballyPositioned { card = it }) }
        shadowOf(Looper.getMainLooper()).idle()
        val coordinates = card!!
        val bounds = coordinates.boundsInWindow()
        val height = coordinates.size.height

        // The list reaches 1000 px above the card and spans its width, so only the bottom edge
        // decides how much of the card lies inside.
        fun listEndingAt(bottom: Float) = Rect(bounds.left, bounds.top - 1000f, bounds.right, bottom)

        assertTrue(GridVisibility.isItemVisible(coordinates, listEndingAt(bounds.top + height * 0.6f)))
        // With a card h pixels tall, a bottom edge at top + 0.5h leaves exactly half inside, which
        // is not more than half, so the card is not visible.
        assertFalse(GridVisibility.isItemVisible(coordinates, listEndingAt(bounds.top + height * 0.5f)))
        assertFalse(GridVisibility.isItemVisible(coordinates, listEndingAt(bounds.top + height * 0.4f)))
        // A list above the card, not reaching it at all.
        assertFalse(GridVisibility.isItemVisible(coordinates, Rect(0f, 0f, 10f, bounds.top - 1f)))
    }
}
