/*
 * Builds outlines at a density of 2 and checks their corner radii in pixels. defaultShape on a 100
 * by 40 box gives 20, which is half of the 40 side. ofDpCorners scales dp by the density and maps
 * start and end to left or right by layout direction. A zero-dp shape gives a Rectangle outline
 * rather than a Rounded one.
 */
package shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.motion.Dimens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's corner shapes as Compose outlines. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ButtonColorsTest {

    /**
     * One dp is two pixels here, so 6 dp becomes 12 and 3 dp becomes 6 in the asserted radii.
     */
    private val density = Density(2f)

    @Test
    fun theDefaultShapeRoundsEveryCornerByHalfTheSmallerSide() {
        val outline = defaultShape.createOutline(Size(100f, 40f), LayoutDirection.Ltr, density) as Outline.Rounded
        assertEquals(20f, outline.roundRect.topLeftCornerRadius.x)
        assertEquals(20f, outline.roundRect.bottomRightCornerRadius.x)
    }

    @Test
    fun dpCornersFollowTheDensityAndSwapStartAndEndInRightToLeft() {
        val shape = ofDpCorners(topStart = Dimens(6f), bottomEnd = Dimens(3f))
        val ltr = shape.createOutline(Size(100f, 40f), LayoutDirection.Ltr, density) as Outline.Rounded
        assertEquals(12f, ltr.roundRect.topLeftCornerRadius.x)
        // Corners that are not passed to ofDpCorners are expected to have a radius of zero.
        assertEquals(0f, ltr.roundRect.topRightCornerRadius.x)
        assertEquals(6f, ltr.roundRect.bottomRightCornerRadius.x)

        // In Rtl, topStart lands on the top right and bottomEnd on the bottom left, with the same
        // pixel radii.
        val rtl = shape.createOutline(Size(100f, 40f), LayoutDirection.Rtl, density) as Outline.Rounded
        assertEquals(0f, rtl.roundRect.topLeftCornerRadius.x)
        assertEquals(12f, rtl.roundRect.topRightCornerRadius.x)
        assertEquals(6f, rtl.roundRect.bottomLeftCornerRadius.x)
    }

    @Test
    fun squareCornersGiveAPlainRectangle() {
        // Zero at every corner is expected to give Outline.Rectangle, not a Rounded outline with
        // zero radii.
        assertTrue(ofDp(Dimens(0f)).createOutline(Size(10f, 10f), LayoutDirection.Ltr, density) is Outline.Rectangle)
    }
}
