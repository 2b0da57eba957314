package app.motion

import androidx.compose.ui.geometry.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import shape.dpCornerSize
import shape.percentCornerSize
import ui.fontscale.FontScaleConverter

/** The app's density conversions, the font-scale table's interpolation and the corner sizes built on them. */
class DensityRulesTest {

    private val density = Density(density = 2.5f, fontScale = 2f)

    @Test
    fun pixelsRoundWithInfinityCappedAndOnlySpTextUnitsConvert() {
        assertEquals(40f, density.toPx(16f), 0f)
        assertEquals(Int.MAX_VALUE, density.roundToPx(Float.POSITIVE_INFINITY))
        assertEquals(0, density.roundToPx(Float.NaN))

        // 10 sp at font scale 2 is 20 dp, at density 2.5 that is 50 px.
        assertEquals(50f, density.toPx(SpUtils.sp(10)), 0f)
        val em = SpUtils.pack(TextUnitType.Em, 1f)
        assertThrows(IllegalStateException::class.java) { density.toPx(em) }

        // A size with both halves unspecified stays unspecified; any other converts each half.
        assertEquals(DpSize.Unspecified, density.toDpSize(DpSize.Unspecified))
        val px = density.toPxSize(DpSize(width = 4f, height = 2f))
        assertEquals(10f, DpSize.width(px), 0f)
        assertEquals(5f, DpSize.height(px), 0f)
    }

    @Test
    fun theFontScaleTableInterpolatesInsideScalesAboveAndMirrorsNegatives() {
        val table = FontScaleConverter(floatArrayOf(8f, 10f, 20f), floatArrayOf(16f, 20f, 30f))

        assertEquals(20f, table.spToDp(10f), 0f)      // an entry of the table
        assertEquals(8f, table.spToDp(4f), 0.001f)     // below the first entry: from zero
        assertEquals(25f, table.spToDp(15f), 0.001f)   // between two entries
        assertEquals(60f, table.spToDp(40f), 0.001f)   // above the last entry: its ratio
        assertEquals(-25f, table.spToDp(-15f), 0.001f)
        assertEquals(15f, table.dpToSp(25f), 0.001f)
        assertThrows(IllegalArgumentException::class.java) { FontScaleConverter(floatArrayOf(1f), floatArrayOf()) }
    }

    @Test
    fun cornerSizesTakeAPercentOfTheSmallerSideOrFixedDpAndRejectPercentsOutOfRange() {
        assertEquals(40f, percentCornerSize(50).calculate(Size(200f, 80f), density), 0f)
        assertEquals(15f, dpCornerSize(Dimens(6f)).calculate(Size(200f, 80f), density), 0f)
        assertThrows(IllegalArgumentException::class.java) { percentCornerSize(101) }
    }
}
