package text.layout

import android.text.Spanned

/**
 * True when a span of [clazz] covers any part of [startInclusive, endExclusive).
 */
internal fun Spanned.hasSpan(clazz: Class<*>, startInclusive: Int, endExclusive: Int): Boolean =
    getSpans(startInclusive, endExclusive, clazz).isNotEmpty()
