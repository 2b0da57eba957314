/*
 * Builds a 24 by 24 filled heart glyph from one vector path on the first read of FavoriteIcon,
 * stores it in a file-private variable and returns that stored ImageVector on later reads.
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

/**
 * Set only by the also block at the end of the getter.
 */
private var cachedIcon: ImageVector? = null

public val Icons.Filled.FavoriteIcon: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached

        return ImageVector.Builder(
            name = "Filled.Favorite",
            defaultWidth = Dimens(24f),
            defaultHeight = Dimens(24f),
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Relative steps add to the current point: from the bottom tip (12, 21.35) the
                    // first goes to (10.55, 20.03), the curve after (7.5, 3) ends at the top dip
                    // (12, 5.09), and the one after (22, 8.5) ends at (13.45, 20.04) before the
                    // line back to the tip.
                    moveTo(12.0f, 21.35f)
                    relativeLineTo(-1.45f, -1.32f)
                    curveTo(5.4f, 15.36f, 2.0f, 12.28f, 2.0f, 8.5f)
                    curveTo(2.0f, 5.42f, 4.42f, 3.0f, 7.5f, 3.0f)
                    relativeCurveTo(1.74f, 0.0f, 3.41f, 0.81f, 4.5f, 2.09f)
                    curveTo(13.09f, 3.81f, 14.76f, 3.0f, 16.5f, 3.0f)
                    curveTo(19.58f, 3.0f, 22.0f, 5.42f, 22.0f, 8.5f)
                    relativeCurveTo(0.0f, 3.78f, -3.4f, 6.86f, -8.55f, 11.54f)
                    lineTo(12.0f, 21.35f)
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
