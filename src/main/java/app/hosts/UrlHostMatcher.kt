/*
 * Declares host matching for URLs and lookup of the tracing header types configured for them.
 */
package app.hosts

import com.datadog.android.trace.TracingHeaderType
import okhttp3.HttpUrl

interface UrlHostMatcher {
    fun headerTypesFor(url: HttpUrl): Set<TracingHeaderType>
    fun matchesUrl(url: String): Boolean
    fun matchesHost(url: HttpUrl): Boolean
    fun allHeaderTypes(): Set<TracingHeaderType>
    val isEmpty: Boolean
}
