package app.hosts

import app.headers.HeaderType
import okhttp3.HttpUrl

/**
 * Selects header types by matching a URL's host against configured host keys.
 */
interface UrlHostMatcher {
    fun headerTypesFor(url: HttpUrl): Set<HeaderType>
    fun matchesUrl(url: String): Boolean
    fun matchesHost(url: HttpUrl): Boolean
    fun allHeaderTypes(): Set<HeaderType>
    val isEmpty: Boolean
}
