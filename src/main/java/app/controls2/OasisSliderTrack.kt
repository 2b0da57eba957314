/*
 * Draws a slider track on a Canvas in layers: the full inactive bar, then secondary-colored
 * highlight spans, then the active bar up to the current value, then stop dots and vertical tick
 * lines. Each layer paints over the ones before it, so the draw order decides what stays visible.
 * In right-to-left layouts the track's start and end swap, so every fraction is measured from the
 * leading edge.
 */
package app.controls2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SliderPositions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Fractions in sliderPositions and ticks run 0..1 along the track. Highlights are raw values
 * mapped through valueRange. highlightThickness sets the stop dot diameter.
 */
@Composable
internal fun OasisSliderTrack(
    sliderPositions: SliderPositions,
    modifier: Modifier = Modifier,
    colors: OasisSliderColors,
    trackHeight: Dp,
    highlightThickness: Dp = 0.dp,
    ticks: List<Float>? = null,
    tickSize: Dp = 2.dp,
    highlights: List<List<Double>>? = null,
    valueRange: ClosedFloatingPointRange<Double> = 0.0..1.0,
) {
    Canvas(
        modifier
            .fillMaxWidth()
            .height(trackHeight),
    ) {
        val isRtl = layoutDirection == LayoutDirection.Rtl
        val sliderStart = Offset(0f, center.y)
        val sliderEnd = Offset(size.width, center.y)

        // In RTL, start is the right edge, so start.x + (end.x - start.x) * f moves leftward: with
        // width 200 and f = 0.2 this gives 200 - 40 = 160.
        val start = if (isRtl) sliderEnd else sliderStart
        val end = if (isRtl) sliderStart else sliderEnd

        // The stroke equals the canvas height. Round caps extend each line by half that stroke
        // past its end points.
        val strokeWidth = trackHeight.toPx()

        drawLine(
            color = colors.inactiveTrackColor,
            start = start,
            end = end,
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )

        // Pairs with fewer than two entries are skipped, and entries after the second are ignored.
        // A reversed pair draws the same segment.
        highlights?.forEach outer@{ highlight ->
            if (highlight.size <= 1) return@outer

            val (min, max) =
                if (highlight[0] < highlight[1]) highlight[0] to highlight[1] else highlight[1] to highlight[0]
            val from = highlight[0].coerceIn(min, max)
            val to = highlight[1].coerceIn(min, max)

            // Each end becomes a clamped fraction of valueRange: with range 0..10, the value 2.5
            // maps to 0.25 and 12 maps to 1.
            drawLine(
                color = colors.secondaryTrackColor,
                start = Offset(
                    start.x + (end.x - start.x) * fraction(
                        valueRange.start.toFloat(),
                        valueRange.endInclusive.toFloat(),
                        from.toFloat(),
                    ),
                    center.y,
                ),
                end = Offset(
                    start.x + (end.x - start.x) * fraction(
                        valueRange.start.toFloat(),
                        valueRange.endInclusive.toFloat(),
                        to.toFloat(),
                    ),
                    center.y,
                ),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
            )
        }

        // The active bar always begins at the leading edge, whatever activeRange.start is. It is
        // drawn after the highlights, so it covers them up to the current value.
        val stopValueEnd = Offset(start.x + (end.x - start.x) * sliderPositions.activeRange.endInclusive, center.y)
        val stopValueStart = Offset(start.x + (end.x - start.x) * 0f, center.y)

        drawLine(
            color = colors.activeTrackColor,
            start = stopValueStart,
            end = stopValueEnd,
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )

        // Positions outside the active part of the track are drawn in the inactive color
        sliderPositions.tickFractions
            .groupBy { position ->
                position > sliderPositions.activeRange.endInclusive || position < 0f
            }
            .forEach { (isAfterEnd, positions) ->
                val color = when (isAfterEnd) {
                    true -> colors.inactiveTrackColor
                    false -> colors.activeTrackColor
                }
                drawPoints(
                    points = positions.map { stop -> Offset(lerp(start, end, stop).x, center.y) },
                    pointMode = PointMode.Points,
                    color = color,
                    strokeWidth = highlightThickness.toPx(),
                    cap = StrokeCap.Round,
                )
            }

        // Only values below 1 are kept, so no tick lands on the trailing edge.
        val ticksWithNoedge = ticks?.filter { it < 1f }
        ticksWithNoedge?.forEach { tick ->
            val tickLength = trackHeight.toPx() / 2

            // The tick starts half the track height above center and spans the full height: with
            // height 8 px and center y 4, it runs from y 0 to 8.
            val startTick = lerp(
                Offset(start.x, start.y - tickLength),
                Offset(end.x, end.y - tickLength),
                tick,
            )
            val endTick = Offset(startTick.x, startTick.y + trackHeight.toPx())
            drawLine(
                color = colors.activeTickColor,
                start = startTick,
                end = endTick,
                strokeWidth = tickSize.toPx(),
            )
        }
    }
}

// Position of pos between start and end as a fraction clamped to 0..1
private fun fraction(start: Float, end: Float, pos: Float) =
    (if (end - start == 0f) 0f else (pos - start) / (end - start)).coerceIn(0f, 1f)
