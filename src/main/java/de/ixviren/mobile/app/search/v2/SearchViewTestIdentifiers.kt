/*
 * Internal enum naming one search view element, the search text field.
 */
package de.ixviren.mobile.app.search.v2

internal enum class SearchViewTestIdentifiers {
    SEARCH_TEXT_FIELD
}
