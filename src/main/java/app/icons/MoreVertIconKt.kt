/*
 * Builds a 24 by 24 filled glyph of three dots stacked down the vertical centre line, each drawn
 * as its own closed subpath, on the first read of MoreVertIcon; the result is kept in a
 * file-private variable and returned by later reads.
 */
package app.icons

import app.motion.Dimens
import graphics.Color2
import androidx.compose.ui.graphics.SolidColor
import graphics.StrokeCap
import graphics.StrokeJoin
import androidx.compose.material.icons.Icons
import vector.ImageVector
import vector.PathBuilder
import vector.UserSessionManager

private var cachedIcon: ImageVector? = null

public val Icons.Filled.MoreVertIcon: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached

        return ImageVector.Builder(
            name = "Filled.MoreVert",
            defaultWidth = Dimens(24f),
            defaultHeight = Dimens(24f),
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Relative coordinates add to the current point: this subpath runs from (12,
                    // 8) through (14, 6), (12, 4) and (10, 6) back to (12, 8), circling the point
                    // (12, 6) at a distance of 2.
                    moveTo(12.0f, 8.0f)
                    relativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    quadToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    quadToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
                    quadToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    close()
                    // Each moveTo starts a new subpath; this one passes (10, 12), (12, 14) and
                    // (14, 12) around (12, 12), and the next repeats it 6 units lower around (12,
                    // 18).
                    moveTo(12.0f, 10.0f)
                    relativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    quadToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    quadToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    quadToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    close()
                    moveTo(12.0f, 16.0f)
                    relativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    quadToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    quadToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    quadToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    close()
                }.build(),
                pathFillType = UserSessionManager.defaultFillType(),
                name = "",
                fill = SolidColor(Color2.defaultColor()),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.defaultCap(),
                strokeLineJoin = StrokeJoin.defaultJoin(),
                strokeLineMiter = 1.0f,
            )
        }.build().also {
            cachedIcon = it
        }
    }
