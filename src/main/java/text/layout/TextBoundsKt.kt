package text.layout

import android.graphics.Paint
import android.graphics.Rect
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.max
import kotlin.math.min

/**
 * Only right grows, by each run's width; top and bottom keep the extremes. Example: (0,0,0,0) plus
 * a run 30 wide, top -12, bottom 4 gives right 30, top -12, bottom 4.
 */
private fun Rect.expandTo(rect: Rect) {
    // in horizontal, we combine text with span, and increase overall width
    // In vertical, we only take difference in height, and we just use the maximum of both lines.
    right += rect.width()
    top = min(top, rect.top)
    bottom = max(bottom, rect.bottom)
}

/**
 * The String copy keeps the same indices, so start and end apply unchanged.
 */
private fun Paint.measureTextBounds(
    text: CharSequence,
    start: Int,
    end: Int,
    rect: Rect,
) = when {
    // APIs prior to 29 can only measure bounds for a string, not character sequence.
    SDK_INT >= VERSION_CODES.Q -> getTextBounds(text, start, end, rect)
    else -> getTextBounds(text.toString(), start, end, rect)
}

/**
 * @return Bounds for the input [text], taking into account all paint attributes including style spans
 * that affect measurement of the text, specifically [MetricAffectingSpan]s.
 */
internal fun TextPaint.getTextBoundsWithSpans(
    text: CharSequence,
    startInclusive: Int,
    endExclusive: Int,
) = if (text is Spanned && text.hasSpan(MetricAffectingSpan::class.java, startInclusive, endExclusive)) {
    fun TextPaint.measureBoundsForSpannedParagraph(): Rect {
        val bounds = Rect()
        val textBounds = Rect()
        val tempPaint = TextPaint()

        // An empty range skips the loop and returns the all-zero Rect.
        var spanStart = startInclusive
        while (spanStart < endExclusive) {
            // When no later transition exists this returns endExclusive, so every step advances
            // and the loop ends.
            val spanEnd = text.nextSpanTransition(
                spanStart,
                endExclusive,
                MetricAffectingSpan::class.java
            )
            val styleSpans = text.getSpans(spanStart, spanEnd, MetricAffectingSpan::class.java)
            // Reset from this paint each run so one run's span changes never carry into the next.
            tempPaint.set(this@measureBoundsForSpannedParagraph)
            styleSpans.forEach { span ->
                if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                    span.updateMeasureState(tempPaint)
                }
            }
            tempPaint.measureTextBounds(text, spanStart, spanEnd, textBounds)
            bounds.expandTo(textBounds)
            spanStart = spanEnd
        }
        return bounds
    }

    measureBoundsForSpannedParagraph()
} else {
    // Plain text, or text without a metric-affecting span in range, is measured in one pass.
    measureBounds(text, startInclusive, endExclusive)
}

/**
 * @return Bounds for the input [text] from [start] to [end], measured with this paint only,
 * without regard to any spans.
 */
internal fun Paint.measureBounds(
    text: CharSequence,
    start: Int,
    end: Int,
) = Rect().apply {
    measureTextBounds(text, start, end, this)
}
