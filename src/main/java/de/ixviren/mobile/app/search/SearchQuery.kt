/*
 * Immutable search request: the query text plus flags for refreshing the query UI and retrying.
 */
package de.ixviren.mobile.app.search

@Deprecated("We moved to a compose based UI, Please remove this once the feature PAN-11223 is fully rolled out")
data class SearchQuery(
    val text: String? = null,
    val shouldUpdateQueryUi: Boolean = false,
    val shouldRetryQuery: Boolean = false,
)
