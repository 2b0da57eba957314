package shape

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection
import app.motion.Density

/**
 * A shape with rounded corners, each given by the app's own [CornerSize] (see CornerShapes.kt).
 * Start and end follow the layout direction: in RTL the start corners are drawn on the right.
 * With four zero corners it is a plain rectangle.
 */
class ButtonColors(
    val topStart: CornerSize,
    val topEnd: CornerSize,
    val bottomEnd: CornerSize,
    val bottomStart: CornerSize,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: androidx.compose.ui.unit.Density,
    ): Outline {
        val appDensity = Density(density.density, density.fontScale)
        val topStartPx = topStart.calculate(size, appDensity)
        val topEndPx = topEnd.calculate(size, appDensity)
        val bottomEndPx = bottomEnd.calculate(size, appDensity)
        val bottomStartPx = bottomStart.calculate(size, appDensity)
        if (topStartPx + topEndPx + bottomEndPx + bottomStartPx == 0f) {
            return Outline.Rectangle(size.toRect())
        }
        val ltr = layoutDirection == LayoutDirection.Ltr
        return Outline.Rounded(
            RoundRect(
                rect = size.toRect(),
                topLeft = CornerRadius(if (ltr) topStartPx else topEndPx),
                topRight = CornerRadius(if (ltr) topEndPx else topStartPx),
                bottomRight = CornerRadius(if (ltr) bottomEndPx else bottomStartPx),
                bottomLeft = CornerRadius(if (ltr) bottomStartPx else bottomEndPx),
            )
        )
    }

}
