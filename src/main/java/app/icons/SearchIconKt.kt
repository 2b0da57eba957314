/*
 * Builds a 24 by 24 filled magnifier glyph from two subpaths, the outline of lens and handle and
 * the inner lens edge, on the first read of SearchIcon, storing it in a file-private variable that
 * later reads return.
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

public val Icons.Filled.SearchIcon: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached

        return ImageVector.Builder(
            name = "Filled.Search",
            defaultWidth = Dimens(24f),
            defaultHeight = Dimens(24f),
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The outline starts where the handle meets the lens: (15.5, 14) goes to
                    // (14.71, 14) and (14.43, 13.73), then the curves reach (16, 9.5) and (9.5,
                    // 3), both 6.5 units from the lens centre (9.5, 9.5).
                    moveTo(15.5f, 14.0f)
                    relativeHorizontalLineTo(-0.79f)
                    relativeLineTo(-0.28f, -0.27f)
                    curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                    curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                    arcTo(3.0f, 5.91f, 3.0f, 9.5f)
                    arcTo(5.91f, 16.0f, 9.5f, 16.0f)
                    relativeCurveTo(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                    relativeLineTo(0.27f, 0.28f)
                    relativeVerticalLineTo(0.79f)
                    relativeLineTo(5.0f, 4.99f)
                    // Stepping back 4.99 and 5 units from (20.49, 19) lands exactly on the start
                    // point (15.5, 14), closing the handle.
                    lineTo(20.49f, 19.0f)
                    relativeLineTo(-4.99f, -5.0f)
                    close()
                    // The inner subpath starts 4.5 units below the lens centre and its first curve
                    // ends 4.5 units left of it at (5, 9.5).
                    moveTo(9.5f, 14.0f)
                    curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                    arcTo(7.01f, 5.0f, 9.5f, 5.0f)
                    arcTo(14.0f, 7.01f, 14.0f, 9.5f)
                    arcTo(11.99f, 14.0f, 9.5f, 14.0f)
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
