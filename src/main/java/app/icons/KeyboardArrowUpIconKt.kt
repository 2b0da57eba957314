/*
 * Builds a 24 by 24 filled upward chevron from one vector path on the first read of
 * KeyboardArrowUpIcon and stores it in a file-private variable, which later reads return without
 * rebuilding.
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

public val Icons.Filled.KeyboardArrowUpIcon: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached

        return ImageVector.Builder(
            name = "Filled.KeyboardArrowUp",
            defaultWidth = Dimens(24f),
            defaultHeight = Dimens(24f),
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // With the relative steps resolved the corners are (7.41, 15.41), (12, 10.83),
                    // (16.59, 15.41), (18, 14), the tip (12, 8) and (6, 14); no step returns to
                    // the start, so close draws the last edge from (6, 14) back to (7.41, 15.41).
                    moveTo(7.41f, 15.41f)
                    lineTo(12.0f, 10.83f)
                    relativeLineTo(4.59f, 4.58f)
                    lineTo(18.0f, 14.0f)
                    relativeLineTo(-6.0f, -6.0f)
                    relativeLineTo(-6.0f, 6.0f)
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
