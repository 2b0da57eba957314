/*
 * Builds GradientDrawable backgrounds in code: a filled oval with an optional border, or a filled
 * rectangle whose four corners share one radius.
 */
package app.media

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.Dimension

@SuppressWarnings("MagicNumber")
internal object ShapeDrawables {

    internal fun buildShape(
        @ColorInt backgroundColor: Int,
        @ColorInt borderColor: Int? = null,
        @Dimension stroke: Int? = null
    ) =
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // The eight values are x and y radii for four corners, zeroed here; an OVAL shape does
            // not use them.
            cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            setColor(backgroundColor)
            // The border is drawn only when both width and colour are given; passing only one of
            // them leaves the oval unbordered.
            if (stroke != null && borderColor != null) {
                setStroke(stroke, borderColor)
            }
        }

    internal fun buildRoundedShape(
        @ColorInt backgroundColor: Int,
        radius: Float
    ) =
        GradientDrawable().apply {
            // The shape stays at the default rectangle, and repeating radius eight times gives
            // every corner the same x and y rounding.
            cornerRadii = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
            )
            setColor(backgroundColor)
        }
}
