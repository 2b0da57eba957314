// Stand-in for Compose ui's vector-image API under minified names, as the icon files (app/icons) call it:
// ImageVector = Compose's ImageVector with its Builder (sizes given as app.motion.Dimens), PathBuilder = Compose's
// PathBuilder, UserSessionManager = the default path fill type. Hands on to androidx.compose.ui.graphics.vector.
// The path calls map to PathBuilder's: relative* to *Relative, the four-value arcTo to reflectiveCurveTo (the
// only absolute four-value curve that continues the previous one, as the icons' rings need).
package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import app.motion.Dimens

class ImageVector(val imageVector: androidx.compose.ui.graphics.vector.ImageVector) {
    class Builder(
        name: String,
        defaultWidth: Dimens,
        defaultHeight: Dimens,
        viewportWidth: Float,
        viewportHeight: Float,
    ) {
        private val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(name, Dp(defaultWidth.value), Dp(defaultHeight.value), viewportWidth, viewportHeight)

        fun addPath(
            pathData: List<PathNode>,
            pathFillType: PathFillType,
            name: String,
            fill: Brush?,
            fillAlpha: Float,
            stroke: Brush?,
            strokeAlpha: Float,
            strokeLineWidth: Float,
            strokeLineCap: StrokeCap,
            strokeLineJoin: StrokeJoin,
            strokeLineMiter: Float,
        ): Builder {
            builder.addPath(pathData, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth,
                strokeLineCap, strokeLineJoin, strokeLineMiter)
            return this
        }

        fun build(): ImageVector = ImageVector(builder.build())
    }
}

class PathBuilder {
    private val path = androidx.compose.ui.graphics.vector.PathBuilder()

    fun moveTo(x: Float, y: Float) { path.moveTo(x, y) }

    fun lineTo(x: Float, y: Float) { path.lineTo(x, y) }

    fun relativeLineTo(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }

    fun relativeHorizontalLineTo(dx: Float) { path.horizontalLineToRelative(dx) }

    fun relativeVerticalLineTo(dy: Float) { path.verticalLineToRelative(dy) }

    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }

    fun relativeCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }

    fun arcTo(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }

    fun quadToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.quadToRelative(dx1, dy1, dx2, dy2) }

    fun close() { path.close() }

    fun build(): List<PathNode> = path.nodes
}

object UserSessionManager {
    fun defaultFillType(): PathFillType = PathFillType.NonZero
}
