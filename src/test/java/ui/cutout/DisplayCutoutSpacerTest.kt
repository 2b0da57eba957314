package ui.cutout

import android.app.Application
import android.graphics.Rect
import androidx.compose.ui.geometry.Offset
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.compose.ui.geometry.Rect as GeometryRect

/** Which corner squares of the cutout spacer count as lying on a display cutout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisplayCutoutSpacerTest {
    private val topLeftSquare = GeometryRect(Offset(0f, 0f), Offset(108f, 108f))

    @Test
    fun aCornerOverlapsOnlyACutoutThatReachesIntoIt() {
        assertTrue(topLeftSquare.overlapsCutout(listOf(Rect(500, 0, 580, 60), Rect(100, 0, 200, 50))))
        // a cutout that only touches the square's edge, one beside it, none, or no cutout data
        assertFalse(topLeftSquare.overlapsCutout(listOf(Rect(108, 0, 200, 50))))
        assertFalse(topLeftSquare.overlapsCutout(listOf(Rect(500, 0, 580, 60))))
        assertFalse(topLeftSquare.overlapsCutout(emptyList()))
        assertFalse(topLeftSquare.overlapsCutout(null))
    }
}
