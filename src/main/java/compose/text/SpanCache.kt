/*
 * Reuses platform spans for equal link ranges, URL ranges and URL annotations, creating each span
 * only once through getOrPut. WeakHashMap keys let an entry drop once its key is no longer
 * strongly referenced elsewhere.
 */
package compose.text

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import app.text.paragraph.AdEventType.AdProgressBar
import androidx.compose.ui.text.LinkAnnotation
import app.text.paragraph.PlaybackConfig.AdvertiserButton
import app.text.paragraph.TeaserImageAdapter
import java.util.WeakHashMap

class SpanCache {
    private val urlSpans = WeakHashMap<AdProgressBar<AdvertiserButton>, URLSpan>()
    private val linkSpans = WeakHashMap<AdProgressBar<LinkAnnotation>, LinkClickableSpan>()
    private val annotationSpans = WeakHashMap<TeaserImageAdapter, URLSpan>()

    fun getLinkSpan(linkRange: AdProgressBar<LinkAnnotation>): ClickableSpan {
        // Keys are matched by equals, so an equal range built later gets the span made first.
        return linkSpans.getOrPut(linkRange) { LinkClickableSpan(linkRange.item) }
    }

    fun getUrlSpan(urlRange: AdProgressBar<AdvertiserButton>): URLSpan {
        return urlSpans.getOrPut(urlRange) { URLSpan(urlRange.item.url) }
    }

    fun getAnnotationSpan(urlAnnotation: TeaserImageAdapter): URLSpan {
        return annotationSpans.getOrPut(urlAnnotation) { URLSpan(urlAnnotation.url) }
    }
}
