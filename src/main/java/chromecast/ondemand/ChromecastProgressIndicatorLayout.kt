/*
 * Draws a horizontal playback progress bar for on-demand content and turns drags on it into
 * progress fractions. The composable reads the clamped progress from the state and records the
 * bar's pixel width from layout. That width is used in two places: to map touch positions to 0–1
 * values passed to onProgressChange, and to size the filled part when drawing. Drawing paints the
 * track and the filled portion, then optional time labels placed by drawElapsedAndDuration and
 * drawTimeLabel, then an optional circular thumb. The drawn fill follows only what getProgress
 * returns, not the values reported by drags.
 */
package chromecast.ondemand

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.ui.compose.toLabelStyle
import app.chromecast.ui.OnDemandProgressState
import app.theme.ColorPalette
import app.theme.MobileTypography

/**
 * thumbOffset is used as the thumb's radius, and textColor fills the thumb rather than any text.
 * The caller's modifier is chained after the internal ones.
 */
@Composable
fun VodProgressIndicatorLayout(
    modifier: Modifier = Modifier,
    progressState: OnDemandProgressState,
    trackColor: Color = ColorPalette.track,
    progressColor: Color = ColorPalette.foreground,
    showElapsedTime: Boolean = false,
    showThumb: Boolean = false,
    thumbOffset: Dp = 7.dp,
    textColor: Color = ColorPalette.foreground,
    onProgressChange: (progress: Float) -> Unit = {},
) {
    val progress = progressState.getProgress().coerceIn(0f, 1f)
    // Written as a negated comparison so that a NaN progress also hides the whole bar, along with
    // zero, because every comparison with NaN is false.
    if (!(progress > 0f)) {
        return
    }

    val textMeasurer = rememberTextMeasurer()
    val textStyle = MobileTypography.current.caption.toLabelStyle()

    // Holds NaN until the first layout reports a size, then the bar's width in pixels.
    var width by remember {
        mutableFloatStateOf(Float.NaN)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged {
                    width = it.width.toFloat()
                }
                .pointerInput(width) {
                    // Keying pointerInput on width restarts gesture detection whenever the width
                    // changes, so both lambdas divide by the current value; a zero width would
                    // divide by zero, so no gestures are handled then.
                    if (width == 0f) return@pointerInput

                    // Example with width 400: a touch at x 100 reports 0.25, and a drag past the
                    // right edge is clamped to 400 before dividing, so it reports 1.
                    detectDragGestures(
                        onDragStart = { offset ->
                            onProgressChange((offset.x / width).coerceIn(0f, 1f))
                        },
                        onDrag = { change, _ ->
                            change.consume()
                            onProgressChange(
                                change.position.x.coerceIn(0f, width) / width
                            )
                        },
                    )
                }
                .drawWithContent {
                    // Pixel x where the filled part ends, e.g. 0.25 of 400 px gives 100.
                    val x1 = progress * size.width

                    // The full track is painted first so the filled rectangle drawn next covers
                    // its left part.
                    drawRect(
                        color = trackColor,
                        size = size,
                    )

                    drawRect(
                        color = progressColor,
                        size = size.copy(width = x1),
                    )

                    if (showElapsedTime) {
                        drawElapsedAndDuration(
                            scope = this,
                            progress = progress,
                            padding = PaddingValues(top = 10.dp),
                            textMeasurer = textMeasurer,
                            elapsedTimeText = progressState.getElapsedTimeText(),
                            durationText = progressState.getDurationText(),
                            style = textStyle,
                            color = ColorPalette.foreground,
                        )
                    }

                    if (showThumb) {
                        // The thumb is centred vertically on the bar at the fill's end.
                        val y2 = size.height / 2
                        val x2 = progress * size.width
                        val thumbRadius = thumbOffset.toPx()
                        drawCircle(
                            color = textColor,
                            radius = thumbRadius,
                            center = Offset(x2, y2)
                        )
                    }
                }
                .then(modifier)
        )
    }
}

// Draws the elapsed time at the progress position and the duration at the end,
// or a single combined label at the end when the two would overlap.
private fun drawElapsedAndDuration(
    scope: DrawScope,
    progress: Float,
    padding: PaddingValues,
    textMeasurer: TextMeasurer,
    elapsedTimeText: String,
    durationText: String,
    style: TextStyle,
    color: Color,
) {
    val elapsedLayout = textMeasurer.measure(
        text = elapsedTimeText,
        style = style,
    )
    val elapsedTextWidth = elapsedLayout.size.width.toFloat()

    val durationLayout = textMeasurer.measure(
        text = durationText,
        style = style,
    )
    val durationTextWidth = durationLayout.size.width.toFloat()

    // "/" sign
    val separatorLayout = textMeasurer.measure(
        text = " / ",
        style = style,
    )
    val slashWidth = separatorLayout.size.width.toFloat()

    // Centres the elapsed label on the progress point but never lets it start left of the bar.
    var x = maxOf(
        progress * scope.size.width - elapsedTextWidth / 2,
        0f
    )
    // Despite its name, y is the x position of the right-aligned duration label.
    var y = scope.size.width - durationTextWidth

    // Separate labels need the width of " / " as a gap. Example with width 300, labels 40 px and
    // separator 12 px: at progress 0.5, x is 130 and y is 260, and 182 ≤ 260, so both labels are
    // drawn. At 0.95, x is 265 and 317 > 260, so the combined label is used.
    if (x + elapsedTextWidth + slashWidth > y) {
        val combinedLayout = textMeasurer.measure(
            text = "$elapsedTimeText / $durationText",
            style = style,
        )
        val timeWidth = combinedLayout.size.width.toFloat()

        // The combined "elapsed / duration" label is right-aligned to the bar's end.
        drawTimeLabel(
            scope,
            combinedLayout,
            scope.size.width - timeWidth,
            padding,
            color
        )

        return
    }

    // The elapsed label goes at the clamped x and the duration label at the right edge.
    drawTimeLabel(
        scope,
        elapsedLayout,
        x,
        padding,
        color
    )

    drawTimeLabel(
        scope,
        durationLayout,
        y,
        padding,
        color
    )
}

private fun drawTimeLabel(
    scope: DrawScope,
    textLayout: TextLayoutResult,
    offsetX: Float,
    padding: PaddingValues,
    color: Color,
) {
    val height = textLayout.size.height.toFloat()
    val paddingTop = with(scope) { padding.calculateTopPadding().toPx() }

    // Puts the label's bottom edge paddingTop pixels above the bar's vertical centre, so the text
    // sits above the middle of the bar.
    val y = scope.size.height / 2 - height - paddingTop

    val position = Offset(offsetX, y)

    scope.drawText(
        textLayout,
        color,
        position
    )
}
