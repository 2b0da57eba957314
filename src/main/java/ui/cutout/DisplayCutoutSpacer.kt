/*
 * Builds a modifier that checks whether square spacers placed at chosen corners of the current
 * view's visible area overlap any display cutout. Each composition reads the view's global visible
 * rectangle and builds one square per requested corner. It then tests each square against the
 * cutout bounding rects from LocalDisplayInsets. If any square overlaps, the modifier from c1_2.a
 * is used; otherwise nothing is added.
 */
package ui.cutout

import android.content.res.Configuration
import android.graphics.Rect
import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect as GeometryRect
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import logging.Logger as AppLog
import effects.RunEffect
import insets.LocalDisplayInsets

private val DefaultSpacerSize = 54.dp

fun Modifier.displayCutoutSpacer(
  cutoutSpacers: Set<Corner>,
  spacerSize: Dp = DefaultSpacerSize
) =
  composed {
    // Remembers the last configuration seen, so a change can be detected across recompositions.
    val configuration = remember { mutableStateOf<Configuration?>(null) }
    val currentConfiguration = LocalConfiguration.current
    if (currentConfiguration != configuration.value) {
      configuration.value = currentConfiguration

      RunEffect { AppLog.tag("UI").trace() }
    }
    // Spacer side converted to pixels; for example, the 54 dp default at density 2 becomes 108 px.
    val spacerSizePx = with(LocalDensity.current) { spacerSize.toPx() }
    val rect = Rect()
    // Fills rect with the view's visible bounds in global coordinates; the corner squares below
    // are measured from its edges.
    LocalView.current.getGlobalVisibleRect(rect)
    val left = rect.left.toFloat()
    val top = rect.top.toFloat()
    val right = rect.right.toFloat()
    val bottom = rect.bottom.toFloat()
    // Each corner yields a square of side spacerSizePx anchored at that corner. For example,
    // TopRight with right at 1080 and 108 px spans x from 972 to 1080.
    val cutoutSpacerBounds = cutoutSpacers.map { spacer ->
      when (spacer) {
        Corner.TopLeft -> GeometryRect(
          Offset(left, top),
          Offset(left + spacerSizePx, top + spacerSizePx)
        )

        Corner.TopRight -> GeometryRect(
          Offset(right - spacerSizePx, top),
          Offset(right, top + spacerSizePx)
        )

        Corner.BottomLeft -> GeometryRect(
          Offset(left, bottom - spacerSizePx),
          Offset(left + spacerSizePx, bottom)
        )

        Corner.BottomRight -> GeometryRect(
          Offset(right - spacerSizePx, bottom - spacerSizePx),
          Offset(right, bottom)
        )
      }
    }
    // With no cutout the list is empty, so nothing overlaps.
    val cutoutRectList = LocalDisplayInsets.current.displayCutout?.boundingRects.orEmpty()
    val isOverlapping = cutoutSpacerBounds.any { spacer ->
      spacer.overlapsCutout(cutoutRectList)
    }
    if (isOverlapping) c1_2.a(this) else Modifier
  }

/**
 * A null list counts as no overlap; each cutout rect is converted to a Compose rect before the
 * test.
 */
fun GeometryRect.overlapsCutout(cutoutRectList: List<Rect>?) =
  cutoutRectList?.any { cutout -> this.overlaps(cutout.toComposeRect()) } ?: false
