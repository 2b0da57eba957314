/*
 * Builds a 24 by 24 filled X-shaped glyph as one vector path on the first read of CloseIcon and
 * keeps it in a file-private variable, so later reads return that stored ImageVector instead of
 * building it again.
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
 * Null until the getter's also block stores the first built icon.
 */
private var cachedIcon: ImageVector? = null

public val Icons.Filled.CloseIcon: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached

        return ImageVector.Builder(
            name = "Filled.Close",
            defaultWidth = Dimens(24f),
            defaultHeight = Dimens(24f),
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Twelve corners trace the X: each arm runs between inset corners near (5, 5)
                    // and (19, 19), and the inner corners sit 1.41 units from the centre, e.g.
                    // (12, 10.59) above it and (13.41, 12) to its right.
                    moveTo(19.0f, 6.41f)
                    lineTo(17.59f, 5.0f)
                    lineTo(12.0f, 10.59f)
                    lineTo(6.41f, 5.0f)
                    lineTo(5.0f, 6.41f)
                    lineTo(10.59f, 12.0f)
                    lineTo(5.0f, 17.59f)
                    lineTo(6.41f, 19.0f)
                    lineTo(12.0f, 13.41f)
                    lineTo(17.59f, 19.0f)
                    lineTo(19.0f, 17.59f)
                    lineTo(13.41f, 12.0f)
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
