/*
 * Builds a 24 by 24 filled downward chevron from one vector path on the first read of
 * KeyboardArrowDownIcon, caching it in a file-private variable that later reads return directly.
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

public val Icons.Filled.KeyboardArrowDownIcon: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached

        return ImageVector.Builder(
            name = "Filled.KeyboardArrowDown",
            defaultWidth = Dimens(24f),
            defaultHeight = Dimens(24f),
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // With the relative steps resolved the corners are (7.41, 8.59), (12, 13.17),
                    // (16.59, 8.59), (18, 10), the tip (12, 16), then (6, 10) and back to (7.41,
                    // 8.59), so the band is 1.41 units thick and close adds no further edge.
                    moveTo(7.41f, 8.59f)
                    lineTo(12.0f, 13.17f)
                    relativeLineTo(4.59f, -4.58f)
                    lineTo(18.0f, 10.0f)
                    relativeLineTo(-6.0f, 6.0f)
                    relativeLineTo(-6.0f, -6.0f)
                    relativeLineTo(1.41f, -1.41f)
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
