/*
 * An immutable search request: optional text, plus flags for updating the query UI and retrying.
 */
package de.renmezo.playerpluggable.testapp.search

data class SearchQuery constructor(
        val text: String? = null,
        val shouldUpdateQueryUi: Boolean = false,
        val shouldRetryQuery: Boolean = false
)
