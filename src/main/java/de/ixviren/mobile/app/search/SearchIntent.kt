/*
 * Lists the ways a search can start; each carries a query, which only a deep-link search requires
 * to be non-null.
 */
package de.ixviren.mobile.app.search

sealed class SearchIntent {

    abstract val query: String?

    data class TextSearch(override val query: String? = null) : SearchIntent()

    data class Retry(override val query: String? = null) : SearchIntent()

    data class VoiceSearch(override val query: String? = null) : SearchIntent()

    data class SearchByDeepLink(override val query: String) : SearchIntent()
}
